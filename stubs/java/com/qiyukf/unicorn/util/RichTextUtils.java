package com.qiyukf.unicorn.util;

// Stand-in for Qiyu: shows HTML text (links clickable) in a container, within a maximum width.

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

public class RichTextUtils {

    public static void setRichText(ViewGroup container, String content, int maxWidth, String sessionId) {
        TextView textView = new TextView(container.getContext());
        textView.setMaxWidth(maxWidth);
        textView.setTextSize(15);
        textView.setText(Html.fromHtml(content));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        container.addView(textView);
    }
}
