package com.dalbelia.kimmo.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's EGL, which Robolectric lacks (its EGLImpl is native and javax classes are never shadowed):
 * libGDX's GL ES 2.0 check, AndroidGraphics.checkGL20(), answers as passed; no EGL config is looked for.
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
