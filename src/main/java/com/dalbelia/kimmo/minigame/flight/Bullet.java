/*
 * A pooled player projectile that flies from its launch point toward 800, maxY, turns into an
 * explosion animation when that tween completes, and reports to its BulletOwner once the explosion
 * has played. launch starts the flight, BulletListener calls explode on completion,
 * onAnimationFinished calls owner.onBulletDone, and reset puts the plain bullet image back so the
 * instance can be reused.
 */
package com.dalbelia.kimmo.minigame.flight;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.AnimatedImage;
import com.dalbelia.kimmo.widget.AnimatedImageListener;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class Bullet extends LayoutTable implements Pool.Poolable, AnimatedImageListener {
	private BulletOwner owner;
	private Image image;
	private AnimatedImage explosion;
	private float distance;
	private float duration;
	private Rectangle bounds;
	
	public Bullet(BulletOwner owner) {
		this.owner = owner;
		this.image = new Image(AtlasManager.findRegion("bullet_normal"));
		this.setSize(image.getWidth(), image.getHeight());
		this.addActor(image);
		// The size is fixed here from the image; getBounds only moves x and y.
		this.bounds = new Rectangle(0, 0, this.getWidth(), this.getHeight());
		this.explosion = new AnimatedImage(0.1f, AtlasManager.findRegions("bullet_normal_explosion"), PlayMode.NORMAL);
		this.explosion.setListener(this);
	}
	
	@Override
	public void onAnimationFinished(AnimatedImage image) {
		owner.onBulletDone(this);
	}
	
	public boolean isExploding() {
		return this.hasChild(explosion);
	}
	
	public void launch(int type, float x, float y, float targetX, float maxY) {
		this.setPosition(x, y);
		
		// Duration is distance over 400, so speed stays constant: start 200, 100 with maxY 400
		// gives sqrt(600² + 300²) ≈ 670.8, about 1.68 seconds.
		this.distance = (float)Math.sqrt(Math.pow(800f - x, 2) + Math.pow(maxY - y, 2));
		this.duration = distance / 400f;
		Tween action = Tween.to(this, 3, duration).target(800f, maxY)
				.ease(Linear.INOUT).setCallback(new BulletListener(this));
		BaseScreen.tweenManager.add(action);
	}
	
	public void explode() {
		SoundManager.playBatPop();
		// explode can run before the flight completes, so the tween is killed first; otherwise it
		// would keep moving the exploding bullet and call explode again on completion.
		BaseScreen.tweenManager.killTarget(this);
		this.image.remove();
		// Restarts the explosion from its first frame on every reuse.
		this.explosion.resetTime();
		this.explosion.setVisible(true);
		this.addActor(explosion);
	}

	@Override
	public void reset() {
		// Re-adding the image and detaching the explosion makes isExploding false again for the
		// next launch.
		BaseScreen.tweenManager.killTarget(this);
		this.addActor(image);
		this.explosion.remove();
	}
	
	@Override
	public Rectangle getBounds() {
		bounds.x = this.getX();
		bounds.y = this.getY();
		return bounds;
	}
}
