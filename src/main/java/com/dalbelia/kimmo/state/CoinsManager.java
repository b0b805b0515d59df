/*
 * Keeps the coin balance in the PetState taken from the pet at init, which must run before any
 * other static call because each one reads the single instance. Rewards and added coins raise the
 * balance and refresh the main GUI, while spending lowers it without a refresh. None of these
 * calls saves the profile.
 */
package com.dalbelia.kimmo.state;

import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.TweenFactory;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.proguard.CoinsReward;
import com.dalbelia.kimmo.proguard.state.PetState;

public final class CoinsManager {
    
    private static CoinsManager instance;
    
    private PetState petState;
    
    private CoinsManager(PetBase pet) {
        this.petState = pet.getPetState();
    }
    
    public static void init(PetBase pet) {
        instance = new CoinsManager(pet);
    }
    
    public static void addReward(CoinsReward reward) {        
        instance.petState.coins = instance.petState.coins + reward.getValue();
        GuiManager.updateMainGui();
    }    
    
    public static void addCoins(long coins) {
        instance.petState.coins = instance.petState.coins + coins;
        GuiManager.updateMainGui();
        
        // The event is logged with the label "Daily reward" for every call to this method,
        // whatever the source of the coins.
        TweenFactory.logEvent("Gold", "earn", "Daily reward", coins);
    }
    
    // Never lets the balance drop below zero.
    public static void spendCoins(long coins) {
        // For example, a balance of 30 spending 50 gives -20 here, which the check below resets to
        // 0.
        instance.petState.coins = instance.petState.coins - coins;
        if(instance.petState.coins < 0) {
            instance.petState.coins = 0;
        }
    }
    
    public static boolean canAfford(long coins) {
        // An exact match is affordable: with a balance of 50, canAfford(50) is true and
        // canAfford(51) is false.
        return coins <= instance.petState.coins;
    }
    
    public static long getCoins() {
        return instance.petState.coins; 
    }
}
