/*
 * Forwards analytics events and exceptions to the Tracker given to init, doing nothing while init
 * has not run or the tracker is null. It also builds pulse Timelines for actors. createTween maps
 * tweenType through TweenSwitchMap.cases and throws for any value without a case.
 */
package com.dalbelia.kimmo.manager;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dalbelia.kimmo.Tracker;

public class TweenFactory {
	private static TweenFactory instance;
	
	private Tracker analyticsListener;
	
	private TweenFactory(Tracker analyticsListener) {
		this.analyticsListener = analyticsListener;
	}

	public static void init(Tracker analyticsListener) {
		instance = new TweenFactory(analyticsListener);
	}
	
	public static void logEvent(String category, String action, String label, Long value) {
		if (instance != null && instance.analyticsListener != null)
			instance.analyticsListener.trackEvent(category, action, value);
	}
	
	public static void logException(Throwable throwable, boolean fatal) {
		if (instance != null && instance.analyticsListener != null)
			instance.analyticsListener.trackException(throwable);
	}
	
	public static Timeline createTween(int tweenType, Actor actor) throws Exception {
		// tweenType is 1-based, so 1 reads cases[0]; an index outside the array throws
		// ArrayIndexOutOfBoundsException before the switch.
		switch (TweenSwitchMap.cases[tweenType - 1]) {
			case 1:
				// Steps tween type 5 of the actor through 1.2, 1.1, 1.2 and 1.0 with quadratic
				// in-out easing. One pass takes 1.1 s (3 × 0.25 + 0.35) and repeats forever with 3
				// s between passes.
				return Timeline.createSequence().push(Tween.to(actor, 5, 0.25f).target(1.2f).ease(Quad.INOUT))
						.push(Tween.to(actor, 5, 0.25f).target(1.1f).ease(Quad.INOUT))
						.push(Tween.to(actor, 5, 0.25f).target(1.2f).ease(Quad.INOUT))
						.push(Tween.to(actor, 5, 0.35f).target(1.0f).ease(Quad.INOUT)).repeat(-1, 3f);
			
			// Same four-step chain as case 1, with shorter float arguments (0.15 instead of 0.25,
			// last 0.25 instead of 0.35) and no trailing repeat(-1, 3f).
			case 2:
				// Runs once, for 0.7 s in total (3 × 0.15 + 0.25).
				return Timeline.createSequence().push(Tween.to(actor, 5, 0.15f).target(1.2f).ease(Quad.INOUT))
						.push(Tween.to(actor, 5, 0.15f).target(1.1f).ease(Quad.INOUT))
						.push(Tween.to(actor, 5, 0.15f).target(1.2f).ease(Quad.INOUT))
						.push(Tween.to(actor, 5, 0.25f).target(1.0f).ease(Quad.INOUT));
				
			default:
				throw new Exception("No such tween");
		}
	}
}
