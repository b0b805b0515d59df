/*
 * Rotating punching bag used by punching training, with a hue and saturation tint and a hit
 * animation. Each act call, while training is not completed, checks whether the bag overlaps the
 * pet. If PunchingBagTraining.hitActive is set, the bag starts a swing. If not, the listener gets
 * onPunchTouch and the bag's rotation is reset. A swing plays a sound, shows the hit effect at a
 * random spot and runs a rotation sequence. Partway through that sequence, PunchingBagSwingTask
 * clears the swinging flag, so a new hit can start before the bag settles.
 */
package com.dalbelia.kimmo.decor.gym;

import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.state.PlaceStateManager;
import com.dalbelia.kimmo.ui.fitness.training.PunchingBagTraining;
import com.dalbelia.kimmo.widget.AnimatedImage;
import com.dalbelia.kimmo.widget.HueSatFilter;
import com.dalbelia.kimmo.widget.LayoutTable;

/**
 * Swinging bag for punching training. reset and setListener must be called before it acts or
 * draws, because tint and listener start out null.
 */
public final class PunchingBag extends LayoutTable {

    /**
     * Random duration in seconds, between 0.5 and 1, of each of the last two rotation steps of a
     * swing.
     */
    private float swingTime;
    private AnimatedImage hitEffect;
    private Image image;
    private HueSatFilter tint;

    private PunchingBagListener listener;
    private PunchingBagTraining training;
    /**
     * Package-private so PunchingBagSwingTask can clear it from the action sequence.
     */
    boolean swinging;

    // region lifecycle
    public PunchingBag(final PunchingBagTraining training) {
        super();
        image = new Image(TextureManager.findUiRegion("punching_bag"));
        setWidth(image.getWidth());
        setHeight(image.getHeight());
        addActor(image);
        // Transform is enabled so the bag's rotation also rotates its child image and hit effect.
        setTransform(true);
        this.training = training;
        // The origin is the top centre, so the bag pivots around its top edge.
        setOrigin(getWidth() / 2, getHeight());
        // Each frame lasts 0.05 s, and NORMAL mode plays the animation once, which lets
        // isFinished() become true.
        hitEffect = new AnimatedImage(0.05f, TextureManager.findUiRegions("anim_training_punch_v01"), PlayMode.NORMAL);
        hitEffect.setOrigin(hitEffect.getWidth() / 2, hitEffect.getHeight() / 2);
    }

    @Override
    public void act(float delta) {
        // check overlapping with character
        if (!training.completed) {
            // A hit only starts when no swing is running, so a swing already under way is not
            // restarted.
            if (!swinging && PunchingBagTraining.hitActive && PetController.overlaps(this.getBounds()))
                startSwing();
            else if (!swinging && PetController.overlaps(this.getBounds())) {
                listener.onPunchTouch();
                resetRotation();
            }

            // Removes the hit effect once its single play-through has finished.
            if (hitEffect != null && hasChild(hitEffect) && hitEffect.isFinished())
                removeActor(hitEffect);
            // Skipped once training is completed, which freezes the bag's actions and its
            // children.
            super.act(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Hue and saturation uniforms are set on the shared game shader before the children draw.
        batch.setShader(KimmoGame.shader);
        KimmoGame.shader.setUniformf("hue", tint.getHue());
        KimmoGame.shader.setUniformf("saturation", tint.getSaturation());
        super.draw(batch, parentAlpha);
        // Restores the batch's default shader so other actors draw untinted.
        batch.setShader(null);
    }
    // endregion

    // region actions
    @Override
    public void reset() {
        PlaceType type = PlaceType.GYM;
        PlaceObjectType objectType = PlaceObjectType.PUNCHING_BAG;
        // Tint is rebuilt from the stored colour of the gym's punching bag each time reset runs.
        tint = new HueSatFilter(PlaceStateManager.getPlaceObjectColor(type, objectType));
        swinging = false;
        resetRotation();
    }

    /**
     * Looks up the "punching_bag" region again and gives the image a new drawable.
     */
    public void updateImage() {
        image.setDrawable(new TextureRegionDrawable(TextureManager.findUiRegion("punching_bag")));
    }

    public void startSwing() {
        SoundManager.playTrainingPunch();
        swinging = true;
        // Clears any running swing before starting a new one.
        clearActions();
        listener.onPunchStart();
        swingTime = MathUtils.random(0.5f, 1f);
        hitEffect.resetTime();
        hitEffect.setScale(MathUtils.random(0.5f, 1.5f));
        hitEffect.setRotation(MathUtils.random(0, 360));
        // x is a random value from the bag's centre to its right edge, offset by half the effect's
        // width; with width 200 and a 60-wide effect, that is 70 to 170.
        hitEffect.setX(MathUtils.random(getWidth() / 2 - hitEffect.getWidth() / 2, getWidth() - hitEffect.getWidth() / 2));
        hitEffect.setY(MathUtils.random(0f, 40f));
        addActor(hitEffect);
        // The wind-up to -30 takes 1 + rotation/30 seconds: 1 s from 0, 2 s from 30 and 0 s from
        // -30. The swing task then clears swinging, and the bag rotates to 0 and on to 30. It
        // stays at 30 until another swing or a reset.
        this.addAction(Actions.sequence(
                Actions.rotateTo(-30, 1 + getRotation() / 30, Interpolation.exp5Out),
                Actions.run(new PunchingBagSwingTask(this)),
                Actions.rotateTo(0, swingTime, Interpolation.exp5In),
                Actions.rotateTo(30, swingTime, Interpolation.exp5Out)));
    }

    /**
     * Clearing actions also drops a pending swing task, so callers set swinging themselves.
     */
    private void resetRotation() {
        clearActions();
        setRotation(0);
    }
    // endregion

    public void setListener(PunchingBagListener listener) {
        this.listener = listener;
    }
}
