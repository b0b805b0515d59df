/*
 * libGDX screen that hosts one mini-game at a time: load preloads the sounds and atlas for the
 * type, builds the matching BaseScreen subclass and puts it on a stage. show registers the stage,
 * a gesture detector and this screen as input processors and records the coin total. hide clears
 * all input, unloads assets, disposes the game, recentres the camera and logs the coins earned.
 * Key, tap, fling and app-pause events become calls on the current BaseScreen.
 */
package com.dalbelia.kimmo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.gameplay.ArkanoidScreen;
import com.dalbelia.kimmo.d.blocks.BlocksScreen;
import com.dalbelia.kimmo.screens.minigames.catchgame.CatchMiniGame;
import com.dalbelia.kimmo.screens.minigames.clouds.CloudsMiniGame;
import com.dalbelia.kimmo.connect3.Connect3Game;
import com.dalbelia.kimmo.hauntedforest.HauntedForestScreen;
import com.dalbelia.kimmo.d.platformer.PlatformerScreen;
import com.dalbelia.kimmo.spikes.SpikesScreen;
import com.dalbelia.kimmo.manager.SoundManager;
import com.dalbelia.kimmo.manager.TweenFactory;
import com.dalbelia.kimmo.proguard.minigames.MiniGameType;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.state.CoinsManager;

public final class MiniGameScreen implements InputProcessor, Screen, GestureListener {
    /**
     * Minimum time after show before the Android back key is honoured.
     */
    private static long backDelayMs = 500;

    private final KimmoGame app;
    private MiniGameType type;
    private BaseScreen game;
    private Stage stage;
    
    private long startCoins;
    private long shownAt;

    public MiniGameScreen(KimmoGame app) {
        this.app = app;
        stage = new Stage(KimmoGame.viewport);
    }

    public final MiniGameScreen load(MiniGameType miniGameType) {
        type = miniGameType;

        // Removes the previous mini-game's actors before the new one is added.
        stage.clear();

        //preload assets
        SoundManager.preloadMiniGame(type);
        AtlasManager.loadMiniGame(type);

        // Each type maps to its own BaseScreen subclass; after the clear above it becomes the
        // stage's only actor.
        switch (type) {
            case HAUNTED_FOREST:
                game = new HauntedForestScreen(app);
                break;
            case CATCH:
                game = new CatchMiniGame(app);
                break;
            case BLOCKS:
                game = new BlocksScreen(app);
                break;
            case CONNECT3:
                game = new Connect3Game(app);
                break;
            case PLATFORMER:
                game = new PlatformerScreen(app);
                break;
            case ARKANOID:
                game = new ArkanoidScreen(app);
                break;
            case SPIKES:
                game = new SpikesScreen(app);
                break;
            case CLOUDS:
                game = new CloudsMiniGame(app);
                break;
        }

        stage.addActor(game);
        return this;
    }

    @Override
    public final void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Frame time is capped at 1/30 s, so a 0.1 s hitch advances the game by only about 0.033
        // s.
        stage.act(Math.min(delta, 1 / 30f));
        stage.draw();
    }

    @Override
    public final void show() {
        final GestureDetector gestureDetector = new GestureDetector(this);
        // Added in this order so the stage sees events first, then gestures, then key handling
        // here.
        KimmoGame.inputMultiplexer.addProcessor(stage);
        KimmoGame.inputMultiplexer.addProcessor(gestureDetector);
        KimmoGame.inputMultiplexer.addProcessor(this);
        
        shownAt = System.currentTimeMillis();
        startCoins = CoinsManager.getCoins();
    }

    @Override
    public final void hide() {
        // Removes every processor, not only the three added in show.
        KimmoGame.inputMultiplexer.clear();

        SoundManager.unloadMiniGame(type);
        AtlasManager.clearAll();

        game.dispose();

        //go back to 'normal'
        KimmoGame.camera.position.x = 400;
        KimmoGame.camera.position.y = 240;
        KimmoGame.camera.update();
        
        // Logs the coin total minus the value stored in startCoins at show(), which is the coins
        // gained during the session.
        TweenFactory.logEvent("Gold", "earn", "Mini Game: " + type.name(), CoinsManager.getCoins() - startCoins);
    }

    @Override
    public final void resize(int width, int height) {
        KimmoGame.viewport.update(width, height);
    }

    @Override
    public final void pause() {
        // Losing focus opens the pause popup unless a popup is already showing.
        game.onPauseInput();
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void dispose() {
        stage.dispose();
    }

    @Override
    public final boolean keyDown(int keycode) {
        // Since && binds tighter than ||, ESCAPE always acts, while BACK only acts once 500 ms
        // have passed since show.
        if (keycode == Keys.ESCAPE || keycode == Keys.BACK && System.currentTimeMillis() > shownAt + backDelayMs) {
            SoundManager.playButtonClick();
            game.onBackInput();
        }
        // Every key press is reported as handled.
        return true;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public final boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean tap(float x, float y, int count, int button) {
        // Gesture y grows downward; 480 - y flips it, so y 100 becomes 380.
        return game != null ? game.onTap(x, 480 - y, count) : false;
    }

    @Override
    public final boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public final boolean fling(float velocityX, float velocityY, int button) {
        // BaseScreen.canQuit is always false, so flings are never consumed.
        return game != null ? BaseScreen.canQuit() : false;
    }

    @Override
    public final boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public final boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public final void pinchStop() {

    }
}
