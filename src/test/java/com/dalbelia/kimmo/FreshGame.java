package com.dalbelia.kimmo;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.dalbelia.kimmo.proguard.state.Profile;

import java.io.File;

import org.junit.After;
import org.junit.Before;

/** Each test starts the game on a fresh profile (as on a first run) and stops it afterwards. */
public abstract class FreshGame
{
	/** Where the game saves the profile, as Base64 of its JSON. */
	protected static final FileHandle PROFILE = new FileHandle(new File("data/profile.json"));

	@Before
	public void startFresh()
	{
		PROFILE.delete();
		GameHarness.start();
	}

	@After
	public void end()
	{
		GameHarness.stop();
	}

	/** The profile as the game last saved it. */
	protected static Profile savedProfile()
	{
		return new Json().fromJson(Profile.class, Base64Coder.decodeString(PROFILE.readString()));
	}
}
