package com.dalbelia.kimmo.manager;

import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.decor.bath.ShampooBubble;

/**
 * Pools ShampooBubble actors with an initial capacity and free-object maximum of 30, building a
 * fresh bubble whenever none is free.
 */
final class SoapPool extends Pool<ShampooBubble> {
	SoapPool(BathManager manager, int initialCapacity, int max) {
		super(30, 30);
	}

	@Override
	protected final ShampooBubble newObject() {
		return new ShampooBubble();
	}
}
