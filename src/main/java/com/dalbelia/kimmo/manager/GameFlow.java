/*
 * Routes requests to start a mini game, open a place or go back to the previous screen through
 * static calls that forward to the KimmoGame passed to init. init must run first, because every
 * call goes through the single stored instance.
 */
package com.dalbelia.kimmo.manager;

import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;

public final class GameFlow {

    private KimmoGame delegate;
    private static GameFlow instance;

    private GameFlow(KimmoGame delegate) {
        this.delegate = delegate;
    }

    public static void init(KimmoGame delegate) {
        instance = new GameFlow(delegate);
    }

    public static void openMiniGame(MiniGameType type) {
        instance.delegate.startMiniGame(type);
    }

    public static void openPlace(PlaceType type) {
        instance.delegate.openPlace(type);
    }

    public static void closeCurrent() {
        instance.delegate.restoreScreen();
    }
}
