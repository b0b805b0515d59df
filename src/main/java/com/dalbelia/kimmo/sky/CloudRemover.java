package com.dalbelia.kimmo.sky;

/**
 * Action callback that detaches the cloud's coin when its fall ends.
 */
final class CloudRemover implements Runnable {
	private Cloud cloud;
	
	CloudRemover(Cloud cloud) {
		this.cloud = cloud;
	}
	
	@Override
	public void run() {
		cloud.coin.remove();
	}
}
