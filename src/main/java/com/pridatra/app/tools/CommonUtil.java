/*
 * Static helpers grouped by concern: screen and window sizes and flags, the soft keyboard,
 * vibration and clipboard, a stored device UUID and device info, and phone and password checks.
 * Further groups cover number formatting and rounding, date parsing and formatting, and navigation
 * to in-app pages, a browser or QQ, plus a WeChat presence check. The methods keep no state of
 * their own, although getUUID persists its value through SPUtil. The date helpers build a new
 * SimpleDateFormat on every call, and the string formatters share one private method that applies
 * HALF_UP rounding.
 */
package com.pridatra.app.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pridatra.app.ui.activity.user.BuyBambooActivity;
import com.pridatra.app.ui.activity.user.ShopActivity;
import com.pridatra.app.ui.activity.user.WalletActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class CommonUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000. The L suffix makes the product a
     * long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public static int dp2px(Context context, float dp) {
        // The cast drops the fraction; for example, 10dp at density 2.75 gives 27.5 and returns
        // 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getMin(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The shorter side of the screen, so the result is the same in portrait and in landscape.
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 屏幕真实尺寸（含状态栏、导航栏）
     */
    public static Point getRealDisplay(Context context) {
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
        return point;
    }

    /**
     * View 在屏幕上的区域
     */
    public static Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Right and bottom are left plus width and top plus height, so a 100 by 40 view at (10,
        // 20) gives (10, 20, 110, 60).
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static void setFullScreenWindow(Window window, boolean fullScreen) {
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // IMMERSIVE_STICKY lets the user swipe the hidden bars back for a moment without
            // leaving full screen.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI flag, not just the ones
            // the full-screen branch sets.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * 看直播时屏幕不变暗、不锁屏
     */
    public static void disableDarkAndLock(Activity activity) {
        // FLAG_KEEP_SCREEN_ON lasts only while this window is visible, and this class never clears
        // it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void showInput(Context context, EditText editText) {
        // Focus is requested first because showSoftInput acts on the focused view. SHOW_IMPLICIT
        // lets the system decline when the user has not explicitly asked for input.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so it only takes effect while the field is attached to a
        // window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Vibrates once for 50 milliseconds.
     */
    public static void vibrate(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
    }

    public static void copyMsg(Context context, String msg) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed as text, and a toast confirms the copy.
        cm.setPrimaryClip(ClipData.newPlainText("text", msg));
        ToastUtils.show("复制成功");
    }

    /**
     * 设备标识：首次生成后保存
     */
    public static String getUUID() {
        // Generated once: the first call with nothing stored creates a random UUID and saves it
        // under uuid. Later calls return that value until the stored data is cleared.
        String uuid = SPUtil.getInstance().getString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtil.getInstance().setString("uuid", uuid);
        }
        return uuid;
    }

    public static String getDeviceInfo() {
        // Brand, model and Android release joined with spaces.
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package cannot be found.
            return "";
        }
    }

    public static boolean isMobileNO(String mobile) {
        // Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9; null
        // returns false.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 8-20 位，至少包含字母、数字、符号中的 2 种
     */
    public static boolean isPassword(String password) {
        // Null input, or a length outside 8 to 20, fails before any pattern is checked.
        if (password == null || password.length() < 8 || password.length() > 20) {
            return false;
        }
        int kinds = 0;
        if (password.matches(".*[a-zA-Z].*")) kinds++;
        if (password.matches(".*\\d.*")) kinds++;
        // Anything that is not an ASCII letter or digit counts as a symbol, including spaces and
        // non-Latin characters. For example, abcd1234 scores 2 and passes, while abcdefgh scores 1
        // and fails.
        if (password.matches(".*[^a-zA-Z\\d].*")) kinds++;
        return kinds >= 2;
    }

    private static String format(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern);
        // HALF_UP rounds ties away from zero, but DecimalFormat rounds the exact binary value of
        // the double. So 2.675, which is stored slightly below its decimal form, formats to 2.67
        // with two decimals.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 金额，保留两位小数
     */
    public static String doubleToAmount(double value) {
        // Always two decimals; for example, 3.14159 gives 3.14 and 5 gives 5.00.
        return format("0.00", value);
    }

    /**
     * 最多两位小数，去掉末尾的 0
     */
    public static String doubleToString(double value) {
        // For example, 2.50 gives 2.5 and 3.0 gives 3.
        return format("0.##", value);
    }

    public static String doubleToRestult(double value) {
        // Gives the same result as doubleToString.
        return doubleToString(value);
    }

    public static String doubleToOne(double value) {
        // Always one decimal; for example, 1.25 is exactly representable and rounds up to 1.3.
        return format("0.0", value);
    }

    public static String formatDouble(double value) {
        // Gives the same result as doubleToAmount.
        return doubleToAmount(value);
    }

    /**
     * 四舍五入保留两位小数
     */
    public static double getDoubleHalf(double value) {
        // BigDecimal.valueOf goes through the shortest decimal string of the double. So 2.675 is
        // treated as exactly 2.675 and becomes 2.68, unlike with doubleToAmount.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static String getDoubleHalfUp(double value) {
        // Same rounding as getDoubleHalf, but returned as text. toPlainString avoids exponent
        // notation and keeps both decimals, so 5 gives 5.00.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 秒数转为 mm:ss，超过一小时为 HH:mm:ss
     */
    public static String secToTime(int time) {
        // Zero and negative values both give 00:00.
        if (time <= 0) {
            return "00:00";
        }
        int hour = time / 3600;
        // For example, 3725 seconds gives hour 1, minute 125 / 60 = 2 and second 5, so the result
        // is 01:02:05; 125 seconds gives 02:05.
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        return String.format("%02d:%02d", minute, second);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        // Compares calendar dates as text in the default time zone, so the time of day is ignored.
        return TextUtils.equals(dateToString(date1, "yyyyMMdd"), dateToString(date2, "yyyyMMdd"));
    }

    /**
     * 两个时间相差的天数
     */
    public static int distanceDay(Date date1, Date date2) {
        // Counts whole 24-hour spans, not calendar days, so 23:00 and 01:00 the next day are 0
        // days apart. The absolute value makes argument order irrelevant.
        return (int) (Math.abs(date1.getTime() - date2.getTime()) / DAY);
    }

    public static Date stringToDate(String str, String pattern) {
        try {
            // A new formatter is built on each call because SimpleDateFormat keeps mutable state
            // and must not be shared across threads. Parsing is lenient by default and may stop
            // before the end of the text.
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            // Text that does not parse gives null, which the callers below turn into a fallback
            // value.
            return null;
        }
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String strToDateFormat(String str, String inPattern, String outPattern) {
        Date date = stringToDate(str, inPattern);
        // On a parse failure the input is returned unchanged rather than null.
        return date == null ? str : dateToString(date, outPattern);
    }

    public static String currentTimeFormat() {
        return dateToString(new Date(), DATE_TIME);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为秒
     */
    public static long getDateTime(String time) {
        Date date = stringToDate(time, DATE_TIME);
        // Milliseconds divided by 1000, read in the default time zone; text that does not parse
        // gives 0.
        return date == null ? 0 : date.getTime() / 1000;
    }

    /**
     * 轮播图、浮窗广告的跳转
     * jumpType : H5 用浏览器打开 h5Position；INNER 打开 innerPosition 指定的页面（RECHARGE 充值、SHOP 商城、WALLET 钱包）
     */
    public static void appJump(Activity activity, String jumpType, String title, String h5Position, String innerPosition) {
        // Any other jumpType, an empty h5Position or an unknown innerPosition does nothing.
        if (TextUtils.equals(jumpType, "H5")) {
            if (!TextUtils.isEmpty(h5Position)) {
                IntentUtils.startOutWebActivity(activity, h5Position);
            }
        } else if (TextUtils.equals(jumpType, "INNER")) {
            if (TextUtils.equals(innerPosition, "RECHARGE")) {
                BuyBambooActivity.start(activity);
            } else if (TextUtils.equals(innerPosition, "SHOP")) {
                ShopActivity.start(activity);
            } else if (TextUtils.equals(innerPosition, "WALLET")) {
                activity.startActivity(new Intent(activity, WalletActivity.class));
            }
        }
    }

    public static void goToQQ(String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        // The activity is started from the Application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppManager.getsApplication().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles this URI scheme, so the user is asked to
            // install QQ.
            ToastUtils.show("请先安装QQ");
        }
    }

    public static boolean isWeixinExist(IWXAPI api, Context context) {
        // If the SDK reports no install, a package lookup by name is tried as a second check.
        if (api.isWXAppInstalled()) {
            return true;
        }
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
