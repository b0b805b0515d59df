package com.dalbelia.kimmo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.AnimatedScreen;

/**
 * Plays the game started by GameHarness as a player does: taps, drags and keys go in through the game's input, at
 * points of the 800x480 world (y up). Call these on the game's thread.
 */
public final class Player
{
	private static final Vector2 pointer = new Vector2();

	public static Place place()
	{
		return ((UiManager) GameHarness.game.getScreen()).currentView;
	}

	public static AnimatedScreen gui()
	{
		return ((UiManager) GameHarness.game.getScreen()).screen;
	}

	public static void key(int keycode)
	{
		KimmoGame.inputMultiplexer.keyDown(keycode);
		KimmoGame.inputMultiplexer.keyUp(keycode);
	}

	public static void tap(Actor actor)
	{
		Vector2 at = centre(actor);
		tap(at.x, at.y);
	}

	public static void tap(float x, float y)
	{
		press(x, y);
		KimmoGame.inputMultiplexer.touchUp((int) x, (int) (480 - y), 0, 0);
	}

	/** Drags the actor from its centre to (x, y) in five moves, then wiggles there until the given number of moves. */
	public static void drag(Actor actor, float x, float y, int moves)
	{
		Vector2 from = centre(actor);
		press(from.x, from.y);
		for (int i = 1; i <= moves; i++)
		{
			float part = Math.min(1f, i / 5f);
			pointer.set(from.x + (x - from.x) * part + i % 2 * 2, 480 - (from.y + (y - from.y) * part));
			KimmoGame.inputMultiplexer.touchDragged((int) pointer.x, (int) pointer.y, 0);
		}
		KimmoGame.inputMultiplexer.touchUp((int) pointer.x, (int) pointer.y, 0, 0);
	}

	public static Vector2 centre(Actor actor)
	{
		return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
	}

	/** The actors of the given type under root, root included. */
	public static <T extends Actor> Array<T> find(Actor root, Class<T> type)
	{
		Array<T> found = new Array<>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof Group)
			for (Actor child : ((Group) root).getChildren())
				found.addAll(find(child, type));
		return found;
	}

	/** Whether an image under root shows the ui atlas region of that name. */
	public static boolean shows(Actor root, String region)
	{
		for (Image image : find(root, Image.class))
			if (image.getDrawable() instanceof TextureRegionDrawable
					&& ((TextureRegionDrawable) image.getDrawable()).getRegion() == TextureManager.findUiRegion(region))
				return true;
		return false;
	}

	/** The texts of the labels under root, one a line. */
	public static String texts(Actor root)
	{
		StringBuilder texts = new StringBuilder();
		for (Label label : find(root, Label.class))
			texts.append(label.getText()).append('\n');
		return texts.toString();
	}

	/** Puts the pointer down; the game's drag listeners read it from Gdx.input. */
	private static void press(float x, float y)
	{
		if (Gdx.input.getClass() == MockInput.class)
		{
			Gdx.input = new MockInput()
			{
				@Override
				public int getX()
				{
					return (int) pointer.x;
				}

				@Override
				public int getY()
				{
					return (int) pointer.y;
				}
			};
		}
		pointer.set(x, 480 - y);
		KimmoGame.inputMultiplexer.touchDown((int) x, (int) (480 - y), 0, 0);
	}
}
