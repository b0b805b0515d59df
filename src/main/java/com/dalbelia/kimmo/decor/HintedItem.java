/*
 * Draggable item that shows a translated hint popup until the hint is dismissed. Dismissal is
 * remembered per place in common place state, under the type name plus "_help_clicked", set to
 * "true". showHint and hideHint only add or remove the popup. dismissHint also records the flag,
 * so later constructions skip creating the popup.
 */
package com.dalbelia.kimmo.decor;

import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.notification.TextPopUp;
import com.dalbelia.kimmo.place.room.Place;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.state.PlaceStateManager;

public abstract class HintedItem extends DraggableItem {
    private TextPopUp hintImage;

    public HintedItem(Place place, PlaceObjectType objectType, boolean enabled) {
        super(place, objectType, true);

        // The popup is created only while the flag is unset, so hintImage stays null for hints
        // already dismissed; the null checks below rely on this.
        if (!isHintClicked()) {
                hintImage = new TextPopUp(I18nManager.translate("hint_" + getTypeName()));
                addCentered(hintImage);
        }
    }

    public final void showHint() {
        if (!isHintClicked()) {
            addCentered(hintImage);
            hintImage.toFront();
        }
    }

    public final void hideHint() {
        if (hintImage != null) hintImage.remove();
    }

    public final void dismissHint() {
        if (hintImage != null) {
            hintImage.remove();
            PlaceStateManager.putToCommon(getContext().placeType, hintKey(), "true");
        }
    }

    private boolean isHintClicked() {
        // A missing key counts as not clicked; only the exact string "true" counts as clicked.
        return PlaceStateManager.getCommon(getContext().placeType, hintKey()) != null &&
                PlaceStateManager.getCommon(getContext().placeType, hintKey()).equals("true");
    }

    private String hintKey() {
        return getTypeName() + "_help_clicked";
    }
}
