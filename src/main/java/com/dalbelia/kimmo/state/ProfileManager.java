/*
 * Loads the player's profile once from a local file of Base64-encoded JSON, caches it, and writes
 * it back with the same encoding. init must run first, and getProfile must run before the other
 * accessors, which read instance.profile directly and throw a NullPointerException while it is
 * null. getProfile also initialises PlaceStateManager with the profile's place states, so that
 * manager works only after the first getProfile. Volume changes and other edits stay in memory
 * until saveProfile or updateLastLogOutDate writes the file.
 */
package com.dalbelia.kimmo.state;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.proguard.minigames.State;
import com.dalbelia.kimmo.proguard.state.Profile;
import com.dalbelia.kimmo.resources.DateParser;

import java.util.Date;

public final class ProfileManager {
    
    private static ProfileManager instance;
    
    private Profile profile;
    
    public static void init() {
        instance = new ProfileManager();
    }
    
    // Loads the Base64-encoded JSON profile, or creates and saves a default one.
    public static Profile getProfile() {
        // Later calls return the cached object without reading the file again, so changes made to
        // the file while running are not picked up.
        if (instance.profile != null) {
            return instance.profile;
        }   
  
        FileHandle fileHandle = Gdx.files.local("data/profile.json");         
        Json json = new Json();
        
        String profileString = null;
        
        if (fileHandle.exists()) {
            // On any decode or parse failure, the exception is dropped and the profile stays null,
            // so the defaults below replace the unreadable file.
            try {
                profileString = Base64Coder.decodeString(fileHandle.readString());
                instance.profile = json.fromJson(Profile.class, profileString);                
                PlaceStateManager.init(instance.profile.placesStates);                
            } catch (Exception ex) {
            }
        }
        // Reached when no file exists or reading it failed. The defaults (100 coins, food 80,
        // energy 85, fun 70, all levels 0) are written at once, replacing any unreadable file.
        if (instance.profile == null) {
            instance.profile = new Profile();
            instance.profile.petState.color = PetBase.defaultColor.toString();
            instance.profile.petState.level = 0;
            instance.profile.petState.coins = 100;
            instance.profile.petState.food = 80;
            instance.profile.petState.energy = 85;
            instance.profile.petState.fun = 70;            
            instance.profile.alchemyState.level = 0;
            instance.profile.alchemyState.experience = 0;
            instance.profile.fitnessState.level = 0;
            
            saveToFile(instance.profile);      
            PlaceStateManager.init(instance.profile.placesStates);               
        }
        
        return instance.profile;
    }
    
    public static void saveProfile() {    
        saveToFile(instance.profile);
    }
    
    public static void updateLastLogOutDate() {
        // The date is stored as a string in DateParser's format and saved immediately, unlike the
        // volume setters.
        instance.profile.lastLogOutDate = DateParser.format(new Date());
        saveProfile();
    }
    
    public static Date getLastLogOutDate() {
        return instance.profile.getLastLogOutDate();
    }
    
    public static ObjectMap<String, State> getMiniGamesStates() {
        return instance.profile.miniGamesStates;
    }
    
    public static int getSoundsVolumePercentage() {
        return instance.profile.settingsState.soundsVolumePercentage;
    }
    
    /**
     * Changes only the in-memory profile; saveProfile must be called for the value to reach the
     * file.
     */
    public static void setSoundsVolumePercentage(int value) {
        instance.profile.settingsState.soundsVolumePercentage = value;        
    }
    
    public static int getMusicVolumePercentage() {
        return instance.profile.settingsState.musicVolumePercentage;
    }
    
    public static void setMusicVolumePercentage(int value) {
        instance.profile.settingsState.musicVolumePercentage = value;
    }    
    
    private static void saveToFile(Profile profile) {
        Json json = new Json();
        FileHandle fileHandle = Gdx.files.local("data/profile.json");
        // Passing false replaces the file instead of appending, and the stored text is the JSON
        // run through Base64Coder.encodeString.
        fileHandle.writeString(Base64Coder.encodeString(json.toJson(profile)), false);
    }
}
