/*
 * Shows text in a small white centered label over a translucent black background. Text wider than
 * 250 wraps at 250, and the box is padded 20 across and 40 down around the label.
 */
package com.dalbelia.kimmo.notification;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.dalbelia.kimmo.manager.TextureCache;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class TextPopUp extends LayoutTable {

    private Label messageLabel;

    public TextPopUp(String text) {
        messageLabel = new Label(text, CompatUtils.createSmallLabelStyle(Color.WHITE));
        messageLabel.setAlignment(Align.center);

        // Only text wider than 250 wraps; pack then recomputes the height for the wrapped lines.
        if (messageLabel.getWidth() > 250f) {
            messageLabel.setWrap(true);
            messageLabel.setWidth(250f);
            messageLabel.pack();
            messageLabel.setWidth(250f); // Restore the wrap width after pack()
        }

        // e.g. a 300-wide line wraps to 250, giving a box 270 wide.
        setSize(messageLabel.getWidth() + 20, messageLabel.getHeight() + 40);

        Image background = TextureCache.createImage((int) getWidth(), (int) getHeight(), 12);
        // The background is tinted black at 70% opacity. It is added before the label so the label
        // draws over it.
        background.setColor(0, 0, 0, 0.7f);
        addActor(background);

        addCentered(messageLabel);
    }

    /**
     * dim and undim are overridden as no-ops, so this popup ignores those calls.
     */
    @Override
    public final void dim() {
        // Do nothing
    }

    @Override
    public final void undim() {
        // Do nothing
    }
}
