package com.dalbelia.kimmo.proguard.state.professions;

import com.badlogic.gdx.utils.ObjectMap;
import com.dalbelia.kimmo.proguard.enums.PotionType;

public class AlchemyState {
  public int level = 0;
  public int experience = 0;
  /**
   * Keys are lowercase potion type names plus "all", the running total; e.g. two potions of one
   * type and one of another give 2, 1 and all=3.
   */
  public ObjectMap<String, Integer> potionsMade = new ObjectMap<>();

  /** Returns the total quantity of a certain potion type made by the player. */
  public int getPotionsMadeCount(PotionType potionType) {
    String key = getPotionKey(potionType);
    Integer count = potionsMade.get(key);
    return count == null ? 0 : count;
  }

  /** Returns the total quantity of all potions made by the player. */
  public int getAllPotionsMadeCount() {
    Integer count = potionsMade.get("all");
    return count == null ? 0 : count;
  }

  /** Increases by +1 the counter of the specified potion type. */
  public void countPotion(PotionType potionType) {
    String potionKey = getPotionKey(potionType);
    Integer count = potionsMade.get(potionKey);

    if (count == null) {
      potionsMade.put(potionKey, new Integer(1));
    } else {
      potionsMade.put(potionKey, count + 1);
    }

    // Every per-type increment also bumps "all", so the total equals the per-type sum while counts
    // change only here.
    countAll();
  }

  /** Increases by +1 the counter of all potions. */
  private void countAll() {
    Integer totalCount = potionsMade.get("all");

    if (totalCount == null) {
      potionsMade.put("all", new Integer(1));
    } else {
      potionsMade.put("all", totalCount + 1);
    }
  }

  /** Returns a formatted key for the specified potion type for the purpose of saving it to the AlchemyState. */
  private String getPotionKey(PotionType type) {
    return type.name().toLowerCase();
  }
}
