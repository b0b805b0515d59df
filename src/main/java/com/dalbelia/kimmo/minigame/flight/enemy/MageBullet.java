/*
 * Looping animated projectile fired by a Mage. reset runs when the pool frees it and kills its
 * flight tween, so the completion callback no longer returns it.
 */
package com.dalbelia.kimmo.minigame.flight.enemy;

import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.minigame.flight.EffectBase;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class MageBullet extends EffectBase {
	MageBulletOwner handler;
	
	public MageBullet(MageBulletOwner handler) {
		super(0.25f, AtlasManager.findRegions("mage_bullet"), PlayMode.LOOP);
		this.handler = handler;
	}
	
	@Override
	public void reset() {
		BaseScreen.tweenManager.killTarget(this);
	}
}
