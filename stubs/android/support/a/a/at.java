// Stand-in for a support-library internal: a pre-draw listener that lets the frame draw.
package android.support.a.a;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Map;

final class at implements ViewTreeObserver.OnPreDrawListener
{
	at(View container, Transition enterTransition, View nonExistentView, ax selfSource, Map<String, String> nameOverrides,
			Map<String, View> renamedViews, ArrayList<View> enteringViews, Transition exitTransition)
	{
	}

	@Override
	public boolean onPreDraw()
	{
		return true;
	}
}
