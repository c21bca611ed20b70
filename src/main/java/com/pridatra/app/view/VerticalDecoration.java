/*
 * Divider decoration for vertical lists whose drawable is either the default bg_decoration
 * resource or a drawable id passed by the caller.
 */
package com.pridatra.app.view;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.pridatra.app.R;

public class VerticalDecoration extends DividerItemDecoration {

    public VerticalDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
        setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_decoration));
    }

    /**
     * drawId must be a drawable resource id; it replaces the default divider.
     */
    public VerticalDecoration(Context context, int drawId) {
        super(context, DividerItemDecoration.VERTICAL);
        setDrawable(ContextCompat.getDrawable(context, drawId));
    }
}
