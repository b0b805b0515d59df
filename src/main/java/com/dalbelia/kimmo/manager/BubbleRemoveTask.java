/*
 * Runs at the end of a bubble's fade sequence from cleanStep, detaching the bubble from its parent
 * and returning it to the manager's pool.
 */
package com.dalbelia.kimmo.manager;

import com.dalbelia.kimmo.decor.bath.ShampooBubble;

final class BubbleRemoveTask implements Runnable {
	private BathManager manager;
	private ShampooBubble bubble;
	
	BubbleRemoveTask(BathManager manager, ShampooBubble bubble) {
		this.manager = manager;
		this.bubble = bubble;
	}
	
	@Override
	public final void run() {
		bubble.remove();
		manager.bubblePool.free(bubble);
	}
}
