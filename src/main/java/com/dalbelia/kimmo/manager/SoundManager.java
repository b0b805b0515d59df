/*
 * Plays the game's sound effects and short music clips at one shared volume read from the profile,
 * loading assets through a libGDX AssetManager. init sets the volume and load queues the common
 * sounds. The caller's asset loading must finish before the play methods can fetch those sounds.
 * Mini game sounds are loaded in preloadMiniGame and released in unloadMiniGame. Most play methods
 * go through one of three helpers: one-shots overlap freely, while ambient and effect sounds each
 * own a single slot in which a new sound stops the previous one. A volume of zero silences every
 * play method.
 */
package com.dalbelia.kimmo.manager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.state.ProfileManager;

public final class SoundManager {

    private static SoundManager instance;
    private AssetManager assetManager;

    private Sound buttonClickSound;
    /**
     * Last sound played through playAmbient, kept so the next ambient sound can stop it first.
     */
    private Sound ambientSound;
    /**
     * Same role as ambientSound, but for playEffect, so an effect never cuts off an ambient sound
     * or the other way round.
     */
    private Sound effectSound;
    private Sound coinsSound;
    private Music soapMusic;
    private Music dryMusic;
    /**
     * Ranges from 0 to 0.7 and is computed as percent times 0.7 divided by 100; for example, 50
     * percent gives 0.35.
     */
    private float volume;

