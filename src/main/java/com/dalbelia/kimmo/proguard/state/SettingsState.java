/*
 * Default user settings: sound at 60 percent, music at 70 percent, and the English locale stored
 * as its string form.
 */
package com.dalbelia.kimmo.proguard.state;

import java.util.Locale;

public class SettingsState {
    public int soundsVolumePercentage = 60;
    public int musicVolumePercentage = 70;
    public String locale = Locale.ENGLISH.toString();
}
