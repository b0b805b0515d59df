/*
 * Hosts four places built once and keeps one on the stage with the current overlay screen above
 * it. next and previous cycle places by PlaceType id. showScreen swaps overlays via
 * ShowAfterHideTask and SwapScreenTask. keyDown turns MENU and back keys into GUI changes, and
 * lifecycle calls are passed on to the places.
 */
package com.dalbelia.kimmo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.ObjectMap;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.manager.AdTimer;
import com.dalbelia.kimmo.manager.GameFlow;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.place.room.BathroomPlace;
import com.dalbelia.kimmo.place.room.BedroomPlace;
import com.dalbelia.kimmo.place.room.GymPlace;
import com.dalbelia.kimmo.place.room.KitchenPlace;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.ui.AnimatedScreen;
import com.dalbelia.kimmo.ui.ArrowScreen;
import com.dalbelia.kimmo.petsummary.PetMainScreen;

public final class UiManager extends Screen implements UiListener {
	/**
	 * BACK is handled only when more than backPressDelay (500 ms) has passed since the last
	 * handled press.
	 */
	private static long lastBackPressTime;
	private static long backPressDelay = 500;

	private Place previousView;

	/**
	 * Used by next and previous to turn a neighbouring id back into a PlaceType.
	 */
	private ObjectMap<Integer, PlaceType> placeByTypeId;

	private BedroomPlace roomView;
	public BathroomPlace bathroomView;
	private GymPlace gymView;
	private KitchenPlace kitchenView;

	Place currentView;
	AnimatedScreen screen;

	private UiType lastUiType;
	
	public UiManager() {
		placeByTypeId = new ObjectMap<Integer, PlaceType>();
		placeByTypeId.put(PlaceType.ROOM.getId(), PlaceType.ROOM);
		placeByTypeId.put(PlaceType.BATHROOM.getId(), PlaceType.BATHROOM);
		placeByTypeId.put(PlaceType.GYM.getId(), PlaceType.GYM);
		placeByTypeId.put(PlaceType.KITCHEN.getId(), PlaceType.KITCHEN);
		
		roomView = new BedroomPlace();
		bathroomView = new BathroomPlace();
		gymView = new GymPlace();
		kitchenView = new KitchenPlace();

		this.currentView = this.roomView;
		stage.addActor(currentView);

		lastUiType = UiType.STANDARD;
	}

	@Override
	public final void next() {
		// Cycling works only in the STANDARD and CUSTOMIZATION UIs; in customization, the new
		// place's first item is handed to the customization GUI.
		if (screen.type == UiType.STANDARD || screen.type == UiType.CUSTOMIZATION) {
			GuiManager.hideHudBadge();

			// Going past KITCHEN's id wraps to id 0.
			switchPlace(placeByTypeId.get(currentView.placeType.getId() + 1 > PlaceType.KITCHEN.getId() ? 0 : currentView.placeType.getId() + 1));
			if (screen.type == UiType.CUSTOMIZATION)
				GuiManager.addToCustomization(currentView.items.first());
		}
	}

	@Override
	public final void previous() {
		if (screen.type == UiType.STANDARD || screen.type == UiType.CUSTOMIZATION) {
			GuiManager.hideHudBadge();

			// Going below id 0 wraps to KITCHEN's id.
			switchPlace(placeByTypeId.get(currentView.placeType.getId() - 1 < 0 ? PlaceType.KITCHEN.getId() : currentView.placeType.getId() - 1));
			if (screen.type == UiType.CUSTOMIZATION)
				GuiManager.addToCustomization(currentView.items.first());
		}
	}

