/*
 * Player paddle that can grow for a limited time. activateBig swaps in the big texture, resizes to
 * it and starts a timer. act advances the timer, warns the listener once at 8.5 and reverts at 10.
 * revertToNormal restores the texture and size, and restart does the same if growth is active.
 */
package com.dalbelia.kimmo.gameplay.objects;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.dalbelia.kimmo.game.GameObject;
import com.dalbelia.kimmo.gameplay.PowerUpListener;
import com.dalbelia.kimmo.resources.AtlasManager;

public final class Paddle extends GameObject {

    private TextureRegionDrawable normalDrawable;
    private TextureRegionDrawable bigDrawable;

    private boolean bigActive;
    private boolean bigWarned;
    private float bigTimer;

    private PowerUpListener listener;

    public Paddle(PowerUpListener listener) {
        super("paddle_normal");
        this.listener = listener;
        bigActive = false;
        // Keeps the starting texture so revertToNormal can restore it.
        normalDrawable = (TextureRegionDrawable) getDrawable();
        bigDrawable = new TextureRegionDrawable(AtlasManager.findRegion("paddle_big"));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (bigActive){
            bigTimer += delta;
            // Warns once, 1.5 before the 10 limit; bigWarned stops the warning from repeating
            // every frame.
            if (bigTimer >= 8.5F && !bigWarned){
                listener.onPowerUpEnding(PowerUpType.LONGER_PADDLE);
                bigWarned = true;
            }
            if (bigTimer >= 10F){
                revertToNormal();
            }
        }
    }

    /**
     * Picking it up again while active resets the timer, giving a full ten more seconds and a
     * fresh warning.
     */
    public void activateBig(){
        bigActive = true;
        bigWarned = false;
        bigTimer = 0F;
        setDrawable(bigDrawable);
        // The bounds follow the texture size, so catching power-ups and ball bounces use the wider
        // paddle.
        setSize(bigDrawable.getRegion().getRegionWidth(), bigDrawable.getRegion().getRegionHeight());
    }

    private void revertToNormal(){
        bigTimer = 0F;
        bigActive = false;
        setDrawable(normalDrawable);
        setSize(normalDrawable.getRegion().getRegionWidth(), normalDrawable.getRegion().getRegionHeight());
    }

    public void restart() {
        if (bigActive){
            revertToNormal();
        }
    }
}
