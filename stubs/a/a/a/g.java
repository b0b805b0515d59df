// Stand-in for one of the tween engine's easing equations under its obfuscated name: Quad.INOUT.
package a.a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Quad;

public final class g
{
	public static final TweenEquation ez = Quad.INOUT;
}
