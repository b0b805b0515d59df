/*
 * Holds the table of platform records and looks one up by type.
 */
package com.dalbelia.kimmo.proguard.minigames.platformer.data;

import com.badlogic.gdx.utils.Array;

public class TerrainData {

    public Array<PlatformData> table;

    /**
     * Returns the first entry whose type matches, or the table's first entry when none does.
     */
    public PlatformData getObjectData(int type) {
        for (PlatformData objectData : table) if (objectData.type == type) return objectData;
        return table.first();
    }
}
