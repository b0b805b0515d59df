// Stand-in for a support-library internal (the source of a notification builder).
package android.support.a.a;

import android.app.Notification;

public interface bd
{
	Notification.Builder U();
}
