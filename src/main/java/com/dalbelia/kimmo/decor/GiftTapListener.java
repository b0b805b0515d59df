/*
 * Turns a tap on the gift into its opening sequence, which runs once. The sequence resets
 * rotation, grows the gift over one second, grants the reward, fades over two seconds and then
 * removes the widget.
 */
package com.dalbelia.kimmo.decor;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.dalbelia.kimmo.manager.SoundManager;

final class GiftTapListener extends ActorGestureListener {
    final GiftWidget gift;

    GiftTapListener(GiftWidget gift) {
        this.gift = gift;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        // Listeners are cleared so a second tap cannot restart the sequence, and actions are
        // cleared to stop the looping wobble before rotation is reset.
        gift.clearListeners();
        gift.clearActions();

        SoundManager.playWin();
        gift.particles.start();
        gift.addAction(Actions.sequence(
                Actions.rotateTo(0),
                Actions.scaleTo(1.2f, 1.2f, 1.0f, Interpolation.circle),
                Actions.run(new GiftRewardRunnable(this)),
                Actions.fadeOut(2.0f, Interpolation.circle),
                Actions.run(new GiftRemoveRunnable(this))
        ));
    }
}
