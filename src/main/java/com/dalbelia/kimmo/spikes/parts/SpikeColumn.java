/*
 * Side column that slides in with random spikes and back out. show picks distinct slots, takes
 * spikes from the column's own pool and slides slideDistance from origin. hide slides back to
 * origin and then clears through ClearColumnTask. restart drops everything and snaps back to
 * origin.
 */
package com.dalbelia.kimmo.spikes.parts;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.widget.LayoutTable;

public abstract class SpikeColumn extends LayoutTable {
    private boolean fromLeft;
    private float slideDistance;
    /**
     * Updated by setX and setY, so it holds the resting position SpikesLogic gives the column; the
     * slides and restart are measured from it.
     */
    private Vector2 origin;

    private int count;
    private Array<Integer> freeSlots;
    final Array<Spike> spikes;
    private int index;
    private int value;

    private Pool<Spike> pool;

    public SpikeColumn(SpikesLogic logic, boolean fromLeft) {
        this.fromLeft = fromLeft;
        slideDistance = 25;
        origin = new Vector2();
        freeSlots = new Array<Integer>();

        setWidth(25);
        setHeight(600);

        spikes = new Array<Spike>();
        pool = new SpikePool(this);

        // The left column keeps +25 and slides right into view from off the left edge; the right
        // column's value is negated.
        if (!fromLeft) {
            slideDistance = -slideDistance;
        }
    }

    @Override
    public void setX(float x) {
        super.setX(x);

        origin.x = getX();
    }

    @Override
    public void setY(float y) {
        super.setY(y);

        origin.y = getY();
    }

    public final void restart() {
        clear();
        clearSpikes();

        setPosition(origin.x, origin.y);
    }

    public final void show(int bounces) {
        // more spikes as the number of wall hits grows
        if (bounces < 10) {
            count = 3;
        } else if (bounces >= 10 && bounces < 40) {
            count = 4;
        } else {
            count = 5;
        }

        final int amount = count;

        freeSlots.clear();

        // Twelve slots spaced 50 apart (y 0 to 550) fit the 600-high column; removing each picked
        // slot keeps spikes from overlapping.
        for (int i = 0; i < 12; i++) {
            freeSlots.add(i);
        }

        for (int counter = 0; counter < amount; counter++) {
            index = MathUtils.random(0, freeSlots.size-1);
            value = freeSlots.get(index);
            // Identity removal matches because boxed values 0 to 11 come from Integer's shared
            // cache.
            freeSlots.removeValue(value, true);
            Spike spike = pool.obtain();
            spikes.add(spike);
            spike.setY(value*50);

            if (!fromLeft) {
                // Right-column spikes are turned visually and their hitbox tip is set toward the
                // player. The flag survives pool reset, and each column has its own pool.
                spike.setRotation(180);
                spike.pointLeft(false);
            }

            addActor(spike);
        }

        addAction(Actions.sequence(
                Actions.moveTo(origin.x+slideDistance, origin.y, 0.25f)
        ));
    }

    public final void hide() {
        addAction(Actions.sequence(
                Actions.moveTo(origin.x, origin.y, 0.25f),
                Actions.run(new ClearColumnTask(this))
        ));
    }

    final void clearSpikes() {
        for (Spike spike : spikes) {
            spike.remove();
            pool.free(spike);
        }

        spikes.clear();
    }
}
