// Stand-in for one of the tween engine's easing equations under its obfuscated name: Sine.INOUT.
package a.a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Sine;

public final class c
{
	public static final TweenEquation ex = Sine.INOUT;
}
