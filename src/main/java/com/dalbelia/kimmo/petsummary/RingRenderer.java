/*
 * Draws a stat ring as a fan of lines from a center point to each point given by setGeometry,
 * colored by the stat's current value. PetStatGauge supplies one point per degree, so the sweep
 * grows with the stat.
 */
package com.dalbelia.kimmo.petsummary;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetStateType;

public final class RingRenderer extends Actor {

	//ui
	private ShapeRenderer shapeRenderer;
	//geometry data
	private Vector2 center;
	private Vector2[] points;

	private PetStateType stat;

	public RingRenderer(PetStateType stat) {

		this.stat = stat;
		//create render
		shapeRenderer = new ShapeRenderer();
		//make center
		center = new Vector2();
		//make empty points
		points = new Vector2[0];
	}

	/**
	 * The sprite batch is ended before the shape renderer begins and restarted afterwards, because
	 * both cannot draw at once; copying the batch's matrices keeps the lines in the same
	 * coordinate space.
	 */
	@Override
	public final void draw(Batch batch, float parentAlpha) {
		//end batch
		batch.end();
		//set matrix
		shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
		shapeRenderer.setTransformMatrix(batch.getTransformMatrix());

		//enable blending
		Gdx.graphics.getGL20().glEnable(GL20.GL_BLEND);
		//set thickness
		Gdx.gl20.glLineWidth(3f);

		//begin shapes
		shapeRenderer.begin(ShapeType.Line);

		// Below 35 draws red, 35 to 64 orange, and 65 or more green; a stat of 50 gives orange.
		if(PetController.getStat(stat) < 35) {
			shapeRenderer.setColor(Color.RED);
		} else if(PetController.getStat(stat) >= 35 && PetController.getStat(stat) < 65) {
			shapeRenderer.setColor(Color.ORANGE);
		} else {
			shapeRenderer.setColor(Color.GREEN);
		}

		//draw points

		for (Vector2 p : points) {
			shapeRenderer.line(center, p);
		}

		shapeRenderer.end();
		//end shapes
		batch.begin();
		//set batch
		super.draw(batch, parentAlpha);
	}

	/**
	 * Keeps the given vector and array themselves, not copies, so later changes to them show at
	 * the next draw.
	 */
	public final void setGeometry(Vector2 newCenter, Vector2[] newPoints) {
		center = newCenter;
		points = newPoints;
	}
}
