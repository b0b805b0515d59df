/*
 * Callbacks through which segments and the player report game events.
 */
package com.dalbelia.kimmo.d.platformer.objects;

public interface PlatformerListener {
    public void onSegmentPassed(PlatformSegment segment);
    
    public void onPlayerFell();

    public void onCoinCollected();

    public void onWolfHit();

    public void onTrapHit();
}
