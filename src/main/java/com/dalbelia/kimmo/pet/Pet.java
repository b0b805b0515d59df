/*
 * Concrete final pet actor; all its behavior is inherited from PetBase.
 */
package com.dalbelia.kimmo.pet;

public final class Pet extends PetBase
{
}
