/*
 * Collects three ingredient names, brews them into a potion after a timed delay, and keeps a Spine
 * skeleton and a fire effect in step with that work. Each call to addIngredient plays a short
 * "cooking" animation, and the third call starts brewing. act advances two timers every frame. The
 * ingredient timer returns the skeleton to "idle" after INGREDIENT_TIME. The brew timer, after
 * BREW_TIME, replaces any existing potion with one from AlchemyManager and sets the fire back to
 * idle. The fire effect is created only in applyVersion, so that must run before the third
 * ingredient arrives.
 */
package com.dalbelia.kimmo.e.shelf;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.dalbelia.kimmo.alchemy.AlchemyManager;
import com.dalbelia.kimmo.decor.HintedItem;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.place.room.KitchenPlace;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.ProgressBar;

public final class Cauldron extends HintedItem {

    /**
     * Seconds from the third ingredient to the potion. The same value is passed to the progress
     * bar animation, so the bar and the brew finish together.
     */
    static final float BREW_TIME = 3f;
    /**
     * Seconds the "cooking" animation plays after a single ingredient before act returns the
     * skeleton to idle.
     */
    static final float INGREDIENT_TIME = 0.75f;

    /** Progress bar to display brew progress. */
    private ProgressBar progressBar;

    /**
     * Ingredient names in the order they were added. createPotion reads indices 0 to 2, so a brew
     * completes only with three held, and the list is cleared afterwards.
     */
    private Array<String> ingredients;
    private float brewTimer;
    private boolean brewing = false;
    private boolean ingredientPending;
    private float ingredientTimer;
    /**
     * The potion last produced, or null. PotionItem.removeFromCauldron sets it back to null.
     */
    public PotionItem potion;

    private CauldronFire fireEffect;

    private SkeletonData skeletonData;
    private Skeleton skeleton;
    private SkeletonRenderer skeletonRenderer;
    private AnimationStateData animationStateData;
    private AnimationState animationState;

    public Cauldron(Place context) {
        super(context, PlaceObjectType.CAULDRON, true);
        ingredients = new Array(3);
        progressBar = new ProgressBar();
        progressBar.setX(getWidth() / 2f - progressBar.getWidth() / 2f);
        progressBar.setY(0f);
        addTapListener(new CauldronClickListener(this));

        skeletonData = new SkeletonBinary(TextureManager.getUiAtlas())
                .readSkeletonData(Gdx.files.internal("images/cauldron.skel"));
        skeleton = new Skeleton(skeletonData);
        skeleton.updateWorldTransform();
        skeletonRenderer = new SkeletonRenderer();
        animationStateData = new AnimationStateData(skeletonData);
        animationState = new AnimationState(animationStateData);
        setAnimation("idle");
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        animationState.update(delta);
        animationState.apply(skeleton);
        // Anchors the skeleton at a quarter of this actor's width and 80% of its height. This is
        // redone every frame, so the skeleton follows the actor if it moves.
        skeleton.setPosition(getX() + getWidth() / 4f, getY() + 0.8f * getHeight());
        skeleton.updateWorldTransform();

        if (brewing) {
            brewTimer += delta;
            if (brewTimer >= BREW_TIME) {
                // Time to create the potion object.
                brewTimer = 0.f;
                brewing = false;
                // A potion still on display from an earlier brew is removed and unlinked before
                // the new one takes its place.
                if (potion != null) {
                    potion.removeFromCauldron();
                }
                setAnimation("idle");
                progressBar.remove();

                // Create the potion.
                potion = AlchemyManager.createPotion(this, ingredients.get(0), ingredients.get(1), ingredients.get(2));

                // Add potion and steam effects to kettle.
                getContext().addActor(potion);
                ((KitchenPlace)getContext()).showSteam();

                // Clearing must come after createPotion, which reads the list, and lets the next
                // batch start again from one.
                ingredients.clear();
                fireEffect.setLoopAnimation("idle");
            }
        }

        if (ingredientPending) {
            ingredientTimer += delta;
            if (ingredientTimer >= INGREDIENT_TIME) {
                ingredientTimer = 0f;
                ingredientPending = false;
                setAnimation("idle");
            }
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        skeletonRenderer.draw(batch, skeleton);
    }

    @Override
    public void applyVersion(Color tint, int version) {
        super.applyVersion(tint, version);
        if (fireEffect == null) {
            fireEffect = new CauldronFire();
            fireEffect.setX(getWidth() / 2f - fireEffect.getWidth() / 2f);
            addActor(fireEffect);
        }
        fireEffect.setX(getWidth() / 2f - fireEffect.getWidth() / 2f);
        fireEffect.toFront();
    }

    public void addIngredient(String name) {
        ingredients.add(name);
        // The bar grows by 32 per ingredient: one gives 32, two give 64, three give 96.
        progressBar.setValue(ingredients.size << 5);
        addActor(progressBar);
        SoundManager.playPotionIngredientAdded();

        if (ingredients.size == 3) {
            // Start the brewing! An earlier ingredient's cooking timer stops, so it can't return
            // the cauldron to idle mid-brew.
            brewing = true;
            // Clearing the pending flag here stops the timer from an earlier ingredient switching
            // the skeleton back to idle during the brew.
            ingredientPending = false;
            ingredientTimer = 0f;
            fireEffect.setLoopAnimation("cooking");
            progressBar.startAnimation(BREW_TIME);
            setAnimation("cooking");
            SoundManager.playPotionBoil();
        } else {
            // Start the interaction.
            ingredientPending = true;
            setAnimation("cooking");
        }
    }

    /**
     * Refuses only while brewing; addIngredient itself does no check, so callers such as
     * Fridge.cauldronAccepts ask here first.
     */
    public boolean canAddIngredient() {
        return brewing == false;
    }

    /**
     * Clears every track and resets to the setup pose so bone states from the previous animation
     * do not carry over, then loops the named animation on track 0.
     */
    private void setAnimation(String anim) {
        animationState.clearTracks();
        skeleton.setToSetupPose();

        animationState.setAnimation(0, anim, true).getAnimation();
    }

}
