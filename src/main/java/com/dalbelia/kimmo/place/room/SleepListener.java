/*
 * Sleep and wake callbacks; BedroomPlace uses them to dim and undim the room.
 */
package com.dalbelia.kimmo.place.room;

public interface SleepListener {
    public void onSleep();
    public void onWakeUp();
}
