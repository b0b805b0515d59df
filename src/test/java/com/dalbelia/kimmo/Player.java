package com.dalbelia.kimmo;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.function.Supplier;

/**
 * Touches the game's stage as a player's finger does: whatever is hit at the point gets touch down and up.
 */
public final class Player
{
	/** Taps the middle of the actor, on the game thread, then lets a third of a second of frames pass. */
	public static void tap(Supplier<Actor> actor)
	{
		tap(actor, 0.5f);
	}

	/** Taps the actor at the given fraction of its width and half its height (a slider's value), then waits. */
	public static void tap(Supplier<Actor> actor, float fx)
	{
		GameHarness.run(() -> tap(actor.get(), fx));
		GameHarness.frames(20);
	}

	private static void tap(Actor actor, float fx)
	{
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() * fx, actor.getHeight() / 2));
		Actor target = stage().hit(p.x, p.y, true);
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp })
		{
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(stage());
			event.setStageX(p.x);
			event.setStageY(p.y);
			target.fire(event);
		}
	}

	/** The first actor on the stage of the given type (on the game thread). */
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

	private static Stage stage()
	{
		for (InputProcessor processor : KimmoGame.inputMultiplexer.getProcessors())
			if (processor instanceof Stage)
				return (Stage) processor;
		throw new AssertionError("no stage takes input");
	}
}
