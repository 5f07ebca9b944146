/*
 * Three independent static helpers with no shared state: a relative label for how long ago a
 * millisecond timestamp was, an age in whole years from a yyyy-MM-dd birthday string, and an mm:ss
 * text for a millisecond duration.
 */
package com.evsavel.MetaCloud.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String getRecentTimeSpanByNow(final long timeInMillis) {
        long now = System.currentTimeMillis();
        long span = now - timeInMillis;
        // Spans under one second give the just-now label, and so does any future timestamp, since
        // its span is negative. For example, 90,000 ms falls in the minute band and gives 1.
        if (span < 1000) {
            return "刚刚";
        } else if (span < 60000L) {
            return String.format(Locale.getDefault(), "%d秒前", span / 1000L);
        } else if (span < 3600000L) {
            return String.format(Locale.getDefault(), "%d分钟前", span / 60000L);
        } else if (span < 86400000L) {
            return String.format(Locale.getDefault(), "%d小时前", span / 3600000L);
        }
        // From 24 hours back onward the absolute time is shown instead. format accepts the long
        // because it is boxed as a Number.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timeInMillis);
    }


    public static int getAgeByBirthday(String birthdayStr) {
        int age = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date birthday = sdf.parse(birthdayStr);
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthday);
            // A birthday later than today and an unparsable string (caught below) both leave the
            // age at 0.
            if (birth.after(now)) {
                return age;
            }
            int yearNow = now.get(Calendar.YEAR);
            int yearBirth = birth.get(Calendar.YEAR);
            // The years are subtracted, less one when this year's birthday is still to come.
            age = yearNow - yearBirth;
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
        } catch (Exception e) {

        }
        return age;
    }

    public static String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        // Seconds are rounded, so 59,600 ms gives 60, which is carried into the minute below and
        // yields 01:00.
        long seconds = Math.round((duration % 60000) / 1000.0F);
        if (seconds == 60) {
            minute++;
            seconds = 0;
        }
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (seconds < 10) {
            time += "0";
        }
        time += seconds;
        return time;
    }

}
