/*
 * Runs the libGDX lifecycle for the pet game on an 800x480 virtual screen. create() sets up the
 * camera, fill viewport and shared shader, loads the loading-screen texture at once, shows
 * LoadingScreen, then initialises the resource managers and asks them to load. render() polls the
 * asset manager each frame until loading completes, then does a one-time setup: it wires input,
 * builds the pet, hands it to the static managers and switches to the UiManager. After that it
 * only renders the active screen and advances the shared TweenManager. Static fields expose the
 * camera, viewport, input and computed sizes to other classes.
 */
package com.dalbelia.kimmo;

import android.support.a.a.CompatUtils;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dalbelia.kimmo.alchemy.AlchemyManager;
import com.dalbelia.kimmo.fitness.FitnessManager;
import com.dalbelia.kimmo.manager.AdTimer;
import com.dalbelia.kimmo.manager.BathManager;
import com.dalbelia.kimmo.manager.DailyRewardManager;
import com.dalbelia.kimmo.manager.GameFlow;
import com.dalbelia.kimmo.manager.GuiManager;
import com.dalbelia.kimmo.manager.I18nManager;
import com.dalbelia.kimmo.manager.MusicManager;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.manager.TextureCache;
import com.dalbelia.kimmo.manager.TweenFactory;
import com.dalbelia.kimmo.game.MiniGameScreen;
import com.dalbelia.kimmo.state.CoinsManager;
import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.pet.Pet;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.pet2.PetAnimator;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.pet2.PetEffects;
import com.dalbelia.kimmo.pet.effects.EffectsManager;
import com.dalbelia.kimmo.proguard.enums.NotificationType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.proguard.state.Profile;
import com.dalbelia.kimmo.resources.ActorAccessor;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.resources.FontManager;
import com.dalbelia.kimmo.resources.InventoryManager;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.screen.LoadingScreen;
import com.dalbelia.kimmo.screens.Screen;
import com.dalbelia.kimmo.screens.UiManager;
import com.dalbelia.kimmo.notification.NotificationManager;
import com.dalbelia.kimmo.notification.NotificationQueue;
import com.dalbelia.kimmo.sleep.PetTicker;

import java.util.Locale;

public final class KimmoGame extends Game {
    // total size including the gutters and padding, used to move right/left within the viewport
    public static float totalWidth;
    /**
     * Vertical counterpart computed in resize; unlike the width, each gutter term is rounded up
     * with MathUtils.ceil.
     */
    public static float totalHeight;

    // ratio between the virtual height and the screen height
    private static float scale;

    /**
     * Single reusable vector, null until create() runs.
     */
    public static Vector3 touchPoint;
    public static OrthographicCamera camera;
    /**
     * Installed as the input processor only once loading finishes, so processors added earlier get
     * no events before then.
     */
    public static InputMultiplexer inputMultiplexer;
    public static Viewport viewport;

    /**
     * Null until the loading setup in render completes; openPlace and restoreScreen dereference
     * it.
     */
    private UiManager uiManager;
    /**
     * Created on the first startMiniGame call and reused for later ones.
     */
    private MiniGameScreen miniGameScreen;
    /**
     * Changed only through setCurrentScreen, so it tracks uiManager and not the mini-game screen.
     */
    private Screen currentScreen;

    public Profile profile;

    private PetBase pet;

    public AssetManager assetManager;
    public static TweenManager tweenManager;
    public static ShaderProgram shader;
    /**
     * Flips to true once; it gates the one-time setup in render and the saving in pause.
     */
    private boolean assetsLoaded;

    private AssetManager uiAssetManager;

    /**
     * Extra virtual units added to both total sizes; half of it also shifts the Y offset.
     */
    private static float padding = 4f;

    /**
     * Runs before create(), so AdTimer and TweenFactory already hold their collaborators when the
     * rest of setup happens.
     */
    public KimmoGame(Refreshable refreshable, Tracker tracker) {
        AdTimer.init(refreshable);
        TweenFactory.init(tracker);
    }
    
