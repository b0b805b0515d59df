/*
 * Plays one looping background track at a time from music/<name>.mp3, at the profile's volume
 * percentage scaled by 0.7. playTrack disposes the current Music before loading the next.
 * currentTrack remembers the last started track so that resume and setVolumeLevel can restart it.
 */
package com.dalbelia.kimmo.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.dalbelia.kimmo.state.ProfileManager;

public final class MusicManager {
	private static MusicManager instance;
	
	private Music music;
	private String currentTrack = "main_theme_1";
	
	private float volume;
	
	private MusicManager() {}

	public static void init() {
		instance = new MusicManager();
		// The 0.7 factor caps loudness: 100 % gives 0.7 and 50 % gives 0.35.
		instance.volume = (ProfileManager.getMusicVolumePercentage() * 0.7f) / 100f;
	}

	public static void setVolumeLevel(int volumePercentage) {
		instance.volume = (volumePercentage * 0.7f) / 100f;

		// When no track is loaded, for example because the volume was 0 and playTrack skipped
		// loading, the remembered track is loaded here, so raising the volume starts the music.
		if (instance != null && instance.music == null) {
			instance.music = loadMusic(instance.currentTrack);
			instance.music.setLooping(true);
		}

		instance.music.setVolume(instance.volume);
		instance.music.play();
	}
	
	public static void playMainTheme() {
		playTrack("main_theme_1");
	}
	
	public static void playTheme1() {
		playTrack("theme_1");
	}
	
	public static void playTheme3() {
		playTrack("theme_3");
	}
	
	public static void resume() {
		if (instance != null && instance.currentTrack != null) {
			playTrack(instance.currentTrack);
		}
	}
	
	public static void dispose() {
		if (instance != null && instance.music != null) {
			instance.music.stop();
			instance.music.dispose();
			instance.music = null;
		}
	}
	
	private static void playTrack(String track) {
		try {
			// At volume 0 nothing is loaded and currentTrack stays unchanged, so the requested
			// theme is not remembered.
			if (instance.volume > 0) {
				dispose();
				
				instance.music = loadMusic(track);
				instance.music.setLooping(true);
				instance.music.setVolume(instance.volume);
				instance.music.play();
				// Set only after play succeeds; a failed load keeps the previous name for the next
				// resume.
				instance.currentTrack = track;
			}
		} catch (GdxRuntimeException gre) {
			// Load failures are reported to the tracker through TweenFactory rather than thrown to
			// the caller.
			TweenFactory.logException(gre, true);
		}
	}
	
	private static Music loadMusic(String track) {
		return Gdx.audio.newMusic(Gdx.files.internal("music/" + track + ".mp3"));
	}
}
