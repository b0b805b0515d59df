/*
 * Queued after a column's hide slide: returns its spikes to the pool, then clears the column
 * itself.
 */
package com.dalbelia.kimmo.spikes.parts;

final class ClearColumnTask implements Runnable {
    private SpikeColumn column;

    ClearColumnTask(SpikeColumn column) {
        this.column = column;
    }

    @Override
    public final void run() {
        column.clearSpikes();
        column.clear();
    }
}