    @Override
	public void create() {

        camera = new OrthographicCamera(800.0f, 480.0f);
        viewport = new FillViewport(800.0f, 480.0f, camera);

        inputMultiplexer = new InputMultiplexer();
        touchPoint = new Vector3();

        String vertexShader = Gdx.files.internal("shaders/default.vertex.glsl").readString();
        String fragmentShader = Gdx.files.internal("shaders/default.fragment.glsl").readString();
        // A failed compile aborts startup, with the shader log carried in the exception message.
        shader = new ShaderProgram(vertexShader, fragmentShader);
        if (shader.isCompiled()) {
            shader.getLog();
        } else {
            throw new IllegalArgumentException("Error compiling shader: " + shader.getLog());
        }

		// Gdx.app logging is silenced from this point on.
		Gdx.app.setLogLevel(Application.LOG_NONE);
		assetManager = new AssetManager();
		assetsLoaded = false;
        uiAssetManager = new AssetManager();
        // Textures
        TextureParameter textureParameter = new TextureParameter();
        // Linear filtering on both min and mag keeps the loading image smooth when the viewport
        // scales it.
        textureParameter.magFilter = TextureFilter.Linear;
        textureParameter.minFilter = TextureFilter.Linear;
        assetManager.load("images/loading_screen.png", Texture.class, textureParameter);
        // Blocks until all assets are loaded
        assetManager.finishLoading();

        // The loading texture is already loaded here because of the blocking finishLoading call
        // above.
        setScreen(new LoadingScreen(this));

        // load profile state
        ProfileManager.init();
        profile = ProfileManager.getProfile();

        // load textures
        TextureManager.init(assetManager);
        AtlasManager.init(uiAssetManager);

        // load sounds
        SoundManager.init(assetManager);

        // load fonts
        FontManager.init(Locale.ENGLISH);
        TextureManager.loadAtlases(ProfileManager.getProfile().petState.isAdult);
        FontManager.load();
        SoundManager.load();

        // Must exist before the first render call, which updates it every frame.
        tweenManager = new TweenManager();
        // Registering the accessor is what lets tweens animate any Actor.
        Tween.registerAccessor(Actor.class, new ActorAccessor());
	}

    @Override
	public void render() {

        if (! assetsLoaded) {
            // Each call advances loading a step and returns true once the queue is empty; until
            // then super.render below keeps drawing the loading screen.
            if (assetManager.update()) {

                // Set first so this block runs only once.
                assetsLoaded = true;

                // Input multiplexer
                Gdx.input.setInputProcessor(inputMultiplexer);
                // Catching back and menu keys keeps Android from handling them by default.
                Gdx.input.setCatchBackKey(true);
                Gdx.input.setCatchMenuKey(true);

                TextureManager.assignAtlases();

                //setup I18n
                I18nManager.load(assetManager);

                // create the pet and hand it to the managers
                pet = new Pet();
                TextureCache.init();
                PetController.init(pet);
                CoinsManager.init(pet);
                PetAnimator.init(pet);
                PetEffects.init(pet);
                CompatUtils.setPet(pet);
                PetTicker.init();
                EffectsManager.init(pet);
                InventoryManager.init(pet);
    
                //setup MusicManager
                MusicManager.init();
                MusicManager.playMainTheme();

                // create implementation managers
                // setup the Alchemy implementation
                AlchemyManager.init(profile.alchemyState);
                // setup the Fitness implementation
                FitnessManager.init(profile.fitnessState);

                // Built after the managers above, and before GuiManager and BathManager, which
                // both take it or its bathroomView.
                uiManager = new UiManager();

                // setup the GUI
                GuiManager.init(uiManager);
                GameFlow.init(this);
                NotificationQueue.init();

                // initialize Bathroom manager
                BathManager.init(pet, uiManager.bathroomView);

                // initialize the Daily Reward manager
                DailyRewardManager.init();
                DailyRewardManager.checkDailyReward();

                // initialize the Notification manager
                NotificationManager.init();
                
                // Replaces the loading screen with the main UI and records it as currentScreen.
                setCurrentScreen(uiManager);

                // recalculate the pet's stats since the last log out
                PetController.recalculateStats(profile.getLastLogOutDate());

            }
        }

        // Draws whichever screen is active: the loading screen, the UI or a mini-game.
        super.render();

        // Tweens advance by the frame delta on every frame, including while loading.
        tweenManager.update(Gdx.graphics.getDeltaTime());
    }

