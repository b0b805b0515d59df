package com.dalbelia.kimmo.manager;

/**
 * Maps an IntModeEnum value (at index value - 1) to its tween case in TweenFactory.
 */
final class TweenSwitchMap {
	static final int[] cases = new int[IntModeEnum.values().length];

	static {
		cases[IntModeEnum.FIRST - 1] = 1;
		cases[IntModeEnum.SECOND - 1] = 2;
	}
}
