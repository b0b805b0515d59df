package com.dalbelia.kimmo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.dalbelia.kimmo.screens.UiManager;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the real game, as a launcher builds it, in a headless application with the real assets. The headless backend has
 * no GL, so a GL stand-in answers every call (shaders compile, programs link, each id is 1).
 */
public final class GameHarness
{
	public static KimmoGame game;
	private static HeadlessApplication app;
	private static final AtomicReference<Throwable> failure = new AtomicReference<>();

	public static KimmoGame start()
	{
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGetShaderiv") || method.getName().equals("glGetProgramiv"))
						((IntBuffer) args[2]).put(0, 1);
					Class<?> type = method.getReturnType();
					return type == int.class ? Integer.valueOf(1) : type == String.class ? "" : type == boolean.class ? Boolean.FALSE : null;
				});
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> failure.set(error));
		failure.set(null);
		game = new KimmoGame(null, null);
		app = new HeadlessApplication(game, new HeadlessApplicationConfiguration());
		// The game also asks Gdx.graphics for its GL, which the headless graphics leave null, and for the window's
		// size, which they give as 0x0: the desktop's 800x480 stands in.
		Graphics graphics = Gdx.graphics;
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class },
				(proxy, method, args) -> method.getName().equals("getGL20") ? Gdx.gl20 : method.getName().equals("getWidth") ? 800
						: method.getName().equals("getHeight") ? 480 : method.invoke(graphics, args));
		run(() -> game.resize(800, 480));
		for (int i = 0; i < 600 && !(game.getScreen() instanceof UiManager); i++)
			frames(1);
		if (!(game.getScreen() instanceof UiManager))
			throw new AssertionError("the game did not finish loading");
		return game;
	}

	/** Runs the work on the game's thread, between frames, and waits for it. */
	public static void run(Runnable work)
	{
		AtomicReference<Throwable> error = new AtomicReference<>();
		CountDownLatch done = new CountDownLatch(1);
		app.postRunnable(() -> {
			try
			{
				work.run();
			}
			catch (Throwable t)
			{
				error.set(t);
			}
			done.countDown();
		});
		try
		{
			if (!done.await(20, TimeUnit.SECONDS))
				throw new AssertionError("the game stopped", failure.get());
		}
		catch (InterruptedException e)
		{
			throw new AssertionError(e);
		}
		if (error.get() != null)
			throw new AssertionError(error.get());
	}

	/** Lets the game render the given number of frames (about 60 a second). */
	public static void frames(int count)
	{
		for (int i = 0; i < count; i++)
			run(() -> {});
	}

	/** Ends the application as the backend does: pause, then dispose. */
	public static void stop()
	{
		Thread loop = findLoop();
		app.exit();
		try
		{
			if (loop != null)
				loop.join(20000);
		}
		catch (InterruptedException e)
		{
			throw new AssertionError(e);
		}
		if (failure.get() != null)
			throw new AssertionError(failure.get());
	}

	private static Thread findLoop()
	{
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().equals("HeadlessApplication") && thread.isAlive())
				return thread;
		return null;
	}
}
