/*
 * Plain record of one platformer platform: its type, its id and its tile grid.
 */
package com.dalbelia.kimmo.proguard.minigames.platformer.data;

public class PlatformData {

    public int type;

    public int id;

    public int[][] tiles;
}
