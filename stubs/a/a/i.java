// Stand-in for the tween engine's Tween under its obfuscated name: a facade over aurelienribon.tweenengine.Tween.
package a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenEquation;

public final class i
{
	final Tween tween;

	private i(Tween tween)
	{
		this.tween = tween;
	}

	public static void a(Class<?> type, final l accessor)
	{
		Tween.registerAccessor(type, new TweenAccessor<Object>()
		{
			@Override
			public int getValues(Object target, int tweenType, float[] values)
			{
				return accessor.a(target, tweenType, values);
			}

			@Override
			public void setValues(Object target, int tweenType, float[] values)
			{
				accessor.b(target, tweenType, values);
			}
		});
	}

	public static i a(Object target, int tweenType, float duration)
	{
		return new i(Tween.to(target, tweenType, duration));
	}

	public i c(float target)
	{
		tween.target(target);
		return this;
	}

	public i b(float targetX, float targetY)
	{
		tween.target(targetX, targetY);
		return this;
	}

	public i a(TweenEquation equation)
	{
		tween.ease(equation);
		return this;
	}

	public i a(m callback)
	{
		tween.setCallback((type, source) -> callback.m(type));
		return this;
	}
}
