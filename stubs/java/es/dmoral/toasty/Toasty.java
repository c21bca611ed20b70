// Stand-in for Toasty: builds plain android.widget.Toast objects (short duration) for the error/info/success/warning
// messages, and a toast showing the icon beside the text for custom().
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class Toasty {

    /**
     * A plain Toast; Toasty itself gives these error, info, success and warning toasts a tinted
     * background and icon.
     */
    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, @StringRes int message) {
        return error(context, context.getString(message));
    }

    public static Toast info(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, @StringRes int message) {
        return info(context, context.getString(message));
    }

    public static Toast success(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, @StringRes int message) {
        return success(context, context.getString(message));
    }

    public static Toast warning(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, @StringRes int message) {
        return warning(context, context.getString(message));
    }

    public static Toast custom(Context context, @StringRes int message, Drawable icon, int duration, boolean withIcon) {
        Toast toast = Toast.makeText(context, message, duration);
        if (withIcon && icon != null) {
            TextView view = new TextView(context);
            view.setText(message);
            view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            toast.setView(view);
        }
        return toast;
    }
}
