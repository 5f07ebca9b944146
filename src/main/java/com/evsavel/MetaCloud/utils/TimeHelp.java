/*
 * Turns a past millisecond timestamp into a short Chinese relative label by comparing it, field by
 * field, with the current Calendar time. Another year gives a full date, and two or more days back
 * gives month-day and time. One day back gives the yesterday label, and anything else is worked
 * out from hours, then minutes, then the just-now label.
 */
package com.evsavel.MetaCloud.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeHelp {

	public static String format(long time) {
		return format(new Date(time));
	}

	private static String format(Date date) {
		Calendar calendar = Calendar.getInstance();
		int cYear = calendar.get(Calendar.YEAR);
		int cDay = calendar.get(Calendar.DAY_OF_YEAR);
		int cHour = calendar.get(Calendar.HOUR_OF_DAY);
		int cMinute = calendar.get(Calendar.MINUTE);
		int cSecond = calendar.get(Calendar.SECOND);

		// The current fields must be read before setTime, because the same Calendar is then reused
		// for the target date.
		calendar.setTime(date);
		// 如果不是同一年
		if (cYear != calendar.get(Calendar.YEAR)) {
			return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
					.format(date);
		}
		// 同一年内相差的天数
		int day = cDay - calendar.get(Calendar.DAY_OF_YEAR);
		if (day > 1) {
			return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
					.format(date);
		} else if (day > 0) {
			if (day == 1) {
				return "昨天";
			} else {
				return day + "天前";
			}
		} else {
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int hour1 = cHour - hour;
			if (hour1 > 0) {
				// Minute borrow: with now at 10:05 and the target at 9:50, hour1 is 1 and 5 < 50,
				// so the label is 60 - 50 + 5 = 15 minutes.
				if (cMinute < minute) {
					if (hour1 == 1) {
						return 60 - minute + cMinute + "分钟前";
					} else {
						return hour1 - 1 + "小时前";
					}
				} else {
					return hour1 + "小时前";
				}
			} else {
				int second = calendar.get(Calendar.SECOND);
				int minute1 = cMinute - minute;
				if (minute1 > 0) {
					if (cSecond < second) {
						if (minute1 == 1) {
							return "刚刚";
						} else {
							return minute1 - 1 + "分钟前";
						}
					} else {
						return minute1 + "分钟前";
					}
				} else {
					return "刚刚";
				}
			}
		}
	}
}
