/*
 * Draws a three-layer parallax backdrop from the atlas regions imagePath plus "_z3", "_z2" and
 * "_z1", each layer tiled by three images that share one drawable. Each act moves the far layer by
 * scrollSpeed times delta and the mid and near layers by two and three times that. Any tile that
 * has moved fully off the left edge wraps to the right end of its chain. restart lays the tiles
 * out again and resets the speed, while accelerate and boost change the speed and its limit.
 */
package com.dalbelia.kimmo.game;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.resources.AtlasManager;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class ScrollingBackground extends LayoutTable
{
    /**
     * Speeds are in pixels per second and negative, so tiles move left; minSpeed is the fastest,
     * most negative speed that accelerate allows.
     */
    private float startSpeed = -50.0f;
    private float minSpeed = -50.0f;
    private float scrollSpeed;

    private float firstLayerStep;
    private float secondLayerStep;
    private float thirdLayerStep;

    private Image farImageA;
    private Image farImageB;
    private Image farImageC;
    private Image midImageA;
    private Image midImageB;
    private Image midImageC;
    private Image nearImageA;
    private Image nearImageB;
    private Image nearImageC;

    public ScrollingBackground(float width, float height, float dw, float dh, String imagePath)
    {
        this.setSize(800f, 480f);

        farImageA = new Image(AtlasManager.findRegion(imagePath+"_z3"));
        farImageB = new Image( farImageA.getDrawable() );
        farImageC = new Image( farImageA.getDrawable() );
        midImageA = new Image( AtlasManager.findRegion(imagePath+"_z2") );
        midImageB = new Image( midImageA.getDrawable() );
        midImageC = new Image( midImageA.getDrawable() );
        nearImageA = new Image( AtlasManager.findRegion(imagePath+"_z1") );
        nearImageB = new Image( nearImageA.getDrawable() );
        nearImageC = new Image( nearImageA.getDrawable() );

        //alignments
        farImageA.setY(120f);
        farImageB.setY(farImageA.getY());
        farImageC.setY(farImageA.getY());

        midImageA.setY(110f);
        midImageB.setY(midImageA.getY());
        midImageC.setY(midImageA.getY());

        nearImageA.setY(0f);
        nearImageB.setY(nearImageA.getY());
        nearImageC.setY(nearImageA.getY());

        // Layers are added far to near, so each nearer layer draws over the one behind it.
        this.addActor(farImageA);
        this.addActor(farImageB);
        this.addActor(farImageC);

        this.addActor(midImageA);
        this.addActor(midImageB);
        this.addActor(midImageC);

        this.addActor(nearImageA);
        this.addActor(nearImageB);
        this.addActor(nearImageC);

        // restart supplies the starting x positions and speed; without it every tile would sit at
        // x 0 with no speed.
        restart();
    }

    @Override
    public final void act(float delta)
    {
        // With speed -50 and delta 0.02, the steps are -1, -2 and -3 pixels for the far, mid and
        // near layers.
        firstLayerStep      = (scrollSpeed) * delta;
        secondLayerStep     = (2f*firstLayerStep);
        thirdLayerStep      = (3f*firstLayerStep);

        farImageA.setX((farImageA.getX()+firstLayerStep));
        farImageB.setX((farImageB.getX()+firstLayerStep));
        farImageC.setX((farImageC.getX()+firstLayerStep));

        // A tile is gone once x < -width, and it is placed after the tile ahead of it in the cycle
        // A after C, B after A, C after B, overlapping by 3 px. The checks run in order on
        // positions already moved this frame, so a wrapped tile's new place uses its neighbour's
        // updated x.
        if (farImageA.getX() < -farImageA.getWidth())
        {
            farImageA.setX((farImageC.getX() + farImageA.getWidth()) - 3.0f);
        }

        if (farImageB.getX() < -farImageA.getWidth())
        {
            farImageB.setX((farImageA.getX() + farImageA.getWidth()) - 3.0f);
        }

        if (farImageC.getX() < -farImageA.getWidth())
        {
            farImageC.setX((farImageB.getX() + farImageA.getWidth()) - 3.0f);
        }

        //----- mid images
        midImageA.setX((midImageA.getX()+secondLayerStep));
        midImageB.setX((midImageB.getX()+secondLayerStep));
        midImageC.setX((midImageC.getX()+secondLayerStep));

        if (midImageA.getX() < -midImageA.getWidth())
        {
            midImageA.setX((midImageC.getX() + midImageA.getWidth()) - 3.0f);
        }
        if (midImageB.getX() < -midImageA.getWidth())
        {
            midImageB.setX((midImageA.getX() + midImageA.getWidth()) - 3.0f);
        }
        if (midImageC.getX() < -midImageA.getWidth())
        {
            midImageC.setX((midImageB.getX() + midImageA.getWidth()) - 3.0f);
        }

        //---- near images
        nearImageA.setX((nearImageA.getX()+thirdLayerStep));
        nearImageB.setX((nearImageB.getX()+thirdLayerStep));
        nearImageC.setX((nearImageC.getX()+thirdLayerStep));

        if (nearImageA.getX() < -nearImageA.getWidth())
            nearImageA.setX((nearImageC.getX() + nearImageA.getWidth()) - 3.0f);
        if (nearImageB.getX() < -nearImageA.getWidth())
            nearImageB.setX((nearImageA.getX() + nearImageA.getWidth()) - 3.0f);
        if (nearImageC.getX() < -nearImageA.getWidth())
            nearImageC.setX((nearImageB.getX() + nearImageA.getWidth()) - 3.0f);

        super.act(delta);
    }

    public final void accelerate(float speedMod)
    {
        // A negative speedMod speeds the scroll up. Results below minSpeed are clamped: -50 plus
        // -10 gives -60, which returns to -50 unless boost has lowered the limit to -120.
        scrollSpeed += speedMod;
        if(scrollSpeed < minSpeed)
            scrollSpeed = minSpeed;
    }

    public final void setOffset(float offset)
    {
        // Moves the whole background vertically; tile x positions are untouched.
        setY(offset);
    }

    public final void restart()
    {
        // Tiles in each layer start at 0, width - 3 and 2 × width - 6, for example 0, 397 and 794
        // for 400 px tiles; minSpeed keeps its current value.
        scrollSpeed = startSpeed;

        //------ far images
        farImageA.setX(0);
        farImageB.setX((farImageA.getX()+farImageA.getWidth())-3.0f);
        farImageC.setX((farImageB.getX()+farImageB.getWidth())-3.0f);

        //---- mid images
        midImageA.setX(0);
        midImageB.setX((midImageA.getX()+midImageA.getWidth())-3.0f);
        midImageC.setX((midImageB.getX()+midImageB.getWidth())-3.0f);

        //----- near images
        nearImageA.setX(0);
        nearImageB.setX((nearImageA.getX()+nearImageA.getWidth())-3.0f);
        nearImageC.setX((nearImageB.getX()+nearImageB.getWidth())-3.0f);
    }

    /**
     * Lowers the minimum scroll speed to a fixed value, letting the background scroll faster.
     * @param speedMod unused
     */
    public final void boost(float speedMod)
    {
        minSpeed = -120f;
    }
}
