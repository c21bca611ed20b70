/*
 * Opens a URL in whichever outside app handles ACTION_VIEW, such as a browser, instead of inside
 * this app.
 */
package com.pridatra.app.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * 用外部浏览器打开链接
     */
    public static void startOutWebActivity(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
