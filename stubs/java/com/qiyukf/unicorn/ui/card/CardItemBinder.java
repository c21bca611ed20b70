package com.qiyukf.unicorn.ui.card;

// Stand-in for Qiyu: adds a cell to a row of the given number of equal columns (one line if ellipsized).

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.model.attachment.bot.template.CardTemplate;

public class CardItemBinder {

    public static void bind(CardTemplate.Cell cell, LinearLayout row, int columns, boolean ellipsize) {
        row.setWeightSum(columns);
        TextView textView = new TextView(row.getContext());
        textView.setText(cell.getText());
        textView.setTextSize(14);
        if (ellipsize) {
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        row.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
