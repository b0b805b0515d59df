/*
 * Holds one mini-game's progress: last and best score, games played, and a free-form string map.
 */
package com.dalbelia.kimmo.proguard.minigames;

import com.badlogic.gdx.utils.ObjectMap;

public class State {

    public long lastScore = 0;

    public long topScore = 0;

    public long gamesPlayed;

    public ObjectMap<String, String> commonMap = new ObjectMap<>();
}
