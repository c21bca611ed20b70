package com.qiyukf.unicorn.ui.card;

// Stand-in for Qiyu: shows a card (title and rows of cells) in a layout.

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.model.attachment.bot.template.CardTemplate;

public class CardGroups {

    public static final class CardGroupHolder {

        private final LinearLayout layout;
        private final boolean ellipsize;

        public CardGroupHolder(LinearLayout layout, boolean ellipsize) {
            this.layout = layout;
            this.ellipsize = ellipsize;
        }

        public final void bind(CardTemplate card) {
            layout.removeAllViews();
            TextView title = new TextView(layout.getContext());
            title.setText(card.getTitle());
            title.setTextSize(15);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            layout.addView(title);
            for (CardTemplate.Cell[] cells : card.getRows()) {
                LinearLayout row = new LinearLayout(layout.getContext());
                for (CardTemplate.Cell cell : cells) {
                    CardItemBinder.bind(cell, row, cells.length, ellipsize);
                }
                layout.addView(row);
            }
        }
    }
}
