/*
 * A paged swatch view: a PageScrollPane fills the table, and an IndicatorStrip shows the current
 * page. The helpers read the package-private style, pageListener and indicator fields straight
 * from this object. Each addPage adds one indicator button, and scrollToPage queues a scroll that
 * the pane applies in its act.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class SwatchPager extends Table {
    /**
     * Stays null until setPageListener is called. The pane checks for null before using it.
     */
    PageListener pageListener;
    ImageButton.ImageButtonStyle style;
    private PageScrollPane pages;
    IndicatorStrip indicator;

    public SwatchPager(ImageButton.ImageButtonStyle style) {
        this.style = style;
        pages = new PageScrollPane(this);
        add(pages).expand().fillY();
        indicator = new IndicatorStrip(this);
        addActor(indicator);
    }

    public final void addPage(Actor page) {
        pages.addPage(page);
        indicator.rebuildButtons();
        // Re-centres the strip on each add, because rebuilding changes its width.
        indicator.setX((getWidth() / 2) - (indicator.getWidth() / 2));
        // Selects the first indicator when the first page arrives, since no drag has happened yet
        // to select one.
        if (pages.content.getChildren().size == 1) {
            indicator.update(0);
        }
    }

    public final void scrollToPage(int i) {
        pages.scrollPending = true;
        // Page i maps to scroll x i × 800, so page 2 gives 1600. This path does not update the
        // indicator or call the page listener.
        pages.targetScrollX = i * 800f;
    }

    public final void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }
}
