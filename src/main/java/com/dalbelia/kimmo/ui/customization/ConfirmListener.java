/*
 * Callback ClothPreviewPanel invokes from onToggled to confirm a purchase.
 */
package com.dalbelia.kimmo.ui.customization;

public interface ConfirmListener
{
	void onConfirm();
}
