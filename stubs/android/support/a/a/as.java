// Stand-in for a support-library internal: a transition epicenter fixed to the given bounds.
package android.support.a.a;

import android.graphics.Rect;
import android.transition.Transition;

final class as extends Transition.EpicenterCallback
{
	private final Rect epicenter;

	as(Rect epicenter)
	{
		this.epicenter = epicenter;
	}

	@Override
	public Rect onGetEpicenter(Transition transition)
	{
		return epicenter;
	}
}
