/*
 * A settings row that pairs an on/off checkbox with a volume slider for sounds or music. It keeps
 * the two controls in step and sends each change to the matching audio manager and to the stored
 * profile percentage. Both constructors call init first because they add toggle and slider to the
 * table right after it.
 */
package com.dalbelia.kimmo.ui.settings;

import com.dalbelia.kimmo.manager.MusicManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.proguard.enums.SoundsType;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.widget.CheckChangeListener;
import com.dalbelia.kimmo.widget.LabeledCheckBox;
import com.dalbelia.kimmo.widget.LayoutTable;
import com.dalbelia.kimmo.widget.Slider;
import com.dalbelia.kimmo.widget.SliderListener;

public final class AudioSettingRow extends LayoutTable implements SliderListener, CheckChangeListener {
  private SoundsType type;
  private Slider slider;
  private LabeledCheckBox toggle;

  public AudioSettingRow(SoundsType type, int defaultValue) {
    super();
    this.type = type;
    init(defaultValue);
    add(toggle).left().padRight(20);
    add(slider).fillX().right();
    pack();
  }

  public AudioSettingRow(SoundsType type, int defaultValue, float rowWidth) {
    super();
    this.type = type;
    init(defaultValue);
    add(toggle).left().padRight(20);
    // The spacer makes the row span rowWidth, e.g. 400 - 100 - 200 - 20 = 80. It goes negative if
    // the parts are wider.
    add().width(rowWidth - toggle.getWidth() - slider.getWidth() - 20);
    add(slider);
    pack();
  }

  // ==================
  // EVENTS
  // ==================

  @Override
  public final void onCheckChanged(boolean checked) {
    // Checking sets full volume 100 and unchecking mutes to 0. The slider is moved to match, and
    // the volume is applied directly.
    if (checked) {
      slider.setValue(100);
      applyVolume(100);
    } else {
      slider.setValue(0);
      applyVolume(0);
    }
  }

  @Override
  public final void onValueChanged(final int value) {
    // A zero value unchecks the box and any other value checks it. The isChecked guards skip
    // setting a state the box already has.
    if (value == 0) {
      if (toggle.isChecked()) toggle.setChecked(false);
    } else {
      if (!toggle.isChecked()) toggle.setChecked(true);
    }
    applyVolume(value);
  }

  // =================
  // PRIVATE IMPL.
  // =================

  private void applyVolume(int value) {
    // A SoundsType value other than these two cases changes nothing.
    switch(type) {
      case SOUNDS:
        SoundManager.setVolume(value);
        ProfileManager.setSoundsVolumePercentage(value);
        break;
      case MUSIC:
        MusicManager.setVolumeLevel(value);
        ProfileManager.setMusicVolumePercentage(value);
        break;
    }
  }

  private void init(int defaultValue) {
    // The box starts checked only for a positive default value, and its caption is the type's
    // constant name in lower case.
    toggle = new LabeledCheckBox(defaultValue > 0, type.name().toLowerCase());
    toggle.setListener(this);

    slider = new Slider(defaultValue);
    slider.setListener(this);
  }
}
