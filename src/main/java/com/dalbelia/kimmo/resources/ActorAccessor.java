package com.dalbelia.kimmo.resources;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Reads and writes animated actor values. Type codes: 1 = x, 2 = y, 3 = x and y,
 * 4 = alpha, 5 = uniform scale.
 */
public class ActorAccessor implements TweenAccessor<Actor> {

    /**
     * @param target Actor whose values are read.
     * @param type Kind of value to copy.
     * @param returnValues Destination array.
     * @return Number of values written, or -1 for an unknown type.
     */
    @Override
    public final int getValues(Actor target, int type, float[] returnValues) {
        int returnValuesCount;

        switch (type) {
            case 1:
                returnValues[0] = target.getX();
                returnValuesCount = 1;
                break;
            case 2:
                returnValues[0] = target.getY();
                returnValuesCount = 1;
                break;
            // Type 3 fills two slots, so returnValues must hold at least two entries.
            case 3:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                returnValuesCount = 2;
                break;
            case 4:
                returnValues[0] = target.getColor().a;
                returnValuesCount = 1;
                break;
            // Only scaleX is read, so a scaleY that differs from it is never reported.
            case 5:
                returnValues[0] = target.getScaleX();
                returnValuesCount = 1;
                break;
            default:
                // The assert fires only with assertions enabled; otherwise the caller just gets
                // -1.
                assert false;
                returnValuesCount = -1;
                break;
        }

        return returnValuesCount;
    }

    /**
     * @param target Actor whose values are set.
     * @param type Kind of value to copy.
     * @param newValues New values array
     */
    @Override
    public final void setValues(Actor target, int type, float[] newValues) {
        switch (type) {
            case 1:
                target.setX(newValues[0]);
                break;
            case 2:
                target.setY(newValues[0]);
                break;
            // Type 3 reads two slots, so newValues must hold at least two entries.
            case 3:
                target.setX(newValues[0]);
                target.setY(newValues[1]);
                break;
            case 4:
                // Alpha is written straight into the Color object that getColor() returns.
                target.getColor().a = newValues[0];
                break;
            case 5:
                // The single value goes to both axes, so type 5 always leaves the scale uniform.
                target.setScale(newValues[0], newValues[0]);
                break;
            default:
                // An unknown type changes nothing unless assertions are enabled.
                assert false;
                break;
        }
    }
}
