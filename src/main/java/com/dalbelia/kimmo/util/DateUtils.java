/*
 * Truncates a date to midnight of its own day in the default time zone, by clearing the hour,
 * minute, second and millisecond fields on a Calendar.
 */
package com.dalbelia.kimmo.util;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

	public static Date startOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}
}
