package com.dalbelia.kimmo.gameplay;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Removes the preview image when called with result COMPLETE; any other result is ignored.
 */
final class PreviewCallback implements TweenCallback {
    private Image img;

    PreviewCallback(PowerUpPreview previewPanel, Image img){
        this.img = img;
    }

    @Override
    public void onEvent(int result, BaseTween<?> source) {
        if (result == COMPLETE){
            img.remove();
        }
    }
}
