/*
 * Fifteen plain pet activity-state constants, from IDLE to TRAINING_PUNCHING_BAG, with no fields
 * or behaviour.
 */
package com.dalbelia.kimmo.proguard.enums;

public enum PetActivityState {
    IDLE,
    LIFTED,
    DROPPED,
    INTERACTING,
    NO,
    LEVEL_UP,
    SIT,
    SLEEPING,
    IN_BED,
    DRESSING,
    DRINKING,
    EATING,
    BATHING,
    TRAINING_BARBELLS,
    TRAINING_PUNCHING_BAG
}
