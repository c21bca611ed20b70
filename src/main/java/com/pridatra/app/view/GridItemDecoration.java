/*
 * Adds horizontal and vertical spacing around the cells of a grid with spanCount columns. It finds
 * each item's column from its adapter position and splits hSpace across columns so every gap
 * between neighbours equals hSpace. includeEdge also adds space along the outer edges.
 */
package com.pridatra.app.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int hSpace;
    private final int vSpace;
    private final boolean includeEdge;

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        // Uses one spacing value for both directions.
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridItemDecoration(int spanCount, int hSpace, int vSpace, boolean includeEdge) {
        this.spanCount = spanCount;
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes items fill columns left to right in order, so position 4 with spanCount 3 falls
        // in column 1.
        int column = position % spanCount;
        if (includeEdge) {
            // Example with spanCount 3 and hSpace 30: the columns get left/right 30/10, 20/20 and
            // 10/30, so inner gaps are 10+20=30 and the outer edges are 30. Integer division can
            // leave one-pixel differences when hSpace is not a multiple of spanCount.
            outRect.left = hSpace - column * hSpace / spanCount;
            outRect.right = (column + 1) * hSpace / spanCount;
            // Only the first row gets a top inset; later rows get spacing from the bottom inset of
            // the row above.
            if (position < spanCount) {
                outRect.top = vSpace;
            }
            outRect.bottom = vSpace;
        } else {
            // Same example without edges: 0/20, 10/10, 20/0. Inner gaps stay 30, the outer edges
            // get none, and no bottom inset is set.
            outRect.left = column * hSpace / spanCount;
            outRect.right = hSpace - (column + 1) * hSpace / spanCount;
            if (position >= spanCount) {
                outRect.top = vSpace;
            }
        }
    }
}
