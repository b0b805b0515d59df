package com.dalbelia.kimmo.petsummary;

import android.support.a.a.CompatUtils;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.dalbelia.kimmo.manager.IntModeEnum;
import com.dalbelia.kimmo.pet2.PetController;
import com.dalbelia.kimmo.proguard.enums.PetStateType;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.widget.EffectImage;
import com.dalbelia.kimmo.widget.LayoutTable;

public final class PetStatGauge extends LayoutTable {

	//stat type
	private PetStateType stat;
	//renderer
	private RingRenderer ringView;
	//center
	private Vector2 center;
	//ui
	private Image icon;
	private EffectImage alertIcon;
	private Image background;
	//ring geometry
	private Vector2[] ringPoints;

	/**
	 * The alert icon is not added here. refreshGauge adds it only while the stat is below 35.
	 */
	public PetStatGauge(PetStateType stat) {
		//set stat
		this.stat = stat;
		//make center
		center = new Vector2();
		//make empty points
		ringPoints = new Vector2[0];
		//create renderer
		ringView = new RingRenderer(stat);
		//create ui
		icon = new Image(TextureManager.findUiRegion("stats_" + stat.toString().toLowerCase()));
		background = new Image(TextureManager.findUiRegion("stats_bcg"));
		alertIcon = new EffectImage(TextureManager.findUiRegion("notif_exclamation_mark"),
				IntModeEnum.FIRST);

		//resize and position
		setSize(background.getWidth(), background.getHeight());
		icon.setPosition((getWidth() / 2f) - (icon.getWidth() / 2f),
				(getHeight() / 2f) - (icon.getHeight() / 2f));
		alertIcon.setPosition(getWidth() - alertIcon.getWidth(),
				getHeight() - alertIcon.getHeight());

		//add
		addActor(background);
		// Add order sets draw order: the background, then the ring, then the icon on top.
		addActor(ringView);
		addActor(icon);
	}

	@Override
	public final void setPosition(float x, float y) {
		// Sets center in parent coordinates. The next refreshGauge replaces it with the
		// stage-space center.
		super.setPosition(x, y);
		center.x = x;
		center.y = y;
	}

	@Override
	public final void act(float delta) {
		// Rebuilds the geometry every frame so the ring follows the gauge when a parent moves.
		super.act(delta);
		//refresh ring geometry
		refreshGauge();
	}

	//refresh gauge geometry to current stage position
	public final void refreshGauge() {
		//refresh center
		center.x = CompatUtils.getStagePosition(this).x + (getWidth() / 2f);
		center.y = CompatUtils.getStagePosition(this).y + (getHeight() / 2f);

		//degrees per stat point
		float degreesPerStatPoint = 3.6f;
		//number of vectors
		int numPoints = (int) (PetController.getStat(stat) * degreesPerStatPoint);
		//radius
		float ringRadius = 24f;
		//convert to radians
		float degreeToRadian = 0.01745329f;

		//create points
		Vector2[] newPoints = new Vector2[numPoints];

		//populate points
		for (int i = 0; i < numPoints; i++) {
			float angle = i * degreeToRadian;

			float xPos = (CompatUtils.getStagePosition(this).x + (getWidth() / 2f))
					+ (MathUtils.cos(angle) * ringRadius);
			float yPos = (CompatUtils.getStagePosition(this).y + (getHeight() / 2f))
					+ (MathUtils.sin(angle) * ringRadius);

			newPoints[i] = new Vector2(xPos, yPos);
		}
		//set new points
		ringPoints = newPoints;

		//set renderer's geometry data
		ringView.setGeometry(center, ringPoints);

		//blink if at low
		boolean blinking = hasChild(alertIcon);
		if (PetController.getStat(stat) < 35) {
			if (!hasChild(alertIcon)) {
				addActor(alertIcon);
			}
		}
		//remove if not at low
		if (PetController.getStat(stat) >= 35) {
			if (hasChild(alertIcon)) {
				alertIcon.remove();
			}
		}
		//reset if the blink starts now
		if (PetController.getStat(stat) < 35) {
			// Only when the alert icon has just been added, so the blink runs on from frame to
			// frame.
			if (!blinking) {
				alertIcon.reset();
			}
		}
	}
}
