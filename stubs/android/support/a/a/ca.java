// Stand-in for a support-library internal (a notification action's description).
package android.support.a.a;

import android.app.PendingIntent;
import android.os.Bundle;

public interface ca
{
	int W();

	CharSequence getTitle();

	PendingIntent X();

	ck[] Z();

	Bundle getExtras();

	boolean Y();
}
