/*
 * Base screen for places: it sets an 800 by 480 size, leaves dispose and onEnter empty, and saves
 * the profile whenever onLeave runs.
 */
package com.dalbelia.kimmo.place;

import com.badlogic.gdx.utils.Disposable;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.widget.LayoutTable;

public abstract class PlaceScreen extends LayoutTable implements Disposable {
    public PlaceScreen() {
        setSize(800, 480);
    }

    @Override
    public void dispose(){

    }

    public void onEnter(){
    }

    public void onLeave() {
        ProfileManager.saveProfile();
    }
}
