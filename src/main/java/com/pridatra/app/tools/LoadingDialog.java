/*
 * Non-cancelable centered progress dialog built from the circle_progress style and
 * dialog_circle_progress layout.
 */
package com.pridatra.app.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pridatra.app.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.circle_progress);
        init();
    }

    /**
     * Only a non-empty message reveals and fills the text view; null or empty leaves it as laid
     * out.
     */
    private void setMessage(CharSequence message) {
        if(message!=null && message.length()>0) {
            TextView view = (TextView) findViewById(R.id.tv_message);
            view.setVisibility(View.VISIBLE);
            view.setText(message);
            view.invalidate();
        }
    }

    /**
     * setContentView must run before setMessage, whose findViewById reads this layout.
     */
    public void init(){
        setContentView(R.layout.dialog_circle_progress);

        // Back press and outside touches cannot dismiss it.
        this.setCancelable(false);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
    }
}
