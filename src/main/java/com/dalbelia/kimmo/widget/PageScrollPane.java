/*
 * Scrolls a row of pages held in a content table and snaps to a page when a user gesture ends. act
 * runs one of two paths. A programmatic scroll set by SwatchPager through scrollPending and
 * targetScrollX is applied each frame until it takes hold. Otherwise a finished pan, drag or fling
 * triggers the snap, which updates the owner's indicator and calls its page listener.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

final class PageScrollPane extends ScrollPane {
    Table content;

    private SwatchPager owner;

    public PageScrollPane(SwatchPager owner) {
        // The widget is attached after construction because content is created only after the
        // super call.
        super(null);
        this.owner = owner;
        content = new Table();
        setWidget(content);
    }

    /**
     * Both fields are written by SwatchPager.scrollToPage. While a scroll is pending, the snap
     * logic is skipped.
     */
    boolean scrollPending;
    float targetScrollX;
    private boolean wasDragging = false;

    @Override
    public final void act(float delta) {
        super.act(delta);
        if (scrollPending) {
            setScrollX(targetScrollX);
            // The pending flag clears only once the scroll position reads back exactly as the
            // target.
            if (getScrollX() == targetScrollX) {
                scrollPending = false;
            }
        } else {
            // The snap runs once, on the first frame after a gesture stops, because wasDragging is
            // cleared here.
            if (wasDragging && !isPanning() && !isDragging() && !isFlinging()) {
                wasDragging = false;
                final float visualScrollWidth = getWidth();
                final float scrollX = getScrollX();
                final float maxScrollX = getMaxX();
                float pageX = 0, pageWidth = 0;
                Array<Actor> children = content.getChildren();
                if (children.size > 0) {
                    int i = 0;
                    final int len = children.size;
                    Actor child = null;
                    while (i < len) {
                        child = children.get(i);
                        pageX = child.getX();
                        pageWidth = child.getWidth();

                        // The loop stops at the first page whose midpoint lies beyond scrollX. If
                        // none does, it keeps the last page. With 800-wide pages and scrollX 1000,
                        // page 0's midpoint at 400 is passed, and page 1's at 1200 stops the loop
                        // with pageX 800.
                        if (scrollX < (pageX + pageWidth * 0.5)) {
                            break;
                        }
                        i++;
                    }

                    // The reported index ignores the loop. It is scrollX divided by the first
                    // page's width and rounded, so 1000 / 800 = 1.25 gives 1.
                    i = Math.round(scrollX / children.get(0).getWidth());
                    owner.indicator.update(i);


                    // Centres the chosen page in the viewport. A viewport 800 wide and a page 800
                    // wide give targetX = pageX.
                    final float targetX = pageX - (visualScrollWidth - pageWidth) / 2;
                    setScrollX(MathUtils.clamp(targetX, 0, maxScrollX));
                    if (owner.pageListener != null) {
                        owner.pageListener.onPageSelected(i);
                    }
                }

            } else if (isPanning() || isDragging() || isFlinging()) {
                // Any motion arms the snap for the frame in which motion stops.
                wasDragging = true;
            }
        }
    }

    public final void addPage(Actor page) {
        // The cell is fixed to the page's current size, so the page must already have its size
        // when it is added.
        content.add(page).width(page.getWidth()).height(page.getHeight());
    }
}
