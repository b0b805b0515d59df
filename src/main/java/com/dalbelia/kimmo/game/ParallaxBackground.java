/*
 * Endlessly scrolling background of three layers, each drawn by two side-by-side copies of one
 * atlas region. Each frame, layer 1 moves by speed times delta, and layers 2 and 3 move twice and
 * three times as far. A copy that has moved a full width off the left edge is moved to just behind
 * its partner. slowDown and restart change the shared speed.
 */
package com.dalbelia.kimmo.game;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class ParallaxBackground extends LayoutTable {
    /**
     * Pixels per second; negative values move the layers left.
     */
    private float initialSpeed = -50;
    private float speed = initialSpeed;
    private float minSpeed = -50;

    private float dx, dx2, dx3;

    private Image layer1A, layer1B;
    private Image layer2A, layer2B;
    private Image layer3A, layer3B;

    public ParallaxBackground(float width, String textureRegionName) {
        layer1A = new Image(AtlasManager.findRegion(textureRegionName + "_z1"));
        layer1B = new Image(layer1A.getDrawable());

        layer2A = new Image(AtlasManager.findRegion(textureRegionName + "_z2"));
        layer2B = new Image(layer2A.getDrawable());

        layer3A = new Image(AtlasManager.findRegion(textureRegionName + "_z3"));
        layer3B = new Image(layer3A.getDrawable());

        //container
        setWidth(layer1A.getWidth());
        setHeight(layer1A.getHeight());

        //layer 1
        addActor(layer1A);
        layer1B.setX(layer1A.getX() + getWidth() - 1);//overlaps the first copy by one pixel
        addActor(layer1B);

        //layer 2
        addActor(layer2A);
        layer2B.setX(layer2A.getX() + getWidth() - 1);
        addActor(layer2B);

        //layer 3
        addActor(layer3A);
        layer3B.setX(layer3A.getX() + getWidth() - 1);
        addActor(layer3B);
    }

    @Override
    public final void act(float delta) {
        // Example: speed -50 and delta 0.02 give steps of -1, -2 and -3 pixels for layers 1, 2 and
        // 3.
        dx = speed * delta;
        dx2 = 2 * dx;
        dx3 = 3 * dx;

        //layer 1
        layer1A.setX(layer1A.getX() + dx);
        layer1B.setX(layer1B.getX() + dx);
        // Once copy A is a full width off to the left, it jumps to one pixel short of B's right
        // edge, so the pair stays seamless.
        if (layer1A.getX() <= -getWidth()) {
            layer1A.setX(layer1B.getX() + getWidth() - 1);
        }
        if (layer1B.getX() <= -getWidth()) {
            layer1B.setX(layer1A.getX() + getWidth() - 1);
        }

        //layer 2
        layer2A.setX(layer2A.getX() + dx2);
        layer2B.setX(layer2B.getX() + dx2);
        if (layer2A.getX() <= -getWidth()) {
            layer2A.setX(layer2B.getX() + getWidth() - 1);
        }
        if (layer2B.getX() <= -getWidth()) {
            layer2B.setX(layer2A.getX() + getWidth() - 1);
        }

        //layer 3
        layer3A.setX(layer3A.getX() + dx3);
        layer3B.setX(layer3B.getX() + dx3);
        if (layer3A.getX() <= -getWidth()) {
            layer3A.setX(layer3B.getX() + getWidth() - 1);
        }
        if (layer3B.getX() <= -getWidth()) {
            layer3B.setX(layer3A.getX() + getWidth() - 1);
        }

        super.act(delta);
    }
    
    public final void slowDown(float value) {
        // Speed can't rise above minSpeed: from -80, slowDown(20) gives -60, and a second call
        // gives -40, which is clamped to -50.
        speed += value;
        if(speed > minSpeed) {
            speed = minSpeed;
        }
    }
    
    public final void restart() {
        speed = initialSpeed;
    }
}
