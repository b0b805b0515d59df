/*
 * Pool of PowerUp objects; each new one starts as FASTER_BALL, and PowerUpSpawner sets the real
 * type right after obtaining it.
 */
package com.dalbelia.kimmo.gameplay;

import com.badlogic.gdx.utils.Pool;
import com.dalbelia.kimmo.gameplay.objects.PowerUp;
import com.dalbelia.kimmo.gameplay.objects.PowerUpType;

final class PowerUpPool extends Pool<PowerUp>{
    PowerUpPool(PowerUpSpawner spawner) {
    }

    @Override
    protected PowerUp newObject() {
        return new PowerUp(PowerUpType.FASTER_BALL);
    }
}
