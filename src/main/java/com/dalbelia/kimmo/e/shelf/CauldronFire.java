/*
 * Spine fire animation shown with the cauldron. It starts looping "idle", and Cauldron switches it
 * to "cooking" while a brew runs.
 */
package com.dalbelia.kimmo.e.shelf;

import com.dalbelia.kimmo.widget.SpineWidget;

/** Cauldron fire effect. */
public final class CauldronFire extends SpineWidget {

    public CauldronFire() {
        super("images/cauldron_fire.skel", false);
        setLoopAnimation("idle");
    }

}
