/*
 * Called by CountdownWidget once its time runs out, and again only after a restart.
 */
package com.dalbelia.kimmo.widget;

public interface CountdownListener
{
	void complete();
}
