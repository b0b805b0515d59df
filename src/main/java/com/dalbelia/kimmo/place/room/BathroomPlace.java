package com.dalbelia.kimmo.place.room;

import com.dalbelia.kimmo.decor.bath.BathObject;
import com.dalbelia.kimmo.decor.bath.BrushObject;
import com.dalbelia.kimmo.decor.bath.MirrorObject;
import com.dalbelia.kimmo.decor.bath.SoapObject;
import com.dalbelia.kimmo.decor.bath.SpongeObject;
import com.dalbelia.kimmo.manager.BathManager;
import com.dalbelia.kimmo.proguard.enums.PlaceType;

public final class BathroomPlace extends Place {
    private MirrorObject bathtub;
    private BathObject sink;
    public SoapObject shower;
    private BrushObject mirror;
    public SpongeObject toilet;

    public BathroomPlace() {
        super(PlaceType.BATHROOM);

        bathtub = new MirrorObject(this);
        bathtub.dragTo(420, 320);
        addPet(bathtub);

        sink = new BathObject(this);
        sink.dragTo(220, 160);
        addPet(sink);

        shower = new SoapObject(this);
        shower.dragTo(100, 80);
        addPet(shower);

        toilet = new SpongeObject(this);
        // Placed 100 px right of the shower's right edge, so the shower must be positioned first.
        // For example, x 100 and width 80 give x 280.
        toilet.dragTo(shower.getX() + shower.getWidth() + 100, 60);
        addPet(toilet);

        mirror = new BrushObject(this);
        mirror.dragTo(620, 100);
        addPet(mirror);
    }

    @Override
    public void hide(){
        super.hide();
        // Leaving in the middle of a bath resets the bath, so it is not still running on the next
        // visit.
        if (BathManager.getInstance().isBathing()) BathManager.getInstance().reset();
    }
}
