/*
 * A pooled platform cloud that drifts left while bobbing, and that Level recycles once it leaves
 * the view. Each time the pool frees it, reset rolls a new kind: plain clouds fall after being
 * landed on, thunder clouds carry a bolt that ends the game on contact, and rainbow clouds hop and
 * release a coin through launch. Level drives the landing tests through getUpperBounds,
 * getThunderBounds, isThunder and isRainbow.
 */
package com.dalbelia.kimmo.sky;

import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.game.GameScreen;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.AnimatedImage;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class Cloud extends LayoutTable implements Poolable {
	private Image image;
	private Level level;
	private Vector2 velocity;
	private boolean falling;
	/**
	 * Holds one of the CloudType constants; it starts as PLAIN, so a freshly built cloud is plain
	 * until its first reset.
	 */
	private int type;
	
	private TextureRegionDrawable plainDrawable;
	private TextureRegionDrawable rainbowDrawable;
	private TextureRegionDrawable thunderDrawable;
	
	/**
	 * Built the first time a thunder cloud is rolled and reused after that; null until then.
	 */
	private AnimatedImage thunderbolt;
	
	private Rectangle upperBounds;
	
	GameScreen coin;
	
	public Cloud(Level level) {
		image = new Image(AtlasManager.findRegion("cloud_v01"));
		setSize(image.getWidth(), image.getHeight());
		
		addActor(image);
		
		// -9 scaled by 20 in act gives 180 units per second to the left.
		velocity = new Vector2(-9, 0);
		type = CloudType.PLAIN;
		
		plainDrawable = (TextureRegionDrawable) image.getDrawable();
		rainbowDrawable = (TextureRegionDrawable) (new Image(AtlasManager.findRegion("cloud_v02")).getDrawable());
		thunderDrawable = (TextureRegionDrawable) (new Image(AtlasManager.findRegion("cloud_v03")).getDrawable());
		
		this.level = level;
		upperBounds = new Rectangle(0, 0, getWidth(), getHeight() / 2);
		
		addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, getHeight() / 4, 0.5f), Actions.moveBy(0, -getHeight() / 4, 0.5f))));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		setX(getX() + velocity.x * 20 * delta);
		// While falling, the vertical speed drops by 10 per second and is applied to y with the
		// same scale of 20.
		if (falling) {
			velocity.add(0, -10 * delta);
			setY(getY() + velocity.y * 20 * delta);
		}

		// Once it is fully left of the view's left edge, the cloud asks Level to free it and place
		// a replacement.
		if (getX() < KimmoGame.camera.position.y - BaseScreen.screenWidth * 0.5f - getWidth()) {
			level.recycleCloud(this);
		}
	}
	
	/**
	 * libGDX Pool.free calls this, so it runs when Level frees the cloud, not when the cloud is
	 * obtained. Actions are cleared and the bob is added again because launch may have replaced it
	 * with a one-off hop.
	 */
	@Override
	public void reset() {
		clearActions();
		addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, getHeight() / 4, 0.5f), Actions.moveBy(0, -getHeight() / 4, 0.5f))));
		
		falling = false;
		// Only the vertical speed is cleared; nothing in this class changes velocity.x after
		// construction.
		velocity.y = 0;
		
		// A roll of 1 to 10: 5 gives rainbow and 2 gives thunder, each 1 in 10, and the other
		// eight values give plain.
		int i = MathUtils.random(1, 10);
		switch (i) {
		case 5:
			type = CloudType.RAINBOW;
			
			removeThunderbolt();
			image.setDrawable(rainbowDrawable);
		break;
		
		case 2:
			type = CloudType.THUNDER;
			
			removeThunderbolt();
			image.setDrawable(thunderDrawable);
			
			if (thunderbolt == null) {
				thunderbolt = new Thunderbolt(this, 0.25f, AtlasManager.findRegions("thunderbolt"), PlayMode.LOOP);
			}
			
			// Centres the bolt under the cloud with its top edge a quarter of the cloud's height
			// up; addActorBefore draws it behind the cloud image.
			thunderbolt.setPosition(getWidth() / 2 - thunderbolt.getWidth() / 2, getHeight() / 4 - thunderbolt.getHeight());
			addActorBefore(image, thunderbolt);
		break;
		
		default:
			type = CloudType.PLAIN;
			
			removeThunderbolt();
			image.setDrawable(plainDrawable);
		break;
		}
		
		// Detaches any coin left over from a launch in the previous use.
		if (coin != null)
			coin.remove();
	}
	
	/**
	 * The position setters keep upperBounds' x in step, while getUpperBounds recomputes y itself
	 * on each call.
	 */
	@Override
	public void setX(float x) {
		super.setX(x);
		
		upperBounds.setX(getX());
	}
	
	@Override
	public void setY(float y) {
		super.setY(y);
		
		upperBounds.setY(getY());
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		
		upperBounds.setX(getX());
		upperBounds.setY(getY());
	}
	
	@Override
	public void setWidth(float width) {
		super.setWidth(width);
		
		upperBounds.setWidth(getWidth() / 2);
	}
	
	@Override
	public void setHeight(float height) {
		super.setHeight(height);
		
		upperBounds.setHeight(getHeight());
	}
	
	public void startFalling() {
		falling = true;
	}
	
	public Rectangle getUpperBounds() {
		upperBounds.setX(getX());
		upperBounds.setY(getY() + getHeight() / 2);
		
		return upperBounds;
	}
	
	public boolean isThunder() {
		return type == CloudType.THUNDER;
	}
	
	public boolean isRainbow() {
		return type == CloudType.RAINBOW;
	}
	
	/**
	 * A quick hop replaces the bob, and the coin falls 100 units over 2 s before
	 * CloudRemover detaches it.
	 */
	public void launch() {
		// clearActions drops the endless bob, so after this hop the cloud stays put vertically
		// until reset restores the bob.
		clearActions();
		addAction(Actions.sequence(Actions.moveBy(0, getHeight(), 0.1f), Actions.moveBy(0, -getHeight(), 0.1f)));
		
		// The coin is created once and reused; clearing its actions stops an earlier fall from
		// running its remover during the new one.
		if (coin == null) {
			coin = new GameScreen();
		}
		
		coin.clearActions();
		// The coin is added as a child, so these are cloud-local coordinates and it starts at the
		// cloud's centre.
		coin.setPosition(getWidth() / 2, getHeight() / 2);
		coin.addAction(Actions.sequence(Actions.moveBy(0, -100, 2f, Interpolation.pow2In), Actions.run(new CloudRemover(this))));
		
		addActor(coin);
	}
	
	/**
	 * thunderbolt is null until a thunder cloud has been rolled, so call this only when isThunder
	 * is true, as Level.update does with a short-circuit &&.
	 */
	public Rectangle getThunderBounds() {
		return thunderbolt.getBounds();
	}
	
	private void removeThunderbolt() {
		if (hasChild(thunderbolt)) {
			removeActor(thunderbolt);
		}
	}
}
