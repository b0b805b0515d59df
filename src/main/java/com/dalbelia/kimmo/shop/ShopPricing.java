/*
 * Turns shop choices into coin prices and requirement lists, then checks those lists against
 * current game state. The cloth and place price methods supply the COINS entry at the head of
 * their requirement lists. Owned items (per CompatUtils.isClothOwned or
 * PlaceStateManager.ownPlaceObject) cost a flat 50, except BRUSH. isRequirementMet compares one
 * entry against CoinsManager, PetController, AlchemyManager or FitnessManager, and
 * areRequirementsMet applies it across a list.
 */
package com.dalbelia.kimmo.shop;

import core.api.Marker;

import android.support.a.a.CompatUtils;
import com.badlogic.gdx.utils.Array;
import com.dalbelia.kimmo.alchemy.AlchemyManager;
import com.dalbelia.kimmo.fitness.FitnessManager;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.Requirement;
import com.dalbelia.kimmo.proguard.enums.ClothType;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.enums.RequirementType;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.state.PlaceStateManager;
import com.dalbelia.kimmo.l.shop.items.ShopItemActor;
import com.dalbelia.kimmo.ui.cloth.color.ClothColor;

/**
 * Determines prices and requirements for items in the shop.
 */
public class ShopPricing implements Marker {

    /**
     * SOAP, SPONGE, BRUSH, BARBELLS and PUNCHING_BAG have one version; every other type has six,
     * numbered 0 to 5.
     */
    public static int versionCount(PlaceObjectType clickedObjectType) {
        switch (clickedObjectType) {
            case SOAP:
            case SPONGE:
            case BRUSH:
            case BARBELLS:
            case PUNCHING_BAG:
                return 1;
            default:
                return 6;
        }
    }

    /**
     * When isClothOwned is true the price is a flat 50. Otherwise version -1 is free and version n costs
     * 100*(n+1), e.g. version 2 costs 300.
     */
    public static int clothPrice(ClothType clothType, int version) {
        return CompatUtils.isClothOwned(clothType, version)
                ? 50
                : version == -1 ? 0 : 100 * (version + 1);
    }

    /**
     * BRUSH is checked first, so it costs 1000 whether owned or not. Otherwise an owned object
     * costs 50, version -1 is free, and version n costs 200*(n+1), e.g. version 3 costs 800.
     */
    public static int placePrice(PlaceType placeType, PlaceObjectType objectType, int version) {
        return objectType == PlaceObjectType.BRUSH
                ? 1000
                : PlaceStateManager.ownPlaceObject(placeType, objectType, version)
                ? 50
                : version == -1 ? 0 : 200 * (version + 1);
    }

    /**
     * Types other than FOOD and BOTTLE cost 0. With parseVersion(name) = 2, a FOOD costs 30 and a BOTTLE
     * costs 150.
     */
    public static long shopItemPrice(ShopItemActor shopItem) {
        long out = 0;

        switch (shopItem.itemType) {
            case FOOD:
                out = 10 * (CompatUtils.parseVersion(shopItem.name) + 1);
                break;
            case BOTTLE:
                out = 50 * (CompatUtils.parseVersion(shopItem.name) + 1);
        }

        return out;
    }

    /**
     * A requirement is met when the matching current value is at least requirement.value, so
     * equality passes: with 100 coins, a COINS requirement of 100 is met.
     */
    public static boolean isRequirementMet(Requirement requirement) {
        boolean isRequirementMet = true;

        switch (requirement.type) {
            case COINS:
                if (CoinsManager.getCoins() < requirement.value) {
                    isRequirementMet = false;
                }
                break;
            case PET:
                if (PetController.getLevel() < requirement.value) {
                    isRequirementMet = false;
                }
                break;
            case ALCHEMY:
                if (AlchemyManager.getLevel() < requirement.value) {
                    isRequirementMet = false;
                }
                break;
            case FITNESS:
                if (FitnessManager.getLevel() < requirement.value) {
                    isRequirementMet = false;
                }
                break;
            default:
                // Any type other than COINS, PET, ALCHEMY and FITNESS throws here rather than
                // being counted as met or unmet.
                throw new RuntimeException("No such requirement.");
        }

        return isRequirementMet;
    }

    /**
     * Stops at the first unmet entry, so later entries, including ones that would throw, are never
     * checked. An empty array yields true.
     */
    public static boolean areRequirementsMet(Array<Requirement> requirements) {
        boolean areRequirementsMet = true;

        for (Requirement requirement : requirements) {
            if (!isRequirementMet(requirement)) {
                areRequirementsMet = false;
                break;
            }
        }

        return areRequirementsMet;
    }

