package com.dalbelia.kimmo.gameplay;

import com.dalbelia.kimmo.gameplay.objects.PowerUp;
import com.dalbelia.kimmo.gameplay.objects.PowerUpType;

/**
 * onPowerUp applies a collected power-up. onPowerUpEnding shows its type on the preview.
 */
public interface PowerUpListener
{
    void onPowerUp(PowerUp powerUp);
    void onPowerUpEnding(PowerUpType type);
}
