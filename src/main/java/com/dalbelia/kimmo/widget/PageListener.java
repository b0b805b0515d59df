/*
 * Receives the page index that PageScrollPane computes after a drag settles.
 */
package com.dalbelia.kimmo.widget;

public interface PageListener {
    public void onPageSelected(int page);
}
