/*
 * Pet furniture that grows slightly while a lifted pet hovers over it and can seat the pet at a
 * spot configured for each item version. Seat positions come from a properties file named after
 * the type. A front overlay is drawn over the seated pet.
 */
package com.dalbelia.kimmo.decor;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.resources.TextureManager;

public abstract class PetItem extends HintedItem {

    private Array<Vector2> positions; //Позиция пета с конкретной версией предмета.
    private Image overlay;

    public PetItem(Place place, PlaceObjectType objectType) {
        super(place, objectType, true);
        // placeBaby indexes this array by the current version, so the file needs an entry for
        // every version that can be placed.
        positions = CompatUtils.parsePoints(Gdx.files.internal("conf/pos/"
                + getTypeName() + "_baby_positions.properties")
                .readString());
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Scale doubles as the hover flag: it rises to 1.1 only while a lifted pet overlaps the
        // bounds and returns to 1 when a lifted pet moves off. If the pet is no longer lifted,
        // neither branch runs and the scale stays as it is until placeBaby resets it.
        if (getScaleX() == 1 && PetController.overlaps(getBounds()) &&
                PetController.getActualActivityState() == PetActivityState.LIFTED)
            setScale(1.1f);
        else if (getScaleX() != 1 && !PetController.overlaps(getBounds()) &&
                PetController.getActualActivityState() == PetActivityState.LIFTED)
            setScale(1.0f);
    }

    @Override
    public final void applyVersion(Color color, int version) {
        super.applyVersion(color, version);

        if (overlay != null) overlay.remove();
        // The overlay is rebuilt after the base image on each version change, so it sits above
        // that image. It ignores touches, so taps still reach the item's listeners.
        overlay = new Image(TextureManager.getFurnitureFrontRegion(getObjectType(), version));
        overlay.setTouchable(Touchable.disabled);
        addActor(overlay);
    }


    /**
     * Places the pet on this item at the position configured for the current item version.
     *
     * @param pet the pet to place
     */
    public void placeBaby(PetBase pet) {
        setScale(1.0f);
        PetController.setPetPosition(new Vector2(positions.get(getVersion()).x, positions.get(getVersion()).y));
        super.addActor(pet);

        // The overlay is brought in front of the pet that was just added, so the pet appears
        // inside the item.
        if (overlay != null) overlay.toFront();

    }
}
