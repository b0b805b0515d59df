/*
 * A row of ImageButtons that marks the current page of the owning SwatchPager. Exactly one button
 * is checked at a time, and the scroll pane and the pager pick it by index.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

final class IndicatorStrip extends Table {
    private SwatchPager owner;

    private Array<ImageButton> buttons;
    private ImageButton selected;

    IndicatorStrip(SwatchPager owner) {
        this.buttons = new Array<ImageButton>();
        this.owner = owner;
    }

    public final void update(int index) {
        if (selected != null) {
            selected.setChecked(false);
        }
        // Array.get throws if the index is not below the number of buttons, so a page index must
        // have a matching button.
        selected = buttons.get(index);
        selected.setChecked(true);
    }

    public final void rebuildButtons() {
        clear();
        // Each call adds one new button in the owner's style before the row is rebuilt, so the
        // button count equals the number of calls.
        buttons.add(new ImageButton(owner.style));
        int j = 0;
        for (ImageButton btn : buttons) {
            Cell<ImageButton> cell = add(btn);
            // Every button but the last gets a 10-unit right gap; three buttons give two gaps.
            if (j < buttons.size - 1) {
                cell.padRight(10);
            }
            j++;
        }
        // Packing gives the strip its real width, which SwatchPager uses to centre it.
        pack();
    }
}
