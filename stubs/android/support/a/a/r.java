// Stand-in for a support-library internal (the host whose view android.support.a.a.CompatUtils hands on).
package android.support.a.a;

import android.view.View;

public interface r
{
	View getView();
}
