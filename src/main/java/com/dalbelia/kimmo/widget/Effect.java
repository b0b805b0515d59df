/*
 * Wraps a libGDX ParticleEffect in a scene2d actor, so that updating, drawing and positioning
 * follow the stage. act advances the particles and calls the GiftListener while the effect reports
 * complete. Emitters are indexed by name when the effect loads, so callers can later choose which
 * ones run with setActiveEmitters, or restore all of them with enableAllEmitters. The type is also
 * Poolable and Disposable, and it forwards reset and dispose to the particle effect.
 */
package com.dalbelia.kimmo.widget;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool.Poolable;

/**
 * A custom effect widget.
 */
public final class Effect extends Actor implements Disposable, Poolable {

    /**
     * The listener is called from act on every frame in which the effect is complete, not just on
     * the first one.
     */
    private GiftListener listener;
    private ParticleEffect effect;

    // All particle emitters of this effect, by name.
    private ObjectMap<String, ParticleEmitter> emittersByName;

    /**
     * The emitter list is copied into the name map once, here. If two emitters share a name, only
     * the last one is kept, so enableAllEmitters cannot restore the earlier one.
     */
    public Effect(FileHandle effectFile, FileHandle imagesDir, GiftListener listener, String name) {
        this.setName(name);
        this.effect = new ParticleEffect();
        this.effect.load(effectFile, imagesDir);
        this.listener = listener;

        emittersByName = new ObjectMap<String, ParticleEmitter>();
        for (ParticleEmitter emitter : effect.getEmitters()) {
            emittersByName.put(emitter.getName(), emitter);
        }
    }

    /**
     * Start the effect.
     */
    public final void start() {
        this.effect.start();
    }

    /**
     * Advances the effect and notifies the listener once it is complete.
     */
    @Override
    public final void act(float delta) {
        super.act(delta);

        // The effect is updated before the completion check, so the frame that finishes the effect
        // is the one that reports it.
        this.effect.update(delta);

        if (this.effect.isComplete()) {
            listener.onEffectComplete(this);
        }
    }

    @Override
    public final void draw(Batch spriteBatch, float alpha) {
        // Particles draw before the actor's own drawing, and the alpha argument is not passed to
        // them.
        this.effect.draw(spriteBatch);

        super.draw(spriteBatch, alpha);
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);

        // Only this two-argument setPosition moves the particles along with the actor.
        this.effect.setPosition(x, y);
    }

    @Override
    public final void reset() {
        this.effect.reset();
    }

    @Override
    public final void dispose() {
        this.effect.dispose();
    }

    public final void setActiveEmitters(String[] activeEmitters) {
        // The effect's own emitter array is cleared and refilled. Names missing from the map are
        // skipped, and a repeated name adds the same emitter twice.
        effect.getEmitters().clear();
        for (String name : activeEmitters) {
            ParticleEmitter emitter = emittersByName.get(name);
            if (emitter != null) {
                effect.getEmitters().add(emitter);
            }
        }
    }

    public final void enableAllEmitters() {
        effect.getEmitters().clear();
        // Emitters are re-added in ObjectMap iteration order, which need not match the order in
        // the loaded file.
        for (ParticleEmitter emitter : emittersByName.values()) {
            effect.getEmitters().add(emitter);
        }
    }
}
