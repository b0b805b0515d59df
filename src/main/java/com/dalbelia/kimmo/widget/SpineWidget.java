package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.AnimationStateListener;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.resources.TextureManager;

/** A Table that graphically represents and animates a Spine Skeleton. */
public abstract class SpineWidget extends Table implements AnimationStateListener
{
	private SkeletonData skeletonData;
	private Skeleton skeleton;
	private SkeletonRenderer renderer;
	private AnimationStateData animationData;
	private AnimationState animationState;
	protected Rectangle bounds;

	
	public SpineWidget(String path, boolean isGame)
	{
		// isGame chooses the game atlas or the UI atlas; the skeleton's attachments are looked up
		// in the chosen one.
		TextureAtlas atlas = isGame ? AtlasManager.getAtlas() : TextureManager.getUiAtlas();
		SkeletonBinary skeletonBinary = new SkeletonBinary(atlas);
		// path is an internal file holding binary skeleton data.
		skeletonData = skeletonBinary.readSkeletonData(Gdx.files.internal(path));
		
		skeleton = new Skeleton(skeletonData);
		renderer = new SkeletonRenderer();
		animationData = new AnimationStateData(skeletonData);
		animationState = new AnimationState(animationData);
		// The widget listens to its own AnimationState so subclasses can override event, complete,
		// start and end.
		animationState.addListener(this);

	    // Poses the skeleton with no time elapsed so world transforms exist before the first draw.
	    updateSkeleton(0);

	    // The size comes from the skeleton data; bounds are sized once, here.
	    setWidth(skeleton.getData().getWidth());
	    setHeight(skeleton.getData().getHeight());
	    bounds = new Rectangle(0, 0, getWidth(), getHeight());
	}
	

	/** Called whenever an event is triggered with this AnimationState's Animation. You can over-ride this to respond to events. */
	@Override
	public void event (AnimationState.TrackEntry entry, Event event)
	{
	}

	
	/** Empty. */
	@Override
	public void complete(AnimationState.TrackEntry entry){}
	
	
	/** Empty. */
	@Override
	public void start(AnimationState.TrackEntry entry){}
	
	
	/** Empty. */
	@Override
	public void end(AnimationState.TrackEntry entry){}
	
	
	/** Empty. */
	@Override
	public void interrupt(AnimationState.TrackEntry entry){}
	
	
	/** Empty. */
	@Override
	public void dispose(AnimationState.TrackEntry entry){}
		
	
	/** Sets the animation of this player to the specified name. */
	public final void setAnimation(String name)
	{
	    // Clearing tracks and going back to the setup pose first stops bones and slots keyed by
	    // the previous animation from carrying over.
	    animationState.clearTracks();
	    skeleton.setToSetupPose();
	    // Plays once on track 0; complete() is called when it ends.
	    animationState.setAnimation(0, name, false);
	}
	
		
	/** Sets the loop-Animation of this player to the specified name. */
	public final void setLoopAnimation(String name)
	{
	    animationState.clearTracks();
	    skeleton.setToSetupPose();
	    // Loops on track 0 until another animation is set or the tracks are cleared.
	    animationState.setAnimation(0, name, true);
	}
	
	
	/** Clears all animations on this player.  */
	public final void clearAnimations()
	{
		// Unlike setAnimation, this does not go back to the setup pose.
		animationState.clearTracks();
	}
	
	
	/** Returns the current bounding box which gets updated in line with this SpineWidget. */
	public Rectangle getBounds()
	{
		bounds.x = getX();
		bounds.y = getY();
		return bounds;
	}
	
	
	/** Attempts to set the attachment for the slot with the given name. */
	public final void setAttachment(String slotName, String attachmentName)
	{
		skeleton.setAttachment(slotName, attachmentName);
	}
	
	
	/** @return true if the skeleton is flipped horizontally. */
	public final boolean isFlipX()
	{
		return skeleton.getFlipX();
	}
	
	
	/**
	 * The skeleton origin is moved on the next act(), since getSkeletonX depends on the flip
	 * state.
	 */
	public final void setFlipX(boolean flipX)
	{
		skeleton.setFlipX(flipX);
	}
	
	
	@Override
	public void act(float delta)
	{
	    super.act(delta);

	    // Actions such as moveBy change x and y without calling setPosition, so updateSkeleton
	    // re-syncs the skeleton position after super.act.
	    updateSkeleton(delta);
	}

	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
	    // Table content is drawn first and the skeleton on top of it.
	    super.draw(batch, parentAlpha);
	    renderer.draw(batch, skeleton);
	}
	

	@Override
	public void setPosition(float x, float y)
	{
	    super.setPosition(x, y);
	    // Keeps the skeleton in step with the actor immediately instead of waiting for the next
	    // act().
	    skeleton.setPosition(getSkeletonX(), getSkeletonY());
	}
	

	@Override
	public void setX(float x)
	{
	    super.setX(x);
	    skeleton.setX(getSkeletonX());
	}
	

	@Override
	public void setY(float y)
	{
	    super.setY(y);
	    skeleton.setY(getSkeletonY());
	}
	

	/**
	 * For example, x 100 and width 50 give 150 when flipped and 100 otherwise.
	 */
	public float getSkeletonX()
	{
		// If the skeleton is facing left, the skeleton origin is on the right hand side
		// of the actor.
		return skeleton.getFlipX() ? getX() + getWidth() : getX();
	}
	

	public float getSkeletonY()
	{
	    return getY();
	}
			
	
	private void updateSkeleton(float deltaTime)
	{
	    // The order matters: advance time, apply it to the pose, place the skeleton, then compute
	    // world transforms from the local pose and position.
	    animationState.update(deltaTime);
	    animationState.apply(skeleton);
	    skeleton.setPosition(getSkeletonX(), getSkeletonY());
	    skeleton.updateWorldTransform();
	}
}
