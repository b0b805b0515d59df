package com.dalbelia.kimmo.place.room;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.dalbelia.kimmo.e.shelf.Cauldron;
import com.dalbelia.kimmo.e.shelf.Fridge;
import com.dalbelia.kimmo.e.shelf.PotionItem;
import com.dalbelia.kimmo.e.shelf.PotionShelf;
import com.dalbelia.kimmo.e.shelf.ShopBagButton;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.AnimatedImage;
import com.dalbelia.kimmo.widget.AnimatedImageListener;

public final class KitchenPlace extends Place implements AnimatedImageListener {
    private Fridge stove;
    private PotionShelf counter;
    public Cauldron kettle;
    private ShopBagButton chef;
    private AnimatedImage steamEffect;


    public KitchenPlace() {
        super(PlaceType.KITCHEN);

        stove = new Fridge(this);
        stove.dragTo(360, 200);

        counter = new PotionShelf(this);
        // getWidth() is 800 from PlaceScreen, so x is 600.
        counter.dragTo(getWidth() - 200, 160);

        kettle = new Cauldron(this);
        kettle.dragTo(180, 50);
        // These run after dragTo, so the kettle's actor position ends at (100, 50).
        kettle.setX(100);
        kettle.setY(50);

        // Not added here; showSteam adds it and onAnimationFinished removes it.
        steamEffect = new AnimatedImage(0.1f, TextureManager.findUiRegions("potion_explosion"), Animation.PlayMode.NORMAL);
        steamEffect.setListener(this);

        // A plain child, not a pet, so hints, scale reset and restore skip it.
        chef = new ShopBagButton();
        chef.setPosition(110, 230);
        addActor(chef);

        // Added after chef, so these items draw above it.
        addPet(counter);
        addPet(stove);
        addPet(kettle);
    }

    @Override
    public void show() {
        super.show();
        Cauldron c = this.kettle;
        // The potion is null when the cauldron holds none.
        if (c.potion != null) c.potion.recreate();
    }

    @Override
    public void hide() {
        super.hide();

        refreshFixtures();
    }

    @Override
    public void onLeave() {
        super.onLeave();

        refreshFixtures();
    }

    /**
     * Closes stove and counter. Runs on hide, on leave and after every ui change.
     */
    private void refreshFixtures() {
        stove.hideFridge();
        counter.close();
    }

    @Override
    public void onAnimationFinished(AnimatedImage animation) {
        steamEffect.remove();
    }

    @Override
    public void changeUi(UiType newType, UiType oldType) {
        super.changeUi(newType, oldType);
        refreshFixtures();
    }

    public void showSteam() {
        // Restarts from the first frame each time the steam is shown.
        steamEffect.resetTime();
        steamEffect.setPosition(PotionItem.DEFAULT_POSITION.x, PotionItem.DEFAULT_POSITION.y);
        addActor(steamEffect);
    }

    
}