	@Override
	public final void showScreen(AnimatedScreen newScreen) {
		new StringBuilder("New ui type: ").append(newScreen.type.name());
		if ("Last ui type: " + lastUiType != null) {
			lastUiType.name();
		}

		currentView.changeUi(newScreen.type, lastUiType);
		newScreen.setPosition(KimmoGame.getViewportOffsetX(), KimmoGame.getViewportOffsetY());

		// The first screen is added directly; later ones are swapped by a timed action on the
		// current place.
		if (screen == null) {
			screen = newScreen;
			screen.resetPositions();

			if (ArrowScreen.class.isAssignableFrom(newScreen.getClass()))
				((PetMainScreen) newScreen).layoutArrows();

			stage.addActor(newScreen);
		} else {
			// Hides the old screen, waits the same 0.3 s, then swaps; the actions run on
			// currentView, so they advance as the stage acts.
			currentView.addAction(Actions.sequence(Actions.run(new ShowAfterHideTask(this)),
					Actions.delay(0.3f),
					Actions.run(new SwapScreenTask(this, newScreen))
					));

			if (newScreen.type == UiType.CUSTOMIZATION)
				GuiManager.addToCustomization(currentView.items.first());
		}

		// Recorded at once, before the delayed swap, so the next changeUi call sees this type as
		// the last one.
		lastUiType = newScreen.type;
	}

	@Override
	public final void applyUiType(UiType type) {
		if (currentView != null)
			currentView.notifyStandard(type);
	}

	@Override
	public final void releaseUiType(UiType type) {
		if (currentView != null)
			currentView.reset();
	}

	@Override
	public final void show() {
		super.show();
		currentView.onEnter();
		
		if (screen != null)
			screen.onEnter();

		AdTimer.maybeShowAd();
	}

	@Override
	public final void hide() {
		super.hide();
		currentView.onLeave();
	}

	@Override
	public final boolean keyDown(int keycode) {
		// MENU opens settings; ESCAPE is handled immediately, while BACK is subject to the
		// debounce.
		if (keycode == Keys.MENU) {
			GuiManager.setGui(UiType.SETTINGS);
		} else if (keycode == Keys.ESCAPE || 
				(keycode == Keys.BACK && System.currentTimeMillis() > lastBackPressTime + backPressDelay)) {
			
			// A press is swallowed while the place still runs actions or the screen animates, so
			// it cannot interrupt a pending swap.
			if (currentView.getActions().size != 0 || screen.isAnimating())
				return true;
			
			SoundManager.playButtonClick();
			
			// Captured before onBackPressed so that the branch below uses the place shown when the
			// key was pressed.
			Place view = currentView;
			GuiManager.onBackPressed();
			
			// In the bedroom, back in STANDARD exits the app; elsewhere, back first returns to
			// STANDARD and then to the bedroom.
			if (view instanceof BedroomPlace) {
				if (GuiManager.getUiType() == UiType.STANDARD)
					Gdx.app.exit();
				else 
					GuiManager.setGui(UiType.STANDARD);
			} else {
				if (GuiManager.getUiType() != UiType.STANDARD)
					GuiManager.setGui(UiType.STANDARD);
				else
					GameFlow.openPlace(PlaceType.ROOM);
			}
			
			lastBackPressTime = System.currentTimeMillis();
		}
		
		// Every key, handled or not, is reported as consumed.
		return true;
	}
	
	@Override
	public final void resume() {
		Place.resume();
		super.resume();
	}
	
	@Override
	public final void pause() {
		Place.pause();
		super.pause();
	}

	@Override
	public final void dispose() {
		roomView.dispose();
		kitchenView.dispose();
		bathroomView.dispose();
		gymView.dispose();
		super.dispose();
	}
	
	public final void switchPlace(PlaceType placeType) {
		// clear removes both place and screen, so the screen is re-added after the place to draw
		// above it.
		stage.clear();

		previousView = currentView;
		if (previousView != null)
			previousView.hide();

		switch (placeType) {
			case ROOM:
				currentView = roomView;
				break;
				
			case KITCHEN:
				currentView = kitchenView;
				break;
				
			case BATHROOM:
				currentView = bathroomView;
				break;
				
			case GYM:
				currentView = gymView;
				break;
		}

		stage.addActor(currentView);
		currentView.show();
		
		stage.addActor(screen);
	}
}