    /**
     * Only BOTTLE and FOOD get entries; any other itemType returns an empty list, which
     * areRequirementsMet treats as met.
     */
    public static Array<Requirement> shopItemRequirements(ShopItemActor shopItem) {
        Array<Requirement> requirements = new Array<>();
        int version;

        switch (shopItem.itemType) {
            case BOTTLE:
                version = CompatUtils.parseVersion(shopItem.name);
                // Bottle versions 1, 2 and 3 need 100, 150 and 1000 coins and alchemy levels 30,
                // 60 and 100. Any other version, such as 0, needs 20 coins and alchemy level 0.
                requirements.add(new Requirement(
                        version == 1 ? 100 : version == 2 ? 150 : version == 3 ? 1000 : 20,
                        RequirementType.COINS));
                requirements.add(new Requirement(
                        version == 1 ? 30 : version == 2 ? 60 : version == 3 ? 100 : 0,
                        RequirementType.ALCHEMY));
                break;
            case FOOD:
                version = CompatUtils.parseVersion(shopItem.name);

                // Price, in coins.
                int price = 10 * (version < 3 ? 1 : version >= 3 && version < 6 ? 2 : 3);
                // The coin amount is 10 for versions below 3, 20 for versions 3 to 5 and 30 from 6
                // up, e.g. version 4 needs 20.
                requirements.add(new Requirement(price, RequirementType.COINS));

                // Pet level uses the same tiers as the coin amount, giving 0, 5 and 10, so version
                // 7 needs 30 coins and pet level 10.
                int petLevel = version < 3 ? 0 : version >= 3 && version < 6 ? 5 : 10;
                requirements.add(new Requirement(petLevel, RequirementType.PET));

                break;
            default:
        }

        return requirements;
    }

    public static Array<Requirement> placeRequirements(PlaceType placeType, PlaceObjectType objectType, int version) {
        Array<Requirement> requirements = new Array<>();

        requirements.add(new Requirement(placePrice(placeType, objectType, version), RequirementType.COINS));

        int petLevelRequired;

        if (version == 0) {
            petLevelRequired = 0;
        } else {
            // Any version other than 0 needs 10 per version plus an offset for the place: ROOM 8,
            // KITCHEN 6, BATHROOM 4, GYM 2, and 0 for other places. For example, KITCHEN version 2
            // needs pet level 26.
            petLevelRequired = 10 * version;

            switch (placeType) {
                case ROOM:
                    petLevelRequired += 8;
                    break;
                case BATHROOM:
                    petLevelRequired += 4;
                    break;
                case GYM:
                    petLevelRequired += 2;
                    break;
                case KITCHEN:
                    petLevelRequired += 6;
                    break;
                default:
            }
        }

        requirements.add(new Requirement(petLevelRequired, RequirementType.PET));

        // Versions 2, 3 and 4 each add one skill entry: alchemy 60, fitness 60 and alchemy 30
        // respectively.
        if (version == 2) {
            requirements.add(new Requirement(60, RequirementType.ALCHEMY));
        }
        if (version == 3) {
            requirements.add(new Requirement(60, RequirementType.FITNESS));
        }
        if (version == 4) {
            requirements.add(new Requirement(30, RequirementType.ALCHEMY));
        }

        return requirements;
    }

    public static Array<Requirement> clothRequirements(ClothColor clothColor) {
        Array<Requirement> requirements = new Array<>();

        requirements.add(new Requirement(clothPrice(clothColor.clothType, clothColor.version), RequirementType.COINS));

        // The pet level is 10 per version plus 0, 2, 4 or 6 for HAT, GLASSES, SHIRT or PANTS, and
        // 0 for version -1. For example, a SHIRT of version 3 needs 34. Other cloth types get no
        // PET entry.
        switch (clothColor.clothType) {
            case HAT:
                requirements.add(new Requirement(clothColor.version != -1 ? 10 * clothColor.version : 0, RequirementType.PET));
                break;
            case GLASSES:
                requirements.add(new Requirement(clothColor.version != -1 ? 10 * clothColor.version + 2 : 0, RequirementType.PET));
                break;
            case SHIRT:
                requirements.add(new Requirement(clothColor.version != -1 ? 10 * clothColor.version + 4 : 0, RequirementType.PET));
                break;
            case PANTS:
                requirements.add(new Requirement(clothColor.version != -1 ? 10 * clothColor.version + 6 : 0, RequirementType.PET));
        }

        // Version 4 adds alchemy 35 and version 5 adds fitness 35.
        if (clothColor.version == 4) {
            requirements.add(new Requirement(35, RequirementType.ALCHEMY));
        }
        if (clothColor.version == 5) {
            requirements.add(new Requirement(35, RequirementType.FITNESS));
        }

        return requirements;
    }

}
