/*
 * Holds the pet's saved state: activity states, level, experience, coins, three need values,
 * adulthood, body colour, worn clothes keyed by string, active static effects, and owned clothes,
 * food and ingredients.
 */
package com.dalbelia.kimmo.proguard.state;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.proguard.enums.PetActivityState;
import com.dalbelia.kimmo.proguard.enums.PetStaticEffect;

public class PetState {
    public PetActivityState lastActivityState;
    public PetActivityState actualActivityState;
    public int level = 0;
    public int experience = 0;
    public long coins = 0;

    /**
     * Unlike level and experience, these three needs have no initializer and start at Java's
     * default of 0.
     */
    public int fun;
    public int energy;
    public int food;

    public boolean isAdult = false;
    public String color = PetBase.defaultColor.toString();

    public ObjectMap<String, ClothState> wornClothes = new ObjectMap<>();
    public Array<PetStaticEffect> staticEffects = new Array<>();

    public ObjectMap<String, Array<Integer>> ownedClothes = new ObjectMap<>();
    public ObjectMap<String, Integer> ownedFood = new ObjectMap<>();
    public ObjectMap<String, Integer> ownedIngredients = new ObjectMap<>();
}
