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
    private Fridge fridge;
    private PotionShelf potionShelf;
    public Cauldron cauldron;
    private ShopBagButton shopBagButton;
    private AnimatedImage steamEffect;


    public KitchenPlace() {
        super(PlaceType.KITCHEN);

        fridge = new Fridge(this);
        fridge.dragTo(360, 200);

        potionShelf = new PotionShelf(this);
        // getWidth() is 800 from PlaceScreen, so x is 600.
        potionShelf.dragTo(getWidth() - 200, 160);

        cauldron = new Cauldron(this);
        cauldron.dragTo(180, 50);
        // These run after dragTo, so the cauldron's actor position ends at (100, 50).
        cauldron.setX(100);
        cauldron.setY(50);

        // Not added here; showSteam adds it and onAnimationFinished removes it.
        steamEffect = new AnimatedImage(0.1f, TextureManager.findUiRegions("potion_explosion"), Animation.PlayMode.NORMAL);
        steamEffect.setListener(this);

        // A plain child, not one of the items, so hints, scale reset and restore skip it.
        shopBagButton = new ShopBagButton();
        shopBagButton.setPosition(110, 230);
        addActor(shopBagButton);

        // Added after shopBagButton, so these items draw above it.
        addItem(potionShelf);
        addItem(fridge);
        addItem(cauldron);
    }

    @Override
    public void show() {
        super.show();
        // The potion is null when the cauldron holds none.
        if (cauldron.potion != null) cauldron.potion.recreate();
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
     * Closes the fridge and the potion shelf. Runs on hide, on leave and after every ui change.
     */
    private void refreshFixtures() {
        fridge.hideFridge();
        potionShelf.close();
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
