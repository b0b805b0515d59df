/*
 * Screen for choosing and buying a variant and tint of a place object; it is the preview panel's
 * confirm, hue and saturation listener. select either picks a new object or, for the same object
 * type, cycles the variant and recolours it. The sliders edit the selected tint, confirm charges
 * coins and stores the version and colour, and the back arrow restores the object and clears the
 * selection.
 */
package com.dalbelia.kimmo.ui.customization;

import com.badlogic.gdx.graphics.Color;
import com.dalbelia.kimmo.decor.PlaceObject;
import com.dalbelia.kimmo.screens.UiListener;
import com.dalbelia.kimmo.proguard.enums.UiType;
import com.dalbelia.kimmo.shop.ObjectColors;
import com.dalbelia.kimmo.shop.ShopPricing;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.state.PlaceStateManager;
import com.dalbelia.kimmo.ui.ArrowScreen;
import com.dalbelia.kimmo.ui.StatusTable;
import com.dalbelia.kimmo.widget.ColorPickListener;
import com.dalbelia.kimmo.widget.HueSatFilter;
import com.dalbelia.kimmo.widget.SaturationListener;

/**
 * This screen shows a status header, back arrow and the cloth preview
 */
public final class CustomizationScreen extends ArrowScreen implements ColorPickListener, SaturationListener, ConfirmListener
{
	/**
	 * Current object, its chosen variant index and its tint, all set together by select.
	 */
	private PlaceObject selected;

	private int variant;

	private HueSatFilter selectedPaint;
	private StatusTable header;
	private ClothPreviewPanel clothPanel;

	public CustomizationScreen(UiListener listener)
	{
		super(UiType.CUSTOMIZATION, listener);

		header = new StatusTable(UiType.CUSTOMIZATION, false);
		clothPanel = new ClothPreviewPanel(this, this, this);

		header.setPosition(getWidth() / 2 - header.getWidth() / 2, getHeight() - header.getHeight());
		clothPanel.setPosition(getWidth() / 2 - clothPanel.getWidth() / 2, 0);

		addActor(header);
		addActor(clothPanel);

		setMainTable(header);
		attachSideActor(clothPanel);
	}

	@Override
	public final void reset()
	{
		selected = null;

		header.update();
		clothPanel.reset();
	}

	@Override
	public final void onArrowClicked()
	{
		// Undoes any unconfirmed preview on the object before the selection is dropped.
		if (selected != null) selected.restore();

		reset();
	}

	@Override
	public final void onConfirm()
	{
		if (selected != null)
		{
			// The price is looked up for the current variant before coins are spent; then the
			// variant and the tint's current colour are saved.
			int price = ShopPricing.placePrice(selected.getContext().placeType, selected.getObjectType(), variant);
			CoinsManager.spendCoins(price);
			PlaceStateManager.setPlaceObjectVersion(selected.getContext().placeType, selected.getObjectType(), variant, selectedPaint.getColor());

			// Re-shows the panel so its requirements and buy state are computed again after the
			// purchase.
			clothPanel.showPlace(selected, variant);

			header.layoutCoins();
		}
	}

	@Override
	public final void onHueChanged(float percent)
	{
		// No tint exists until something has been selected.
		if (selectedPaint != null)
		{
			selectedPaint.setHue(percent);
			clothPanel.setPreviewColor(selectedPaint.getColor());
		}
	}

	@Override
	public final void onSaturationChanged(float percent)
	{
		if (selectedPaint != null)
		{
			// Unlike a hue change, this leaves the preview track colour as it was.
			selectedPaint.setSaturation(percent);
		}
	}

	public final void select(PlaceObject placeObject)
	{
		// Tapping the same object type again cycles its variant, wrapping at versionCount. With 3
		// variants it goes 0, 1, 2, 0.
		if (selected != null && selected.getObjectType() == placeObject.getObjectType())
		{
			if (variant + 1 == ShopPricing.versionCount(selected.getObjectType()))
			{
				variant = 0;
			}
			else
			{
				variant++;
			}
			Color color = ObjectColors.colorFor(selected.getContext().placeType, selected.getObjectType(), variant);
			selectedPaint.applyColor(color);
			selected.placeVersion(selectedPaint.getColor(), variant);
		}
		else
		{
			if (selected != null)
			{
				// Switching to another object first reverts the previous one's preview.
				selected.restore();
			}
			selected = placeObject;
			// A fresh selection starts from the object's stored version.
			variant = selected.getVersion();
			selectedPaint = selected.getTint();
		}
		clothPanel.showPlace(selected, variant);
	}
}
