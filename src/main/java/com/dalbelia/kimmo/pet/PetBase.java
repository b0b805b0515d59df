/*
 * Actor for the pet in a room. It draws the pet's Spine skeleton through PetAnimator, and puts a
 * blank label the size of the pet on top to catch touches, with the drag and tap listeners
 * attached to that label. The shared PetState comes from the current profile when the pet is
 * built. attachToRoom has to run before any drag, because the drag listener reads getRoom().
 * setParent remembers the last non-null parent so that show() can put the pet back after it has
 * been removed.
 */
package com.dalbelia.kimmo.pet;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.esotericsoftware.spine.Skeleton;
import com.dalbelia.kimmo.decor.PetItem;
import com.dalbelia.kimmo.pet2.PetAnimator;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.state.PetState;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.widget.LayoutTable;

/*
 * Representation of the Kimmo Pet on the screen
 * Handles dragging and tapping listeners
 */
public abstract class PetBase extends LayoutTable
{

    private Place room;
    private Group parentGroup;
    private PetDragListener dragListener;
    private ActorGestureListener tapListener;

    private Skeleton skeleton;
    private Label label;

    /**
     * Package-visible so that the tap listener can read the activity state directly.
     */
    PetState petState;

    /**
     * Built from a packed RGBA8888 int.
     */
    public static Color defaultColor = new Color(0xec681bff);

    /**
     * Sets up the pet's bounds and touch listeners
     */
    public PetBase()
    {
        super();
        // The profile's own PetState object is kept, so values written through getPetState(), such
        // as the saved color, land in the profile.
        petState = ProfileManager.getProfile().petState;

        setWidth(100);
        setHeight(120);
        setPosition(350, 40);
        // (50, 60) is the centre of the 100x120 bounds, so scaling and rotation pivot around the
        // middle of the pet.
        setOrigin(50,60);
        setBoundsSize(getWidth(),getHeight());
        setTransform(true);

        // An empty label draws no text. It exists only as a touch target sized to the pet.
        label = new Label("", CompatUtils.createMediumLabelStyle(Color.BLACK));

        label.setSize(100,120); // way to make the label big enough to handle touch points

        addActor(label);

        dragListener = new PetDragListener(this);
        tapListener = new PetTapListener(this);

        label.addListener(tapListener);
        label.addListener(dragListener);
    }

    @Override
    public void act(float deltaTime)
    {
        // The skeleton is posed and moved to the pet's current x/y before the children act.
        PetAnimator.update(deltaTime);
        super.act(deltaTime);
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // The skeleton is drawn in the parent's coordinates, before super.draw applies the pet's
        // transform, so the label and the particles paint over it.
        PetAnimator.draw(batch);
        super.draw(batch, parentAlpha);
    }

    @Override
    protected void setParent(Group group) {
        super.setParent(group);
        // A null parent, as on removal, is ignored so that show() still knows where the pet last
        // lived.
        if (group != null)
            parentGroup = group;
    }

    public final void show() {
        // re-attach to the last parent; a pet item takes the pet back through the controller
        if (getParent() == null && parentGroup != null) {
            if (PetItem.class.isAssignableFrom(parentGroup.getClass())) {
                PetController.enterActivityScene((PetItem) parentGroup);
            } else {
                parentGroup.addActor(this);
            }
        }
    }

    public final boolean isInRoom(Group group) {
        boolean isNested = false;
        // A PetItem whose parent is the room also counts, so a pet placed on furniture in this
        // room is still in the room.
        if (PetItem.class.isAssignableFrom(group.getClass()) && group.getParent().equals(room)) {
            isNested = true;
        }

        return isNested || group.equals(room);
    }

    public final void attachToRoom(Place room) {
        // addActor calls setParent, which also records the room as parentGroup.
        this.room = room;
        this.room.addActor(this);
        resetPosition();
        restoreListeners();
    }

    public final void resetPosition() {
        setPosition(350,40);
    }

    public final PetActivityState getActivityState() {
        return petState.actualActivityState;
    }

    public final void clearListeners() {
        // Removes every listener on the label, drag and tap included, until restoreListeners adds
        // them back.
        if (label.getListeners().size != 0)
            label.clearListeners();
    }

    public final void restoreListeners() {
        // Each add is skipped when the pet's own listener list already holds that listener.
        if (!getListeners().contains(dragListener, false)) {
            label.addListener(dragListener);
        }
        if (!getListeners().contains(tapListener, false)) {
            label.addListener(tapListener);
        }
    }

    public final Vector2 randomPosition() {
        Vector2 pos = new Vector2();

        // With 100x120 bounds, x falls in 0..100. y falls in 30..80 for a young pet (120/4 and
        // 3*120/4-10) and in 30..120 for an adult.
        pos.x = MathUtils.random(0, getWidth());
        if (!petState.isAdult)
            pos.y = MathUtils.random(getHeight() / 4f, 3 * getHeight() / 4f - 10);
        else
            pos.y = MathUtils.random(getHeight()/4f, getHeight());

        return pos;
    }

    // Getters

    public final Place getRoom() {
        return room;
    }

    public final PetState getPetState() { return petState; }

    public final Skeleton getSkeleton() {
        return skeleton;
    }

    public final void setSkeleton(Skeleton skeleton) {
        this.skeleton = skeleton;
    }

}
