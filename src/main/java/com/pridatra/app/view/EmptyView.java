/*
 * A centered grey text view that fills its parent, used as a list's empty state. It starts with
 * the default no-data text, and showMessage can switch it to a request failure's message.
 */
package com.pridatra.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pridatra.app.R;
import com.pridatra.app.http.exception.ApiException;

/**
 * 列表为空时显示：暂无数据，或请求失败的原因
 */
public class EmptyView extends AppCompatTextView {

    public EmptyView(Context context) {
        super(context);
        // MATCH_PARENT in both directions lets the centered text sit in the middle of the whole
        // list area.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        showDefaultMessage();
    }

    /**
     * Resets the text after showMessage, for example when a later load succeeds but returns no
     * rows.
     */
    public void showDefaultMessage() {
        setText("暂无数据");
    }

    public void showMessage(ApiException exception) {
        // An ApiException with a null or empty message shows the fixed failure text instead of a
        // blank view.
        setText(TextUtils.isEmpty(exception.getMessage()) ? "加载失败" : exception.getMessage());
    }
}
