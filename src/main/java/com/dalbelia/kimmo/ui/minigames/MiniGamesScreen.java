/*
 * Mini game selection screen over a translucent background, with a header, a shelf, a carousel
 * that slides in when built and out on HIDE, and a detail panel. A selection moves a shared
 * pointer image behind the chosen button and updates the panel; play opens the selected game.
 */
package com.dalbelia.kimmo.ui.minigames;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.manager.GameFlow;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.minigame.menu.MiniGameButton;
import com.dalbelia.kimmo.minigame.menu.MiniGameMenu;
import com.dalbelia.kimmo.proguard.enums.UiAnimationType;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.AnimatedScreen;
import com.dalbelia.kimmo.ui.ShoppingShelf;
import com.dalbelia.kimmo.ui.StatusTable;

/**
 * Shows a list of mini games.
 * Once the user selects a mini game, the bottom panel shows its name,
 * a button to play and its score statistics
 */
public final class MiniGamesScreen extends AnimatedScreen implements PlayListener, MiniGameSelectListener
{
	/**
	 * One pointer image is reused for all buttons; adding it to a new button takes it off the
	 * previous one.
	 */
	private final Image pointer;
	private StatusTable header;
	private MiniGameMenu carousel;
	private MiniGameDetailPanel detailPanel;
	private MiniGameButton selectedGame;
	private ShoppingShelf shelf;

	private float iconScale = 1.25f;

	public MiniGamesScreen()
	{
		super(UiType.MINI_GAMES);

		setBackground(new TextureRegionDrawable(TextureManager.findUiRegion("pixel_black_a70")));

		pointer = new Image(TextureManager.findUiRegion("pointer"));
		pointer.setScale(iconScale);

		detailPanel = new MiniGameDetailPanel(this);
		header = new StatusTable(UiType.MINI_GAMES, true);
		carousel = new MiniGameMenu(this);
		shelf = new ShoppingShelf();

		header.setPosition(getWidth() / 2 - header.getWidth() / 2, getHeight() - header.getHeight());
		detailPanel.setPosition(getWidth() / 2 - detailPanel.getWidth() / 2, 0);

		// Slides the carousel over 0.3 seconds to the vertical centre of the game area, 20 lower.
		carousel.addAction(Actions.moveTo(0, KimmoGame.totalHeight / 2 - carousel.getHeight() / 2 -20,  0.3f, Interpolation.pow3Out));

		addActor(header);
		addActor(shelf);
		addActor(carousel);
		addActor(detailPanel);

		setMainTable(header);
		attachSideActor(detailPanel);
	}

	@Override
	public final void animate(UiAnimationType animation, float duration)
	{
		super.animate(animation, duration);

		switch (animation)
		{
			case HIDE:
				// Moves the carousel fully below the screen with a further 40 margin.
				carousel.addAction(Actions.sequence(Actions.moveTo(0, -carousel.getHeight() - 40,  0.3f, Interpolation.pow3Out)));
				shelf.slideOut();
				break;
			default:
				break;
		}
	}

	@Override
	public final void onEnter()
	{
		// Needs a prior selection, since setMiniGame reads the button's game type.
		detailPanel.setMiniGame(selectedGame);
	}

	@Override
	public final void onSelect(MiniGameButton miniGameButton)
	{
		selectedGame = miniGameButton;

		// Centres the scaled pointer on the button: a 100-wide button and a 40-wide pointer at
		// scale 1.25 give x = 50 - 25 = 25, so the pointer spans 25 to 75.
		pointer.setPosition((miniGameButton.getWidth() / 2) - (pointer.getWidth() / 2) * iconScale, (miniGameButton.getHeight() / 2) - (pointer.getHeight() / 2) * iconScale);
		miniGameButton.addActor(pointer);
		// toBack draws the pointer beneath the button's other children.
		pointer.toBack();

		detailPanel.setMiniGame(selectedGame);
	}

	@Override
	public final void onPlay()
	{
		if (selectedGame != null)
		{
			SoundManager.playButtonClick();
			GameFlow.openMiniGame(selectedGame.gameType);
		}
	}
}
