/*
 * Callback interface with a single refresh hook, which KimmoGame hands to AdTimer.
 */
package com.dalbelia.kimmo;

public interface Refreshable {

    void refresh();
}
