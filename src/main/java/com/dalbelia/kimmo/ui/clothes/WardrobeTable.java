/*
 * Wardrobe picture built from a back image, four clickable clothing images and four icons. It is
 * drawn through a shared hue/saturation shader tinted with the room wardrobe's stored colour. Each
 * clothing image gets a click listener that pulses it and reports its cloth type to the
 * WardrobeCallback. The table's size comes from the back image alone, and the other images are
 * loose actors placed over it by hand.
 */
package com.dalbelia.kimmo.ui.clothes;

import android.support.a.a.CompatUtils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.state.PlaceStateManager;
import com.dalbelia.kimmo.proguard.enums.PlaceObjectType;
import com.dalbelia.kimmo.proguard.enums.PlaceType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.HueSatFilter;

public final class WardrobeTable extends Table {

  /**
   * Package-private so HatsClickListener and bounceHats can pulse it.
   */
  Image hatsImage;
  private HueSatFilter colorFilter;

  public WardrobeTable(WardrobeCallback callback) {
    // The wardrobe colour is read once here; draw takes hue and saturation from this filter.
    colorFilter = new HueSatFilter(PlaceStateManager.getPlaceObjectColor(
      PlaceType.ROOM, PlaceObjectType.WARDROBE));
    Image backImage = new Image(TextureManager.findUiRegion("wardrobe_usable_back"));
    add(backImage);
    // Packing sizes the table to the back image, so every getWidth and getHeight below is the back
    // image's size; the positions depend on this order.
    pack();

    Image hatIconImage = new Image(TextureManager.findUiRegion(
      "wardrobe_usable_hat_icon"));
    Image glassesIconImage = new Image(TextureManager.findUiRegion(
      "wardrobe_usable_glasses_icon"));
    Image shirtIconImage = new Image(TextureManager.findUiRegion(
      "wardrobe_usable_shirt_icon"));
    Image pantsIconImage = new Image(TextureManager.findUiRegion(
      "wardrobe_usable_pants_icon"));

    hatsImage = new Image(TextureManager.findUiRegion(
      "wardrobe_usable_hats"));
    Image glassesImage = new Image(TextureManager.findUiRegion(
      "wardrobe_usable_glasses"));
    Image shirtImage = new Image(TextureManager.findUiRegion(
      "wardrobe_usable_shirts"));
    Image pantsImage = new Image(TextureManager.findUiRegion(
      "wardrobe_usable_pants"));

    // A centred origin makes any scale or rotation in the pulse action happen about the image's
    // middle.
    hatsImage.setOrigin(hatsImage.getWidth() / 2, hatsImage.getHeight() / 2);
    hatsImage.addListener(new HatsClickListener(this, callback));

    glassesImage.setOrigin(glassesImage.getWidth() / 2, glassesImage.getHeight() / 2);
    glassesImage.addListener(new GlassesClickListener(this, glassesImage, callback));

    shirtImage.setOrigin(shirtImage.getWidth() / 2, shirtImage.getHeight() / 2);
    shirtImage.addListener(new ShirtClickListener(this, shirtImage, callback));
    pantsImage.setOrigin(pantsImage.getWidth() / 2, pantsImage.getHeight() / 2);
    pantsImage.addListener(new PantsClickListener(this, pantsImage, callback));

    // The upper icons sit 40 above mid-height, 20 above their images; the lower icons sit at a
    // quarter height, above the images at y 40. Example: a 300x400 back puts the hat icon at
    // (20,240), the hats image at (40,220) and the shirt icon at (35,100).
    hatIconImage.setPosition(20, getHeight() / 2 + 40);
    glassesIconImage.setPosition(getWidth() - glassesIconImage.getWidth() - 20, getHeight() / 2 + 40);
    shirtIconImage.setPosition(35, getHeight() / 4);
    pantsIconImage.setPosition(getWidth() - pantsIconImage.getWidth() - 10, getHeight() / 4);

    hatsImage.setPosition(40, getHeight() / 2 + 20);
    glassesImage.setPosition(getWidth() - glassesImage.getWidth() - 20, getHeight() / 2 + 20);
    shirtImage.setPosition(50, 40);
    pantsImage.setPosition(getWidth() - pantsImage.getWidth() - 20, 40);

    // Images are added before icons, so the icons draw on top and are hit-tested first where they
    // overlap.
    addActor(hatsImage);
    addActor(glassesImage);
    addActor(shirtImage);
    addActor(pantsImage);
    addActor(hatIconImage);
    addActor(glassesIconImage);
    addActor(shirtIconImage);
    addActor(pantsIconImage);
  }

  static void bounceImage(Image image) {
    // A pulse starts only when the image is idle, so rapid clicks don't stack pulses; static so
    // each listener can call it.
    if(image.getActions().size == 0) {
      image.addAction(CompatUtils.pulseAction());
    }
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
    // The shared shader gets this wardrobe's hue and saturation just before the children draw.
    // Resetting to null afterwards restores the batch's default shader for later actors.
    batch.setShader(KimmoGame.shader);
    KimmoGame.shader.setUniformf("hue", colorFilter.getHue());
    KimmoGame.shader.setUniformf("saturation", colorFilter.getSaturation());
    super.draw(batch, parentAlpha);
    batch.setShader(null);
  }

  /**
   * Called by ClothesScreen on each SHOW.
   */
  public final void bounceHats() {
    bounceImage(hatsImage);
  }
}
