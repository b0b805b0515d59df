/*
 * Keeps one global record of which UI screen is showing and hands each newly chosen screen to the
 * UiListener host for display. setGui is the central switch. Most UI types get a freshly built
 * screen on every call, while the customization screen and the main pet screen are built once in
 * the constructor and reused. The HUD and stat methods reach straight into the main screen's
 * summary, so they work even while another screen is current. init must be called before any other
 * method, because all of them go through the static instance.
 */
package com.dalbelia.kimmo.manager;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dalbelia.kimmo.decor.PlaceObject;
import com.dalbelia.kimmo.screens.UiListener;
import com.dalbelia.kimmo.l.shop.ShopScreen;
import com.dalbelia.kimmo.petsummary.PetMainScreen;
import com.dalbelia.kimmo.proguard.enums.TrainingType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.ui.AnimatedScreen;
import com.dalbelia.kimmo.ui.clothes.ClothesScreen;
import com.dalbelia.kimmo.ui.customization.CustomizationScreen;
import com.dalbelia.kimmo.ui.fitness.FitnessDialog;
import com.dalbelia.kimmo.ui.fitness.training.BarbellsTraining;
import com.dalbelia.kimmo.ui.fitness.training.PunchingBagTraining;
import com.dalbelia.kimmo.ui.home.SummaryPopup;
import com.dalbelia.kimmo.ui.minigames.MiniGamesScreen;
import com.dalbelia.kimmo.ui.settings.SettingsWindow;
import com.dalbelia.kimmo.profession.alchemy.AlchemyScreen;

public final class GuiManager {

    private static GuiManager instance;

    /**
     * Set by setGui before the switch, so it holds the requested type even when that type falls to
     * the default branch.
     */
    private UiType currentUiType;
    /**
     * Null until the first setGui call, which is why onBackPressed checks it.
     */
    private AnimatedScreen currentGui;
    private PetMainScreen mainGui;
    private CustomizationScreen customizationGui;

    private UiListener screenHost;

    private GuiManager(UiListener screenHost) {
        this.screenHost = screenHost;
        this.mainGui = new PetMainScreen(screenHost);
        this.customizationGui = new CustomizationScreen(screenHost);
    }

    public static void init(UiListener screenHost) {
        instance = new GuiManager(screenHost);
    }

    public static void showHudBadge() {
        instance.mainGui.summary.showBadge();
    }

    public static void hideHudBadge() {
        instance.mainGui.summary.hideBadge();
    }

    public static void setHudBadgeValue(int percent) {
        instance.mainGui.summary.setBadgeValue(percent);
    }

    public static void updatePetStats() {
        instance.mainGui.summary.refreshStatus();
    }

    public static void updatePetLevel(int value) {
        instance.mainGui.summary.setLevel(value);
    }

    public static void updateMainGui() {
        instance.mainGui.update();
    }

    public static void openShopTab(int tabId) {
        // setGui for SHOP installs a new ShopScreen as the current screen, so the cast that
        // follows holds and the page is set on the screen that was just shown.
        setGui(UiType.SHOP);
        ((ShopScreen) instance.currentGui).setPage(tabId);
    }

    public static void setGui(UiType uiType) {
        instance.currentUiType = uiType;

        switch (uiType) {
            case SHOP:
                instance.currentGui = new ShopScreen();
                break;
            // The shared customization screen is reset rather than rebuilt, so its state from an
            // earlier visit does not carry into the new one.
            case CUSTOMIZATION:
                instance.currentGui = instance.customizationGui;
                instance.currentGui.reset();
                break;
            case CLOTHES:
                instance.currentGui = new ClothesScreen();
                break;
            case ALCHEMY:
                instance.currentGui = new AlchemyScreen();
                break;
            case FITNESS:
                instance.currentGui = new FitnessDialog();
                break;
            // Training screens get one onTick call right after creation, before the host shows
            // them.
            case TRAINING_BARBELLS:
                instance.currentGui = new BarbellsTraining();
                ((BarbellsTraining) instance.currentGui).onTick();
                break;
            case TRAINING_PUNCHINGBAG:
                instance.currentGui = new PunchingBagTraining();
                ((PunchingBagTraining) instance.currentGui).onTick();
                break;
            case MINI_GAMES:
                instance.currentGui = new MiniGamesScreen();
                break;
            case SETTINGS:
                instance.currentGui = new SettingsWindow();
                break;
            case SUMMARY:
                instance.currentGui = new SummaryPopup();
                break;
            // Any type without its own case, including the main screen, refreshes the shared main
            // screen and shows it.
            default:
                instance.mainGui.update();
                instance.currentGui = instance.mainGui;
                break;
        }

        // The host is given a screen on every call, so choosing the same type again builds and
        // shows a new screen, except for the two shared ones.
        instance.screenHost.showScreen(instance.currentGui);
    }

    public static void openTraining(TrainingType type) {
        // Only the two listed training types open a screen; any other TrainingType value leaves
        // the current screen unchanged.
        switch (type) {
            case BARBELLS:
                setGui(UiType.TRAINING_BARBELLS);
                break;
            case PUNCHINGBAG:
                setGui(UiType.TRAINING_PUNCHINGBAG);
                break;
        }
    }

    public static UiType getUiType() {
        return instance.currentUiType;
    }

    public static void dimMainGui() {
        instance.mainGui.dim();
    }

    public static void undimMainGui() {
        instance.mainGui.undim();
    }

    public static void addToMainGui(Actor actor) {
        instance.mainGui.addActor(actor);
    }

    public static void addToCustomization(PlaceObject placeObject) {
        // An object with no running actions is started on its idle action, so it is animated when
        // the customization screen selects it.
        if (placeObject.getActions().size == 0) {
            placeObject.playIdleAction();
        }
        instance.customizationGui.select(placeObject);
    }

    /**
     * Returns the same field as getUiType.
     */
    public static UiType getGuiType() {
        return instance.currentUiType;
    }

    public static void onBackPressed() {
        if (instance.currentGui != null) {
            instance.currentGui.onBackPressed();
        }
    }

}
