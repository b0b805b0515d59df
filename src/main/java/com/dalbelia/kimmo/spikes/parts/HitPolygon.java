/*
 * Polygon whose vertices are written directly in the caller's coordinates, either as a four-corner
 * rectangle or as a triangle with its tip at the middle of one side. The update methods replace
 * the vertex array, so one instance can follow a moving actor frame after frame.
 */
package com.dalbelia.kimmo.spikes.parts;

import com.badlogic.gdx.math.Polygon;

/**
 * A convex polygon that can represent either a rectangle or a triangle.
 */
public class HitPolygon extends Polygon {
    public HitPolygon(boolean point, float x, float y, float width, float height) {
        super(triangleVertices(point, x, y, width, height));
    }

    private static float[] triangleVertices(boolean point, float x, float y, float width, float height) {
        float[] vertices = new float[6];

        // Tip on the right: the base is the left edge and the tip sits at mid-height of the right
        // edge. With x=0, y=0, width 25 and height 50 the points are (0,0), (0,50) and (25,25).
        if (point) {
            vertices[0] = x;
            vertices[1] = y;
            vertices[2] = x;
            vertices[3] = y + height;
            vertices[4] = x + width;
            vertices[5] = y + height / 2;
        } else {
            vertices[0] = x;
            vertices[1] = y + height / 2;
            vertices[2] = x + width;
            vertices[3] = y + height;
            vertices[4] = x + width;
            vertices[5] = y;
        }

        return vertices;
    }

    public final void updateTriangle(boolean point, float x, float y, float width, float height) {
        super.setVertices(triangleVertices(point, x, y, width, height));
    }

    public HitPolygon(float x, float y, float width, float height) {
        super(rectangleVertices(x, y, width, height));
    }

    private static float[] rectangleVertices(float x, float y, float width, float height) {
        return new float[] { x, y,
                x + width, y,
                x + width, y + height,
                x, y + height };
    }

    public void updateRectangle(float x, float y, float width, float height) {
        super.setVertices(rectangleVertices(x, y, width, height));
    }
}
