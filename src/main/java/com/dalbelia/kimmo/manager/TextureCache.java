/*
 * Builds rounded black rectangle images for placeholders and keeps every Pixmap and Texture it
 * creates, so dispose can free them all at once. createFadedImage shares one texture among
 * requests of nearly the same width, while createImage makes a new texture on each call. init must
 * run before any other method, and images made here stay usable only until dispose.
 */
package com.dalbelia.kimmo.manager;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectSet;

import java.util.Iterator;

public final class TextureCache {

    private ObjectSet<Pixmap> pixmaps;
    private ObjectSet<Texture> textures;
    /**
     * Textures made by createFadedImage, searched by width for reuse; they are kept apart so that
     * textures from createImage are never reused.
     */
    private ObjectSet<Texture> fadedTextures;

    private static int imageWidth = 160;
    private static int actorWidth = 90;
    private static int placeholderHeight = 44;
    private static int cornerRadius = 22;

    private static TextureCache instance;

    private TextureCache() {
        this.pixmaps = new ObjectSet<Pixmap>();
        this.textures = new ObjectSet<Texture>();
        this.fadedTextures = new ObjectSet<Texture>();
    }

    public static void init() {
        instance = new TextureCache();
    }

    public static void dispose() {
        // Each iterator removes entries as they are disposed, which leaves the sets empty so the
        // cache can fill again after dispose.
        for (Iterator<Disposable> i = (Iterator) instance.pixmaps.iterator(); i.hasNext(); ) {
            i.next().dispose();
            i.remove();
        }

        for (Iterator<Disposable> i = (Iterator) instance.textures.iterator(); i.hasNext(); ) {
            i.next().dispose();
            i.remove();
        }

        for (Iterator<Disposable> i = (Iterator) instance.fadedTextures.iterator(); i.hasNext(); ) {
            i.next().dispose();
            i.remove();
        }
    }

    public static Image createWideFadedImage() {
        return createFadedImage(imageWidth);
    }

    public static Actor createNarrowFadedImage() {
        return createFadedImage(actorWidth);
    }

    public static Image createFadedImage(int width) {
        // reuse a cached texture whose width is within 5 pixels of the requested one
        Texture texture = null;
        for (Iterator<Texture> i = instance.fadedTextures.iterator(); i.hasNext(); ) {
            Texture t = i.next();
            // For example, once a 90 pixel texture exists, a request for 88 accepts widths from 83
            // to 93 and reuses it, while a request for 160 gets its own texture.
            if (t.getWidth() >= width - 5 && t.getWidth() <= width + 5) {
                texture = t;
                break;
            }
        }

        if (texture == null) {
            Pixmap pixm = TextureCache.createRoundedPixmap(width, placeholderHeight, cornerRadius);
            texture = createTexture(pixm);
            instance.pixmaps.add(pixm);
            instance.fadedTextures.add(texture);
        }

        // Each call gets a new Image, but its Texture may be shared with earlier images.
        Image image = new Image(texture);
        // The alpha action sets the image to 15 percent opacity when the actor's actions run, so
        // the black shape shows as a light shadow.
        image.addAction(Actions.alpha(0.15f));
        return image;
    }

    public static Image createImage(int width, int height, int cornerRadius) {
        Pixmap pixmap = createRoundedPixmap(width, height, cornerRadius);
        Texture texture = createTexture(pixmap);
        instance.pixmaps.add(pixmap);
        instance.textures.add(texture);
        return new Image(texture);
    }

    private static Texture createTexture(Pixmap pixmap) {
        Texture texture = new Texture(pixmap);
        // Linear filtering smooths the rounded edges when the image is drawn scaled.
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        return texture;
    }

    private static Pixmap createRoundedPixmap(int width, int height, int cornerRadius) {
        Pixmap pixmap = new Pixmap(width, height, Format.RGBA8888);
        pixmap.setColor(0.0f, 0.0f, 0.0f, 1.0f);

        // The two rectangles form a cross that covers everything except the corners, which the
        // four circles then round. With the faded defaults (height 44, radius 22) the first
        // rectangle has zero height and the top and bottom circles share a center, which gives a
        // pill with fully round ends.
        pixmap.fillRectangle(0, cornerRadius, pixmap.getWidth(), pixmap.getHeight() - cornerRadius * 2);
        pixmap.fillRectangle(cornerRadius, 0, pixmap.getWidth() - cornerRadius * 2, pixmap.getHeight());

        pixmap.fillCircle(cornerRadius, cornerRadius, cornerRadius); // topLeft
        pixmap.fillCircle(cornerRadius, pixmap.getHeight() - cornerRadius, cornerRadius); //bottomLeft
        pixmap.fillCircle(pixmap.getWidth() - cornerRadius, cornerRadius, cornerRadius); //topRight
        pixmap.fillCircle(pixmap.getWidth() - cornerRadius, pixmap.getHeight() - cornerRadius, cornerRadius); //bottomRight

        return pixmap;
    }

}
