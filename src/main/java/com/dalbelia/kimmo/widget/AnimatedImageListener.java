/*
 * Called from AnimatedImage.act when an image's play has ended.
 */
package com.dalbelia.kimmo.widget;

public interface AnimatedImageListener
{
	void onAnimationFinished(AnimatedImage image);
}
