/*
 * Ends a track's fade sequence by handing the track to SpikesLogic.removeTrack for pooling and
 * removal.
 */
package com.dalbelia.kimmo.spikes.parts;

final class RemoveTrackTask implements Runnable {
    private Track track;

    RemoveTrackTask(Track track) {
        this.track = track;
    }

    @Override
    public final void run() {
        track.logic.removeTrack(track);
    }
}
