// Stand-in for a support-library internal (a remote input's description).
package android.support.a.a;

import android.os.Bundle;

public interface ck
{
	String getResultKey();

	CharSequence getLabel();

	CharSequence[] getChoices();

	boolean getAllowFreeFormInput();

	Bundle getExtras();
}
