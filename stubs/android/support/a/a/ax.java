// Stand-in for a support-library internal (the view host that android.support.a.a.CompatUtils implements).
package android.support.a.a;

import android.view.View;

public interface ax
{
	View getView();
}
