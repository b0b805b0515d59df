package com.dalbelia.kimmo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.GameHarness;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.AnimatedScreen;
import com.dalbelia.kimmo.ui.BottomBarBase;
import com.dalbelia.kimmo.widget.LockableButton;

import java.util.function.Supplier;

/**
 * Plays the game started by GameHarness as a player does, and finds what it shows. A touch goes in one of two ways:
 * <ul>
 * <li>{@code tap}, {@code drag} and {@code key} go in through the game's input (KimmoGame.inputMultiplexer), at points of
 * the 800x480 world (y up);</li>
 * <li>{@code fireTap} fires a touch down and up straight at whatever the stage hits at a point of the actor, as the stage
 * passes a touch on; {@code fireTapAndWait} does that on the game's thread and then lets frames pass.</li>
 * </ul>
 * Call every method but {@code fireTapAndWait} on the game's thread.
 */
public final class Player
{
	private static final Vector2 pointer = new Vector2();

	/** The room shown. */
	public static Place place()
	{
		return ((UiManager) GameHarness.game.getScreen()).currentView;
	}

	/** The screen shown over the room. */
	public static AnimatedScreen gui()
	{
		return ((UiManager) GameHarness.game.getScreen()).screen;
	}

	/** The first stage that takes input. */
	public static Stage stage()
	{
		for (InputProcessor processor : KimmoGame.inputMultiplexer.getProcessors())
			if (processor instanceof Stage)
				return (Stage) processor;
		throw new AssertionError("no stage takes input");
	}

	public static void key(int keycode)
	{
		KimmoGame.inputMultiplexer.keyDown(keycode);
		KimmoGame.inputMultiplexer.keyUp(keycode);
	}

	/** A touch down and up at the centre of the actor, through the game's input. */
	public static void tap(Actor actor)
	{
		Vector2 at = centre(actor);
		tap(at.x, at.y);
	}

	/** A touch down and up at a point of the world, through the game's input. */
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

	/** On the game's thread, fires a tap at the middle of the actor, then lets a third of a second of frames pass. */
	public static void fireTapAndWait(Supplier<Actor> actor)
	{
		fireTapAndWait(actor, 0.5f);
	}

	/** Fires a tap at the given fraction of the actor's width and half its height (a slider's value), then waits. */
	public static void fireTapAndWait(Supplier<Actor> actor, float fractionOfWidth)
	{
		GameHarness.run(() -> fireTap(actor.get(), fractionOfWidth));
		GameHarness.frames(20);
	}

	/** Touches the actor's middle and lets go, as the stage passes a touch to the actor it hits. */
	public static void fireTap(Actor actor)
	{
		fireTap(actor, 0.5f);
	}

	/** Touches the actor at the given fraction of its width and half its height, and lets go there. */
	public static void fireTap(Actor actor, float fractionOfWidth)
	{
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() * fractionOfWidth, actor.getHeight() / 2));
		Actor target = stage().hit(at.x, at.y, true);
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp })
		{
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(stage());
			event.setStageX(at.x);
			event.setStageY(at.y);
			target.fire(event);
		}
	}

	/** The first actor on the stage of the given type, the root included, or null. */
	public static <T extends Actor> T find(Class<T> type)
	{
		return type.cast(find(stage().getRoot(), type, null));
	}

	/** The first actor on the stage holding a listener of the given class name. */
	public static Actor withListener(String listenerClass)
	{
		return find(stage().getRoot(), null, listenerClass);
	}

	private static Actor find(Actor actor, Class<?> type, String listenerClass)
	{
		if (type != null && type.isInstance(actor))
			return actor;
		for (EventListener listener : actor.getListeners())
			if (listener.getClass().getSimpleName().equals(listenerClass))
				return actor;
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
			{
				Actor found = find(child, type, listenerClass);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The actors of the given type under root, root included, in drawing order. */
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

	/** The group's first child (not deeper) of the given type, or null. */
	public static <T extends Actor> T firstChild(Group group, Class<T> type)
	{
		for (Actor actor : group.getChildren())
			if (type.isInstance(actor))
				return type.cast(actor);
		return null;
	}

	/** The group's children (not deeper) of the given type. */
	public static <T extends Actor> Array<T> children(Group group, Class<T> type)
	{
		Array<T> found = new Array<>();
		for (Actor actor : group.getChildren())
			if (type.isInstance(actor))
				found.add(type.cast(actor));
		return found;
	}

	/** The buy button of the first panel of the given type on the stage. */
	public static LockableButton buyButton(Class<? extends BottomBarBase> panelType)
	{
		BottomBarBase panel = find(panelType);
		for (Actor child : panel.getChildren())
			if (child instanceof LockableButton && panel.isBuyButton((LockableButton) child))
				return (LockableButton) child;
		throw new AssertionError("no buy button");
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
