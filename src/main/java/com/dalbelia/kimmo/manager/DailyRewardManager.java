/*
 * Shows a gift widget when today is a later calendar day than the last logout, comparing both at
 * start of day. A null last-logout date counts as today, so no gift appears. init must run first,
 * since the check reads the instance.
 */
package com.dalbelia.kimmo.manager;

import com.dalbelia.kimmo.state.ProfileManager;
import com.dalbelia.kimmo.decor.GiftWidget;
import com.dalbelia.kimmo.util.DateUtils;

import java.util.Date;

public final class DailyRewardManager {

	private GiftWidget rewardActor;
	private static DailyRewardManager instance;

	public static void init() {
		instance = new DailyRewardManager();
	}

	public static void checkDailyReward() {
		Date lastLogOutDate = ProfileManager.getLastLogOutDate();
		
		Date now = DateUtils.startOfDay(new Date());
		Date last = DateUtils.startOfDay(lastLogOutDate == null ? now : lastLogOutDate);

		if (now.after(last)) {
			// An earlier gift is removed before adding the new one, so repeated checks keep at
			// most one widget.
			if (instance.rewardActor != null)
				instance.rewardActor.remove();
				
			instance.rewardActor = new GiftWidget();
			instance.rewardActor.setPosition(500f, 20f);
			GuiManager.addToMainGui(instance.rewardActor);
		}
	}
}