    private SoundManager(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    public static void init(AssetManager assetManager) {
        instance = new SoundManager(assetManager);
        // The stored percentage is read only here; later changes arrive through setVolume.
        instance.volume = ProfileManager.getSoundsVolumePercentage() * 0.7f / 100f;
    }

    /**
     * Only queues the files; AssetManager loads them when the caller updates it or calls
     * finishLoading, and getSound fails for any file that is not loaded yet.
     */
    public static void load() {
        instance.assetManager.load("sounds/button_click.mp3", Sound.class);
        instance.assetManager.load("sounds/coins_earned.mp3", Sound.class);
        instance.assetManager.load("sounds/floorlamp_click.mp3", Sound.class);
        instance.assetManager.load("sounds/fail.mp3", Sound.class);
        instance.assetManager.load("sounds/win.mp3", Sound.class);
        instance.assetManager.load("sounds/pop_click.mp3", Sound.class);
        instance.assetManager.load("sounds/bath_water_splash.mp3", Sound.class);
        instance.assetManager.load("sounds/snoring.mp3", Sound.class);
        instance.assetManager.load("sounds/eat_1.mp3", Sound.class);
        instance.assetManager.load("sounds/drink_1.mp3", Sound.class);
        instance.assetManager.load("sounds/yawn.mp3", Sound.class);
        instance.assetManager.load("sounds/potion_boil.mp3", Sound.class);
        instance.assetManager.load("sounds/potion_ingredient_added.mp3", Sound.class);
        instance.assetManager.load("sounds/training_timer.mp3", Sound.class);
        instance.assetManager.load("sounds/training_punch_1.mp3", Sound.class);
        instance.assetManager.load("sounds/training_punch_2.mp3", Sound.class);
        instance.assetManager.load("sounds/training_punch_3.mp3", Sound.class);
        instance.assetManager.load("sounds/training_barbells_dropped.mp3", Sound.class);
        instance.assetManager.load("sounds/training_whistle.mp3", Sound.class);
        instance.assetManager.load("sounds/power_up_1.mp3", Sound.class);
    }

    public static void playPopClick() {
        playOneShot("pop_click");
    }

    public static void playPowerUp() {
        playOneShot("power_up_1");
    }

    /**
     * The jump sound is loaded only by preloadMiniGame for CLOUDS; otherwise AssetManager.get
     * throws and playOneShot logs the error instead.
     */
    public static void playJump() {
        playOneShot("jump");
    }

    public static void playTrainingWhistle() {
        playOneShot("training_whistle");
    }

    public static void playSnoring() {
        playAmbient("snoring");
    }

    public static void playYawn() {
        playAmbient("yawn");
    }

    public static void playBadMove() {
        playOneShot("bad_move");
    }

    public static void playGoodMove() {
        playOneShot("good_move");
    }

    public static void playPingPong() {
        playOneShot("ping_pong");
    }

    public static void playPotionBoil() {
        playEffect("potion_boil");
    }

    public static void playBathWaterSplash() {
        playEffect("bath_water_splash");
    }

    public static void playFail() {
        playEffect("fail");
    }

    public static void playWin() {
        playEffect("win");
    }

    public static void playPotionIngredientAdded() {
        playEffect("potion_ingredient_added");
    }

    public static void playEat() {
        playAmbient("eat_1");
    }

    public static void playDrink() {
        playAmbient("drink_1");
    }

    public static void playFloorlampClick() {
        playEffect("floorlamp_click");
    }

    public static void playBatPop() {
        playOneShot("bat_pop");
    }

    public static void playButtonClick() {
        if (isSoundEnabled()) {
            if (instance.buttonClickSound == null) {
                instance.buttonClickSound = getSound("button_click");
            }
            // Stopping first restarts the click on rapid taps instead of stacking copies; stop
            // ends every playing instance of this Sound.
            instance.buttonClickSound.stop();
            instance.buttonClickSound.play(instance.volume);
        }
    }

    public static void playTrainingPunch() {
        // MathUtils.random(1, 3) includes both ends, so it picks one of the three punch files
        // queued in load.
        playOneShot("training_punch_" + MathUtils.random(1, 3));
    }

    public static void playBarbellsDropped() {
        playOneShot("training_barbells_dropped");
    }

    public static void playCoinsEarned() {
        if (isSoundEnabled()) {
            // Any coins sound still playing is stopped before the sound is fetched again and
            // replayed.
            if (instance.coinsSound != null) {
                instance.coinsSound.stop();
            }
            instance.coinsSound = getSound("coins_earned");
            instance.coinsSound.play(instance.volume);
        }
    }

    public static void playTrainingTimer() {
        playOneShot("training_timer");
    }

    public static void playSoap() {
        if (isSoundEnabled()) {
            // The soap clip is loaded on first use through getMusic, which blocks until the clip
            // is ready.
            if (instance.soapMusic == null) {
                instance.soapMusic = getMusic("soap");
                instance.soapMusic.setLooping(false);
            }
            // While the clip is still playing, further calls are ignored instead of restarting it.
            if (!instance.soapMusic.isPlaying()) {
                // The volume is applied on each start, so a setVolume change takes effect on the
                // next play.
                instance.soapMusic.setVolume(instance.volume);
                instance.soapMusic.play();
            }
        }
    }

    public static void playDry() {
        if (isSoundEnabled()) {
            if (instance.dryMusic == null) {
                instance.dryMusic = getMusic("dry");
                instance.dryMusic.setLooping(false);
            }
            if (!instance.dryMusic.isPlaying()) {
                instance.dryMusic.setVolume(instance.volume);
                instance.dryMusic.play();
            }
        }
    }

    public static void preloadMiniGame(MiniGameType miniGameType) {
        switch (miniGameType) {
            case SPIKES:
                loadSound("pick_up");
                break;
            case CLOUDS:
                loadSound("jump");
                break;
            case CONNECT3:
                loadSound("bad_move");
                loadSound("good_move");
                break;
            case ARKANOID:
                loadSound("ping_pong");
                break;
            case HAUNTED_FOREST:
                loadSound("bat_pop");
                break;
        }
        // Blocks until every queued asset is loaded, including anything else already queued, so
        // the mini game can play its sounds right away.
        instance.assetManager.finishLoading();
    }

    /**
     * Mirrors preloadMiniGame case by case; unloadSound skips files that are not loaded, so a
     * second call for the same game does nothing.
     */
    public static void unloadMiniGame(MiniGameType miniGameType) {
        switch (miniGameType) {
            case SPIKES:
                unloadSound("pick_up");
                break;
            case CLOUDS:
                unloadSound("jump");
                break;
            case CONNECT3:
                unloadSound("bad_move");
                unloadSound("good_move");
                break;
            case ARKANOID:
                unloadSound("ping_pong");
                break;
            case HAUNTED_FOREST:
                unloadSound("bat_pop");
                break;
        }
    }

    /**
     * Plays without keeping a handle, so several copies can overlap; a load failure goes to
     * TweenFactory.logException instead of reaching the caller.
     */
    private static void playOneShot(String soundName) {
        try {
            if (isSoundEnabled()) {
                getSound(soundName).play(instance.volume);
            }
        } catch (GdxRuntimeException e) {
            TweenFactory.logException(e, true);
        }
    }

    private static void playAmbient(String soundName) {
        try {
            if (isSoundEnabled()) {
                // Null only before the first ambient sound.
                if (instance.ambientSound != null) {
                    instance.ambientSound.stop();
                }
                instance.ambientSound = getSound(soundName);
                instance.ambientSound.play(instance.volume);
            }
        } catch (GdxRuntimeException e) {
            TweenFactory.logException(e, true);
        }
    }

    private static void playEffect(String soundName) {
        try {
            if (isSoundEnabled()) {
                if (instance.effectSound != null) {
                    instance.effectSound.stop();
                }
                instance.effectSound = getSound(soundName);
                instance.effectSound.play(instance.volume);
            }
        } catch (GdxRuntimeException e) {
            TweenFactory.logException(e, true);
        }
    }

    private static Sound getSound(String soundName) {
        return instance.assetManager.get(resolvePath(soundName));
    }

    private static Music getMusic(String soundName) {
        // Music is loaded on demand and synchronously, so the first call for a file blocks the
        // calling thread while it loads.
        if (!instance.assetManager.containsAsset(resolvePath(soundName))) {
            instance.assetManager.load(resolvePath(soundName), Music.class);
            instance.assetManager.finishLoading();
        }
        return instance.assetManager.get(resolvePath(soundName));
    }

    private static void loadSound(String soundName) {
        instance.assetManager.load(resolvePath(soundName), Sound.class);
    }

    private static void unloadSound(String soundName) {
        if (instance != null  && instance.assetManager != null &&  instance.assetManager.isLoaded(resolvePath(soundName))) {
            instance.assetManager.unload(resolvePath(soundName));
        }
    }

    private static String resolvePath(String soundName) {
        // For example, "eat_1" becomes "sounds/eat_1.mp3", the same key used when the file was
        // queued in load.
        return "sounds/" +soundName + ".mp3";
    }

    public static void setVolume(int volumeInPercents) {
        // Uses the same formula as init: 100 percent gives 0.7, and 0 percent makes isSoundEnabled
        // false.
        instance.volume = (volumeInPercents * 0.7f) / 100f;
    }

    /**
     * Every play method checks this first, so a zero volume skips playback and also skips loading
     * the on-demand music.
     */
    private static boolean isSoundEnabled() {
        return instance.volume > 0;
    }

}
