// Stand-in for the tween engine's Timeline under its obfuscated name: a facade over aurelienribon.tweenengine.Timeline.
package a.a;

import aurelienribon.tweenengine.Timeline;

public final class d
{
	final Timeline timeline;

	private d(Timeline timeline)
	{
		this.timeline = timeline;
	}

	public static d ar()
	{
		return new d(Timeline.createSequence());
	}

	public d a(i tween)
	{
		timeline.push(tween.tween);
		return this;
	}

	public d a(int count, float delay)
	{
		timeline.repeat(count, delay);
		return this;
	}

	public d b(int count, float delay)
	{
		timeline.repeatYoyo(count, delay);
		return this;
	}

	public d a(m callback)
	{
		timeline.setCallback((type, source) -> callback.m(type));
		return this;
	}

	/** Stops the timeline; the manager then drops it and returns it to the pool. */
	public void free()
	{
		timeline.kill();
	}
}
