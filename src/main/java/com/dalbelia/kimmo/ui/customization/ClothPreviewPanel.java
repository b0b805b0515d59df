/*
 * Bottom bar that previews a place object for purchase. showPlace clears the bar, then fills in a
 * translated title, the price requirements, and two sliders set from the object's current tint.
 * Buying is enabled only when the requirements are met. Toggling the buy control forwards to the
 * ConfirmListener, and slider input goes to the listeners given to the constructor.
 */
package com.dalbelia.kimmo.ui.customization;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import android.support.a.a.CompatUtils;
import com.dalbelia.kimmo.decor.PlaceObject;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.proguard.Requirement;
import com.dalbelia.kimmo.shop.ShopPricing;
import com.dalbelia.kimmo.ui.BottomBar;
import com.dalbelia.kimmo.widget.ButtonClickListener;
import com.dalbelia.kimmo.widget.ColorPickListener;
import com.dalbelia.kimmo.widget.ColorSlider;
import com.dalbelia.kimmo.widget.NameLabel;
import com.dalbelia.kimmo.widget.SaturationListener;

public final class ClothPreviewPanel extends BottomBar implements ButtonClickListener
{
	private NameLabel hueSlider;
	private ColorSlider valueSlider;
	private ConfirmListener listener;

	public ClothPreviewPanel(ConfirmListener listener, ColorPickListener colorPickListener, SaturationListener saturationListener)
	{
		this.listener = listener;

		hueSlider = new NameLabel(colorPickListener);
		valueSlider = new ColorSlider(saturationListener);

		// Centres the first slider on the three-quarter mark of the bar's width, 20 below its top;
		// with a width of 800 its centre sits at x 600.
		hueSlider.setPosition((getWidth() / 2) + (getWidth() / 4) - hueSlider.getWidth() / 2, getHeight() - 20 - hueSlider.getHeight());
		// The second slider keeps the same x and sits under the first with a 20 gap.
		valueSlider.setPosition(hueSlider.getX(), hueSlider.getY() - valueSlider.getHeight() - 20);

		setTouchable(Touchable.enabled);
		addListener(new GestureLogListener());
	}

	@Override
	public void onToggled()
	{
		listener.onConfirm();
	}

	@Override
	public void reset()
	{
		titleLabel.remove();
		hueSlider.remove();
		valueSlider.remove();

		if (requirementsTable != null) requirementsTable.remove();

		// After reset the bar is empty and buying stays disabled until showPlace decides
		// otherwise.
		setBuyDisabled(true);
	}

	public final void showPlace(PlaceObject place, int version)
	{
		reset();

		setTitle(new StringBuilder()
						.append(I18nManager.translate("place_set_" + version ))
						.append(" ")
						.append(I18nManager.translate(place.getObjectType().name().toLowerCase()))
						.toString()
		);

		Array<Requirement> reqs = ShopPricing.placeRequirements(place.getContext().placeType, place.getObjectType(), version);
		setRequirements(reqs);

		// The slider fractions come from the first and second HSV components of the tint colour.
		hueSlider.setFraction(CompatUtils.toHsv(place.getTint().getColor())[0]);
		valueSlider.setFraction(CompatUtils.toHsv(place.getTint().getColor())[1]);
		valueSlider.setTrackColor(place.getTint().getColor());

		// reset removes both sliders, so they are added back here; the two are always added and
		// removed together, so checking one is enough.
		if (!hasChild(hueSlider))
		{
			addActor(hueSlider);
			addActor(valueSlider);
		}

		if (ShopPricing.areRequirementsMet(reqs))
		{
			setBuyDisabled(false);
		}
		else
		{
			setBuyDisabled(true);
		}
	}

	public final void setPreviewColor(Color color)
	{
		valueSlider.setTrackColor(color);
	}
}
