package com.dalbelia.kimmo.desktop;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.dalbelia.kimmo.KimmoGame;

/** Desktop entry point: the game in an 800x480 window, with no ads and no analytics. */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new KimmoGame(null, null), config)
		{
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window)
			{
				return new TiltInput(window);
			}
		};
	}

	/**
	 * Stand-in for the device's tilt sensor on the desktop: the arrow keys tilt the device. With none held it reads the
	 * level tilt (X 6.8, Y 0); Up/Down hold X 2 below/above it, Right/Left hold Y at 1/-1.
	 */
	static class TiltInput extends DefaultLwjgl3Input
	{
		TiltInput(Lwjgl3Window window)
		{
			super(window);
		}

		@Override
		public float getAccelerometerX()
		{
			return 6.8f + (isKeyPressed(Keys.DOWN) ? 2f : 0f) - (isKeyPressed(Keys.UP) ? 2f : 0f);
		}

		@Override
		public float getAccelerometerY()
		{
			return (isKeyPressed(Keys.RIGHT) ? 1f : 0f) - (isKeyPressed(Keys.LEFT) ? 1f : 0f);
		}
	}
}
