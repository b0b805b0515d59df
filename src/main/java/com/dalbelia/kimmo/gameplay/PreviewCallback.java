package com.dalbelia.kimmo.gameplay;

import a.a.m;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Removes the preview image when called with result 8; any other result is ignored.
 */
final class PreviewCallback implements m {
    private Image img;

    PreviewCallback(PowerUpPreview previewPanel, Image img){
        this.img = img;
    }

    @Override
    public void m(int result) {
        if (result == 8){
            img.remove();
        }
    }
}
