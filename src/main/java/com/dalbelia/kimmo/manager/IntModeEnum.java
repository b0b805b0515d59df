/*
 * Two int mode constants, plus a list of both in declaration order.
 */
package com.dalbelia.kimmo.manager;

public final class IntModeEnum {
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    private static final int[] VALUES = new int[]{1, 2};

    // all constants in declaration order
    public static int[] values() {
        // Cloning stops callers from changing the shared array.
        return VALUES.clone();
    }

    protected IntModeEnum() {
    }
}
