/*
 * Static helpers for an Android app: formatting millisecond timestamps and durations as text, date
 * checks, directory scans and renames, bitmap loading from resources or URLs, RecyclerView
 * animation switches, name masking and string hashing. The isFastDoubleClick overloads all funnel
 * into one method that reads and writes the static lastClickTime and lastButtonId, so debouncing
 * is shared by every caller in the process. IsToday parses through getDateFormat, which keeps one
 * SimpleDateFormat per thread in DateLocal. The other formatters build a new SimpleDateFormat on
 * each call.
 */
package com.evsavel.MetaCloud.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class utils {

    /**
     * AFTER_TOMORROW, TOMORROW and TODAY are the labels showDateDetail returns for day offsets 2,
     * 1 and 0.
     */
    public static final String AFTER_TOMORROW = "后天";
    public static final String TOMORROW = "明天";
    public static final String TODAY = "今天";
    /**
     * Default debounce window in milliseconds, used by isFastDoubleClick().
     */
    private static long DIFF = 1000;
    /**
     * Shorter 500 ms window, used by isFast2DoubleClick().
     */
    private static long DIFF1 = 500;
    /**
     * Time of the last accepted click. Its starting value of 0 means no click yet, and
     * isFastDoubleClick(int, long) requires it to be positive before it can report a fast click.
     */
    private static long lastClickTime;
    /**
     * Starts at -1, the id the id-less overloads pass, so all those calls share one debounce slot.
     */
    private static int lastButtonId = -1;
    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance through
     * getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();


    /**
     * Matches the whole string as digits, at most one dot, optional digits and an optional
     * trailing d or D. So 12, 12., 12.5 and 3d match, while -1, .5 and the empty string do not; a
     * null argument throws.
     */
    public static boolean isNumeric(String result) {
        Pattern compile = Pattern.compile("[0-9]+[.]{0,1}[0-9]*[dD]{0,1}");
        Matcher isNum = compile.matcher(result);
        if (!isNum.matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rounds the whole duration to seconds first, then splits it. 59,600 ms rounds to 60 s and
     * gives 01:00, and 125,400 ms gives 125 s, so 02:05.
     */
    public static String timeParse(long duration) {
        String time = "";
        long minute = Math.round(duration / 1000.0) / 60;
        long seconds = Math.round(duration / 1000.0) % 60;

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

    /**
     * Makes sure a directory exists at the path. It returns true if anything already exists there;
     * otherwise it returns the result of creating it along with any missing parents.
     */
    public static boolean fileIsExist(String strFile) {
        File f = new File(strFile);
        if (!f.exists()) {
            return f.mkdirs();
        }
        return true;
    }


    /**
     * Opens the raw resource stream and decodes it. RGB_565 stores 2 bytes per pixel with no
     * alpha, instead of the 4 bytes of ARGB_8888.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();

        opt.inPreferredConfig = Bitmap.Config.RGB_565;

        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            // The stream is closed in finally even when decoding throws; a failure to close is
            // only logged.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the birth-date digits of a 15- or 18-character code, or an error message for any
     * other length. A null argument throws.
     */
    public static String isAdult(String cardCode) {
        if (cardCode.isEmpty() || !((15 == cardCode.length()) || (18 == cardCode.length()))) {
            return "请输入正确的身份证号";
        }
        if (15 == cardCode.length()) {
            String year1 = cardCode.substring(6, cardCode.length() - 3);//15身份证号提取年、月、日信息
            // substring(6, 12) keeps six characters, and the 19 prefix makes eight, the same
            // length the 18-character branch returns.
            return "19" + year1;
        } else if (18 == cardCode.length()) {
            // substring(6, 14) keeps eight characters.
            String year2 = cardCode.substring(6, cardCode.length() - 4);//18身份证号提取年、月、日信息
            return year2;
        }
        return "";

    }

    /**
     * True when the date is at least 18 years before today, decided by the year difference, then
     * the month, then the day. On the 18th birthday itself dayMinus is 0, so the result is true.
     */
    public static boolean checkAdult(Date brith) {
        Calendar cal = Calendar.getInstance();
        Calendar birthCal = Calendar.getInstance();
        birthCal.setTime(brith);
        Integer yearMinus = cal.get(Calendar.YEAR) - birthCal.get(Calendar.YEAR);
        if (yearMinus > 18) return true;
        else if (yearMinus < 18) return false;
        Integer monthMinus = cal.get(Calendar.MONTH) - birthCal.get(Calendar.MONTH);
        if (monthMinus > 0) return true;
        else if (monthMinus < 0) return false;
        Integer dayMinus = cal.get(Calendar.DAY_OF_MONTH) - birthCal.get(Calendar.DAY_OF_MONTH);
        if (dayMinus < 0) return false;
        return true;
    }

    public static boolean isDestroy(Activity activity) {
        // A null or finishing activity counts as gone. isDestroyed is only consulted on API 17 and
        // above, where it exists.
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks the tree recursively and returns a flat array of {name, path} objects for files whose
     * names end with ext. Returns null when root does not exist or cannot be listed.
     */
    public static JSONArray getAllFiles(String root, String ext) {

        File path = new File(root);
        if (!path.exists()) {
            return null;
        }
        File[] files = path.listFiles();
        if (files == null) {
            return null;
        }
        JSONArray fileList = new JSONArray();
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(ext)) {
                // 去掉后缀名作为名称
                String path_str = f.getName();
                String abPath_str = f.getAbsolutePath();
                // The name drops the last four characters, which fits a dot plus a three-letter
                // extension: a.png gives a.
                String atlasType_str = f.getName().substring(0, path_str.length()-4);
                try {
                    JSONObject object =new JSONObject();
                    object.put("name",atlasType_str);
                    object.put("path",abPath_str);
                    fileList.put(object);
                }catch (Exception e){

                }
            }else if (f.isDirectory()) {
                // A subdirectory that yields null is skipped; otherwise its entries are appended
                // in order to this level's array.
                JSONArray subList = getAllFiles(f.getAbsolutePath(),ext);
                if (subList != null) {
                    for (int i = 0; i < subList.length(); i++) {
                        fileList.put(subList.opt(i));
                    }
                }
            }
        }
        return fileList;
    }

    /**
     * getRealMetrics reports the full display height, including system bars. Returns 0 when no
     * WindowManager is available.
     */
    public static int getScreenHeightPx(Context mActivity) {
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealMetrics(dm);
            return dm.heightPixels;
        }
        return 0;
    }

    /**
     * Uses the 1000 ms window with id -1.
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    public static boolean isFast2DoubleClick() {//小间隔
        return isFastDoubleClick(-1, DIFF1);
    }

    /**
     * Uses a window chosen by the caller, still with id -1.
     */
    public static boolean isFastDoubleClick(int diff) {
        return isFastDoubleClick(-1, diff);
    }

    /**
     * True when the same buttonId fires again within diff ms of the last accepted click. A
     * rejected click does not move lastClickTime, so with diff 1000, clicks at 0, 800 and 1200 ms
     * give false, true, false. A different id always passes and becomes the new tracked id.
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ((lastButtonId == buttonId && lastClickTime > 0 && timeD < diff)) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }

    /**
     * Turns off change animations, then removes the item animator altogether. Does nothing for a
     * null view, a null context or a missing animator; the cast assumes the animator is a
     * SimpleItemAnimator.
     */
    public static void disableRcyAnima(RecyclerView mRecyclerView) {
        if (mRecyclerView == null || mRecyclerView.getContext() == null) return;
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            mRecyclerView.setItemAnimator(null);
        }
    }

    /**
     * Same toggle, but the animator is kept. A failed cast is caught and logged.
     */
    public static void setEnableRcyAnima(RecyclerView mRecyclerView, boolean enable) {
        if (mRecyclerView == null || mRecyclerView.getContext() == null) return;
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator != null) {
            try {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the change-animation duration is set; add, remove and move durations keep their values.
     */
    public static void setRcyDuration(RecyclerView mRecyclerView, int duration) {
        if (mRecyclerView == null || mRecyclerView.getContext() == null) return;
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator != null) {
            animator.setChangeDuration(duration);
        }
    }

    /**
     * Formats the timestamp as yyyy-MM-dd HH:mm:ss in the default time zone. A null timestamp
     * gives the empty string.
     */
    public static String transForDate2(Long timeStamp) {
        long t = 0;
        if (timeStamp != null) {
            t = timeStamp;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = "";
        try {
            if (timeStamp != null) {
                time = sdf.format(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Same null handling as transForDate2, showing only month, day, hour and minute.
     */
    public static String transForDate3(Long timeStamp) {
        long t = 0;
        if (timeStamp != null) {
            t = timeStamp;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        String time = "";
        try {
            if (timeStamp != null) {
                time = sdf.format(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Month and day only. getToday and showDateDetail fall back to this format.
     */
    public static String transForDate4(Long timeStamp) {
        long t = 0;
        if (timeStamp != null) {
            t = timeStamp;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        String time = "";
        try {
            if (timeStamp != null) {
                time = sdf.format(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Hour and minute only, so timestamps on different days can give the same text.
     */
    public static String transForDate5(Long timeStamp) {
        long t = 0;
        if (timeStamp != null) {
            t = timeStamp;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String time = "";
        try {
            if (timeStamp != null) {
                time = sdf.format(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Month, day and time down to the second.
     */
    public static String transForDate6(Long timeStamp) {
        long t = 0;
        if (timeStamp != null) {
            t = timeStamp;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss");
        String time = "";
        try {
            if (timeStamp != null) {
                time = sdf.format(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Keeps the first character and replaces the rest with stars, so abc gives a**. A
     * one-character or empty name gives a single star, and null throws.
     */
    public static String Name(String name) {
        String str = "*";
        if (name.length() > 1) {
            str = "";
            for (int i = 0; i < name.length() - 1; i++) {
                str += "*";
            }
            return name.substring(0, 1) + str;
        } else {
            return str;
        }
    }

    /**
     * Year through minute, without seconds.
     */
    public static String transForDate7(Long timeStamp) {
        long t = 0;
        if (timeStamp != null) {
            t = timeStamp;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = "";
        try {
            if (timeStamp != null) {
                time = sdf.format(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Date only, as yyyy-MM-dd.
     */
    public static String transForDate(Long timeStamp) {
        long t = 0;
        if (timeStamp != null) {
            t = timeStamp;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = "";
        try {
            if (timeStamp != null) {
                time = sdf.format(t);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * The caller supplies the pattern, and a null timestamp still gives the empty string. An
     * invalid pattern makes the SimpleDateFormat constructor throw outside the try, so that
     * exception reaches the caller.
     */
    public static String transForDate(Long timeStamp, String date) {
        if (timeStamp == null) {
            return "";
        }
        long t = timeStamp;
        SimpleDateFormat sdf = new SimpleDateFormat(date);
        String time = "";
        try {
            time = sdf.format(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Returns a value from 0 to num - 1. For num of zero or less it returns 0, a value nextInt
     * would reject.
     */
    public static int getNum(int num) {
        Random random = new Random();
        if (num > 0) {
            return random.nextInt(num);
        } else {
            return 0;
        }
    }

    /**
     * Only names containing .jpg or .jpeg, in any case, are renamed, to the current millisecond
     * count plus .jpg. Other files come back unchanged.
     */
    public static File createFile(File file) {
        long newFileName = System.currentTimeMillis();
        String oldSuffix = file.getName();
        String lowerCase = oldSuffix.toLowerCase();
        if (!lowerCase.contains(".jpg") && !lowerCase.contains(".jpeg")) {
            return file;
        } else {
            String path = file.getAbsolutePath();

            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(oldSuffix)) {
                String oldPath = file.getAbsolutePath();
                // String.replace swaps every occurrence of the file name within the absolute path.
                String newPath = path.replace(oldSuffix, newFileName + ".jpg");
                return renameFile(oldPath, newPath);
            } else {
                return null;
            }
        }
    }

    /**
     * Returns null when either path is empty. Otherwise it attempts the move and returns a File
     * for newPath.
     */
    public static File renameFile(String oldPath, String newPath) {
        if (TextUtils.isEmpty(oldPath)) {
            return null;
        }
        if (TextUtils.isEmpty(newPath)) {
            return null;
        }
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        oldFile.renameTo(newFile);
        return new File(newPath);
    }

    /**
     * Prints an integer when the value has no fraction in its first three decimals, and two
     * decimals otherwise. So 3.0 and 3.0004 give 3, and 3.5 gives 3.50; the int casts truncate
     * toward zero.
     */
    public static String getDoubleString(double d) {
        String result = "";
        int a = (int) d;
        int i = (int) (d * 1000);
        if (a * 1000 == i) {
            result = String.valueOf(a);
        } else {
            DecimalFormat df = new DecimalFormat("######0.00");
            result = df.format(d);
        }
        return result;

    }

    /**
     * 得到相差天数
     */
    public static int differentDaysByMillisecond(long first, long last) {
        // Integer division truncates toward zero, so 1.9 days gives 1 and -1.9 days gives -1. The
        // divisor 86,400,000 fits in an int.
        int days = (int) ((last - first) / (1000 * 60 * 60 * 24));
        return days;
    }

    /**
     * True only for PERMISSION_DENIED, the value checkSelfPermission returns when the permission
     * is not held.
     */
    public static boolean lacksPermission(AppCompatActivity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_DENIED;
    }


    /**
     * Reads the duration metadata in milliseconds and truncates it to whole seconds, so 5,999 ms
     * gives 5. Any failure, including missing metadata that makes parseInt throw, gives 0.
     */
    public static int getLocalVideoDuration(String file) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(file);
            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int seconds = Integer.parseInt(duration) / 1000;
            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return seconds;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            // The retriever is released in finally, on both the success and the failure path.
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isMIUI() {
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Downloads and decodes an image on a new thread, then joins it, so the calling thread waits
     * for the whole transfer. Returns null when the URL is malformed, the request fails or the
     * data does not decode.
     */
    public static Bitmap returnBitMap(final String url) {
        // A one-element array lets the anonymous Runnable hand its result back, because captured
        // locals must be effectively final.
        final Bitmap[] result = new Bitmap[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    result[0] = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it; whatever result[0] holds at
            // that point is returned.
            Thread.currentThread().interrupt();
        }
        return result[0];
    }


    /**
     * When the timestamp falls in the current year, its day of year is compared with today's. An
     * offset of 0, 1 or 2 maps to TODAY, TOMORROW or AFTER_TOMORROW. Any other offset, including
     * past days, is shown as month and day.
     */
    public static String getToday(Long timeStamp) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        Calendar c2 = Calendar.getInstance();
        Date date=null;
        try {
            date=  new Date(timeStamp);
        }catch (Exception e){
            e.printStackTrace();
        }
        c2.setTime(date);
        if (c2.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            // Example: today is day 100 and the timestamp is on day 101, so d is 1 and TOMORROW
            // comes back.
            return showDateDetail(c2.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR), timeStamp);
        }

        return transForDate4(timeStamp);
    }

    private static String showDateDetail(int d, Long timeStamp) {
        switch (d) {
            case 0:
                return TODAY;
            case 1:
                return TOMORROW;
            case 2:
                return AFTER_TOMORROW;
        }
        return transForDate4(timeStamp);
    }

    /**
     * Splits a millisecond count into days, hours, minutes and seconds by repeated subtraction,
     * padding each part to two digits. So 3,725,000 ms gives 01:02:05. Days appear only when they
     * are non-zero, placed ahead of the hours.
     */
    public static String formatTime(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;
        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            if (day > 9) {
                sb.append(day);
            } else {
                sb.append("0" + day);
            }
        }
        if (hour > 0) {
            if (hour > 9) {
                sb.append(hour + ":");
            } else if (hour > 0) {
                sb.append("0" + hour + ":");
            }
        } else {
            sb.append("00" + ":");
        }
        if (minute > 0) {
            if (minute > 9) {
                sb.append(minute + ":");
            } else if (minute > 0) {
                sb.append("0" + minute + ":");
            }
        } else {
            sb.append("00" + ":");
        }
        if (second > 0) {
            if (second > 9) {
                sb.append(second);
            } else if (second > 0) {
                sb.append("0" + second);
            }
        } else {
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * True only when the yyyy-MM-dd text names the same year and day of year as now. Text that
     * does not parse raises ParseException to the caller.
     */
    public static boolean IsToday(String day) throws ParseException {

        Calendar pre = Calendar.getInstance();
        Calendar pred = Calendar.getInstance();

        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        pred.setTime(utils.getDateFormat().parse(day));

        int diffDay = pred.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
        if (pred.get(Calendar.YEAR) == pre.get(Calendar.YEAR) && diffDay == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates the yyyy-MM-dd format lazily the first time each thread uses it, then reuses it.
     */
    public static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

    /**
     * Like Name, but returns the empty string for null or empty input; abcd gives a***.
     */
    public static String getStarName(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (name.length() == 1) {
                return "*";
            } else {
                String str = "";
                for (int i = 0; i < name.length() - 1; i++) {
                    str = "*" + str;
                }
                return name.substring(0, 1) + str;
            }
        }
        return "";

    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    //对字符串做MD5摘要,不支持时退回hashCode
    public static String MD5(String str) {
        MessageDigest md = null;
        String dstr = null;
        try {
            md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            md.update(str.getBytes());
            dstr = bytesToHexString(md.digest());
        } catch (NoSuchAlgorithmException e) {
            dstr = String.valueOf(str.hashCode());
        }

        return dstr;
    }

    /**
     * 将二进制转化为16进制
     *
     * @param bytes：二进制
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 gives ff rather than ffffffff. A
            // single hex digit such as a is padded to 0a, which makes two characters per byte and
            // 32 for an MD5 digest.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Tests the lowest bit, which also works for negative numbers: -3 & 1 is 1.
     */
    public static boolean isOdd(int num) {
        return (num & 1) != 0;
    }


}
