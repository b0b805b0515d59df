// Stand-in for the tween engine's TweenManager under its obfuscated name: a facade over aurelienribon.tweenengine.TweenManager.
package a.a;

import aurelienribon.tweenengine.TweenManager;

public final class o
{
	private final TweenManager manager = new TweenManager();

	public void update(float delta)
	{
		manager.update(delta);
	}

	public o a(i tween)
	{
		manager.add(tween.tween);
		return this;
	}

	public o a(d timeline)
	{
		manager.add(timeline.timeline);
		return this;
	}

	public o add(d timeline)
	{
		return a(timeline);
	}

	public void e(Object target)
	{
		manager.killTarget(target);
	}
}
