package com.dalbelia.kimmo;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;

import org.junit.After;
import org.junit.Before;

/** Each test starts the game on a fresh profile (as on a first run) and stops it afterwards. */
public abstract class FreshGame
{
	@Before
	public void startFresh()
	{
		new FileHandle(new File("data/profile.json")).delete();
		GameHarness.start();
	}

	@After
	public void end()
	{
		GameHarness.stop();
	}
}
