/*
 * Shows a short blinking icon for a collected power-up. The constructor builds one image per
 * PowerUpType, scaled by 1.25 and keyed by its texture name, so showing a type needs only a map
 * lookup. showPowerUp swaps the current image in, starts a repeating tween on it, and hands a
 * PreviewCallback to the tween so the image is removed when the tween completes.
 */
package com.dalbelia.kimmo.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.ObjectMap;
import com.dalbelia.kimmo.game.BaseScreen;
import com.dalbelia.kimmo.gameplay.objects.PowerUp;
import com.dalbelia.kimmo.gameplay.objects.PowerUpType;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class PowerUpPreview extends LayoutTable {

    private ObjectMap<String, Image> drawables;

    /**
     * The map's initial capacity equals the number of types, because exactly one image is stored
     * per type.
     */
    public PowerUpPreview() {
        drawables = new ObjectMap<String, Image>(PowerUpType.values().length);
        for (PowerUpType t : PowerUpType.values()) {
            Image img = new Image(AtlasManager.findRegion(PowerUp.textureName(t)));
            img.setScale(1.25F);
            drawables.put(PowerUp.textureName(t), img);
        }
        Image prot = drawables.get(PowerUp.textureName(PowerUpType.FASTER_BALL));
        // The panel takes the FASTER_BALL image's width and height, which setScale leaves
        // unchanged, so the size ignores the 1.25 scale.
        setSize(prot.getWidth(), prot.getHeight());
    }

    /**
     * clear() drops whatever icon was still showing, so only the newest power-up is displayed.
     */
    public void showPowerUp(PowerUpType type) {
        clear();
        final Image img = drawables.get(PowerUp.textureName(type));
        addActor(img);
        // A flash still running on this image would go on and remove it early.
        BaseScreen.tweenManager.killTarget(img);

        // Tween type 4 goes to 1 over 0.1 s and then to 0 over 0.4 s; repeat(2) plays the pair
        // three times in all, about 1.5 s, before COMPLETE fires.
        Timeline seq = Timeline.createSequence()
                .push(
                        Tween.to(img, 4, 0.1F).target(1.0F).ease(Quad.INOUT))
                .push(
                        Tween.to(img, 4, 0.4F).target(0.0F).ease(Quad.INOUT))
                .repeat(2, 0F)
                .setCallback(new PreviewCallback(this, img));
        // PreviewCallback removes this image once it reports result COMPLETE.
        BaseScreen.tweenManager.add(seq);
    }
}
