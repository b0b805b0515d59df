/*
 * Top-level saved profile that gathers the settings, pet, alchemy and fitness states, per-place
 * states keyed by lower-case PlaceType name, and mini-game states keyed by string. The constructor
 * builds default states for the room, bathroom, gym and kitchen, while the mini-game map starts
 * empty. The log-out date is kept as text and parsed on demand.
 */
package com.dalbelia.kimmo.proguard.state;

import com.badlogic.gdx.utils.ObjectMap;
import com.dalbelia.kimmo.resources.DateParser;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.minigames.State;
import com.dalbelia.kimmo.proguard.state.professions.AlchemyState;
import com.dalbelia.kimmo.proguard.state.professions.FitnessState;

import java.text.ParseException;
import java.util.Date;

public class Profile {

    /**
     * Last log-out date as text, parsed with {@link DateParser}
     */
    public String lastLogOutDate;

    public ObjectMap<String, PlaceState> placesStates;

    public ObjectMap<String, State> miniGamesStates;

    public SettingsState settingsState = new SettingsState();

    public PetState petState = new PetState();

    public AlchemyState alchemyState = new AlchemyState();

    public FitnessState fitnessState = new FitnessState();

    public Profile() {
        PlaceState roomState = new PlaceState(PlaceType.ROOM);
        PlaceState bathRoomState = new PlaceState(PlaceType.BATHROOM);
        PlaceState gymState = new PlaceState(PlaceType.GYM);
        PlaceState kitchenState = new PlaceState(PlaceType.KITCHEN);

        placesStates = new ObjectMap<>();
        // Keys are lower-cased enum names, e.g. ROOM is stored under "room", the same form
        // PlaceState uses for its own keys.
        placesStates.put(PlaceType.ROOM.name().toLowerCase(), roomState);
        placesStates.put(PlaceType.BATHROOM.name().toLowerCase(), bathRoomState);
        placesStates.put(PlaceType.GYM.name().toLowerCase(), gymState);
        placesStates.put(PlaceType.KITCHEN.name().toLowerCase(), kitchenState);

        miniGamesStates = new ObjectMap<>();
    }

    /**
     * Returns null both when no date is stored and when DateParser rejects the text, because the
     * ParseException is caught and ignored.
     */
    public Date getLastLogOutDate() {
        Date date = null;
        try {
            if (lastLogOutDate != null)
                date = DateParser.parseDate(lastLogOutDate);
        } catch (ParseException e) {

        }

        return date;
    }
}
