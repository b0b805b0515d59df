/*
 * Builds the bathroom. The constructor places a mirror, bath, soap, sponge and brush at fixed
 * coordinates and registers each through addItem, so each is drawn and tracked in items. When the
 * room is hidden, the base hide runs first and then any bath in progress in BathManager is reset.
 */
package com.dalbelia.kimmo.place.room;

import com.dalbelia.kimmo.decor.bath.BathObject;
import com.dalbelia.kimmo.decor.bath.BrushObject;
import com.dalbelia.kimmo.decor.bath.MirrorObject;
import com.dalbelia.kimmo.decor.bath.SoapObject;
import com.dalbelia.kimmo.decor.bath.SpongeObject;
import com.dalbelia.kimmo.manager.BathManager;
import com.dalbelia.kimmo.proguard.enums.PlaceType;

public final class BathroomPlace extends Place {
    private MirrorObject mirror;
    private BathObject bath;
    public SoapObject soap;
    private BrushObject brush;
    public SpongeObject sponge;

    public BathroomPlace() {
        super(PlaceType.BATHROOM);

        mirror = new MirrorObject(this);
        mirror.dragTo(420, 320);
        addItem(mirror);

        bath = new BathObject(this);
        bath.dragTo(220, 160);
        addItem(bath);

        soap = new SoapObject(this);
        soap.dragTo(100, 80);
        addItem(soap);

        sponge = new SpongeObject(this);
        // Placed 100 px right of the soap's right edge, so the soap must be positioned first.
        // For example, x 100 and width 80 give x 280.
        sponge.dragTo(soap.getX() + soap.getWidth() + 100, 60);
        addItem(sponge);

        brush = new BrushObject(this);
        brush.dragTo(620, 100);
        addItem(brush);
    }

    @Override
    public void hide(){
        super.hide();
        // Reset runs only while a bath is in progress; otherwise BathManager is left untouched
        // when the room hides.
        if (BathManager.getInstance().isBathing()) BathManager.getInstance().reset();
    }
}
