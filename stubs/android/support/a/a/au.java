// Stand-in for a support-library internal: a transition epicenter callback with no epicenter.
package android.support.a.a;

import android.graphics.Rect;
import android.transition.Transition;

final class au extends Transition.EpicenterCallback
{
	au(aw callback)
	{
	}

	@Override
	public Rect onGetEpicenter(Transition transition)
	{
		return null;
	}
}
