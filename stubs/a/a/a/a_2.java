// Stand-in for one of the tween engine's easing equations under its obfuscated name: Linear.INOUT.
package a.a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Linear;

public final class a_2
{
	public static final TweenEquation ew = Linear.INOUT;
}