	@Override
	public void pause() {
		super.pause();

        // Skipped while loading, because the music and profile setup in render has not run yet.
        if (assetsLoaded) {
            MusicManager.dispose();

            //save the new lastLogOutDate when the app is paused
            ProfileManager.updateLastLogOutDate();
        }
	}

	@Override
	public void resume() {
		super.resume();
        // Resume work is guarded by PetController.isReady() rather than assetsLoaded.
        if (PetController.isReady()) {

            //boot the MusicManager
            MusicManager.resume();

            // recalculate the pet's stats since the last log out
            PetController.recalculateStats(ProfileManager.getLastLogOutDate());
            if (PetController.isSick()) {
                NotificationManager.show(NotificationType.PET_IS_SICK);
            }

            //check for daily passes
            DailyRewardManager.checkDailyReward();

            AdTimer.resume();
        }
	}

    @Override
	public void resize(int width, int height) {

		super.resize(width, height);
        
        // Converts screen pixels to virtual units; for a height of 720, scale = 480 / 720 ≈ 0.667.
        scale = 480.0f / height;
        viewport.update(width, height);
        camera.update();

        // With 60-pixel left and right gutters at scale 0.667, each gutter adds 40, so totalWidth
        // = 800 + 40 + 40 + 4 = 884.
        totalWidth = 800.0f + viewport.getLeftGutterWidth() * scale + viewport.getRightGutterWidth() * scale + padding;
        totalHeight = 480.0f + MathUtils.ceil(viewport.getBottomGutterHeight() * scale) + MathUtils.ceil(viewport.getTopGutterHeight() * scale) + padding;
	}

    public static float getViewportOffsetX() {
        // The left gutter negated in virtual units; a 60-pixel gutter at scale 0.667 gives -40.
        return - viewport.getLeftGutterWidth() * scale;
    }
    public static float getViewportOffsetY() {
        // Also subtracts half the padding, so with no bottom gutter the result is -2.
        return -viewport.getBottomGutterHeight() * scale - padding/2;
    }

	@Override
	public void dispose() {

		// Game.dispose hides the active screen before the teardown below.
		super.dispose();

        // unregister input processors
        Gdx.input.setInputProcessor(null);

        //dispose screen
        if (uiManager != null) {
            uiManager.dispose();
        }
        if (miniGameScreen != null) {
            miniGameScreen.dispose();
        }

        // dispose of assets, members
		if (assetManager != null) {
            assetManager.dispose();
        }
        if (uiAssetManager != null) {
            // dispose() unloads its assets and also stops the manager's loading thread.
            uiAssetManager.dispose();
        }

        MusicManager.dispose();
        FontManager.dispose();
        TextureCache.dispose();
	}

    public final void restoreScreen() {
        // Requires the setup in render() to have created uiManager.
        setCurrentScreen(uiManager);
    }
    public final void openPlace(PlaceType type) {
        uiManager.switchPlace(type);
    }
    /**
     * Loads the requested type before showing the screen, so the screen is prepared when it
     * becomes visible.
     */
    public final void startMiniGame(MiniGameType type) {
        if (miniGameScreen == null) {
            miniGameScreen = new MiniGameScreen(this);
        }
        miniGameScreen.load(type);
        // Bypasses setCurrentScreen, so currentScreen keeps pointing at uiManager.
        setScreen(miniGameScreen);
    }

    private void setCurrentScreen(Screen screen) {
        currentScreen = screen;
        // Game.setScreen hides the previous screen and shows the new one.
        super.setScreen(screen);
    }

}
