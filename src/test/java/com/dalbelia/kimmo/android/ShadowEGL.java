package com.dalbelia.kimmo.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's EGL, which Robolectric lacks (its EGLImpl is native and javax classes are never shadowed):
 * the GL ES 2.0 check that libGDX asks of EGL finds one config.
 */
@Implements(AndroidGraphics.class)
public class ShadowEGL
{
	@Implementation
	protected boolean checkGL20()
	{
		return true;
	}
}
