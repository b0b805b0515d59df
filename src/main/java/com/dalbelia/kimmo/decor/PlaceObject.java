/*
 * Base for each customizable object in a place. It reads the saved version and colour from
 * PlaceStateManager, loads matching textures through TextureManager and draws through the shared
 * hue/saturation shader. Subclasses supply showVersion to build their image, and applyVersion
 * updates the tint before calling it. placeVersion previews a version and records it; restore
 * returns to the saved version and unloads the previewed textures. Walls and floors use background
 * state and unloading, and other types use furniture.
 */
package com.dalbelia.kimmo.decor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.ObjectSet;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.state.PlaceStateManager;
import com.dalbelia.kimmo.widget.HueSatFilter;
import com.dalbelia.kimmo.widget.LayoutTable;

import java.util.Iterator;

public abstract class PlaceObject extends LayoutTable {
    /**
     * Versions loaded by placeVersion; restore drops every entry except the saved version.
     */
    private ObjectSet<Integer> placedVersions;
    private PlaceObjectType objectType;
    private Place context;
    /**
     * Created on the first applyVersion and reused afterwards; draw reads it on each frame.
     */
    private HueSatFilter tint;

    public PlaceObject(Place context, PlaceObjectType objectType) {
        this.context = context;
        this.objectType = objectType;
        this.placedVersions = new ObjectSet<>();
        setTransform(true);

        int placedVersion = getVersion();
        Color placedColor = getPlacedColor();

        // Textures are loaded before applyVersion because showVersion builds its image from them;
        // this runs in the constructor, before subclass constructors have run.
        TextureManager.loadFurniture(this.context.placeType, this.objectType, placedVersion);
        applyVersion(placedColor, placedVersion);

        // The origin is set after the first version has sized the actor, so rotation and scale
        // centre on that size.
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The shader covers this actor's whole subtree, then is cleared so later actors draw with
        // the batch's default shader.
        batch.setShader(KimmoGame.shader);

        KimmoGame.shader.setUniformf("hue", tint.getHue());
        KimmoGame.shader.setUniformf("saturation", tint.getSaturation());

        super.draw(batch, parentAlpha);
        batch.setShader(null);
    }

    abstract void showVersion(int version);

    public void applyVersion(Color color, int version) {
        if (tint == null) {
            tint = new HueSatFilter(color);
        } else {
            tint.applyColor(color);
        }

        showVersion(version);
    }

    /**
     * Nothing here writes to PlaceStateManager, so getVersion still returns the saved version
     * while a preview is shown.
     */
    public final int placeVersion(Color color, int version) {
        TextureManager.loadFurniture(this.context.placeType, this.objectType, version);
        placedVersions.add(version);

        applyVersion(color, version);
        return version;
    }

    public void restore() {
        applyVersion(getPlacedColor(), getVersion());

        // Unload every version that was tried out but is not the saved one
        Iterator<Integer> versionIterator = placedVersions.iterator();
        while (versionIterator.hasNext()) {
            int versionToClean = versionIterator.next();
            // Example: with saved version 2 and previews 3 and 5, versions 3 and 5 are unloaded
            // and removed, while 2 stays loaded and stays in the set.
            if (versionToClean != getVersion()) {
                PlaceType place = context.placeType;
                PlaceObjectType type = objectType;

                if (type != PlaceObjectType.WALL && type != PlaceObjectType.FLOOR) {
                    TextureManager.unloadFurniture(type, versionToClean);
                } else {
                    TextureManager.unloadBackground(place, type, versionToClean);
                }

                // Removing through the iterator lets entries leave the set while it is being
                // walked.
                versionIterator.remove();
            }
        }
    }

    /*
    Getters
     */

    public final PlaceObjectType getObjectType() {
        return objectType;
    }

    public final Place getContext() {
        return context;
    }

    public final HueSatFilter getTint() {
        return tint;
    }

    public final String getTypeName() {
        return objectType.name().toLowerCase();
    }

    public final int getVersion() {
        PlaceType place = context.placeType;
        PlaceObjectType type = objectType;

        // Walls and floors read their version from background state, and other types from place
        // object state; colour always comes from place object state.
        return type != PlaceObjectType.WALL && type != PlaceObjectType.FLOOR ?
                PlaceStateManager.getPlaceObjectVersion(place, type) :
                PlaceStateManager.getBackgroundVersion(place, type);
    }

    public final Color getPlacedColor() {
        return PlaceStateManager.getPlaceObjectColor(context.placeType, objectType);
    }

    /*
    Abstract methods
     */

    public abstract void playIdleAction();
}
