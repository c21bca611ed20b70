/*
 * Shows quality options as a full-height panel docked on the right of the screen, highlights one,
 * and reports the option the user taps. The constructor stores labels and a start index;
 * initViewAndData sizes the window and registers each child of linQuality, and each child's click
 * listener looks its index up in itemIds, reselects, notifies itemListener and dismisses.
 */
package com.pridatra.app.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.tools.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class QualityDialog extends BaseDialog {
    @BindView(R.id.tv_quality_blue)
    TextView tvQualityBlue;
    @BindView(R.id.tv_quality_super)
    TextView tvQualitySuper;
    @BindView(R.id.tv_quality_high)
    TextView tvQualityHigh;
    @BindView(R.id.lin_quality)
    LinearLayout linQuality;

    /**
     * Maps a child view's id to its index in qualities; it is written in initViewAndData and read
     * on each click.
     */
    Map<Integer, Integer> itemIds = new HashMap<>();

    int selectedIndex = 2;
    String[] qualities;

    public QualityDialog(String[] qualities, int selectedPos) {
        this.qualities = qualities;
        this.selectedIndex = selectedPos;
    }

    /**
     * Only the child at pos ends up selected; a pos past the last child, e.g. 5 with three
     * children, leaves none selected.
     */
    final void selectPos(int pos) {
        for (int i = 0; i < linQuality.getChildCount(); i++) {
            linQuality.getChildAt(i).setSelected(i == pos);
        }
    }

    public interface OnSelectItemListener {
        void onSelectItem(int id, String name);
    }

    OnSelectItemListener itemListener;

    @Override
    public void initViewAndData() {

        Window window = getDialog().getWindow();
        window.setDimAmount(0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.RIGHT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = CommonUtil.dp2px(getContext(), 150);

        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.Dialog_right);

        // linQuality needs at least qualities.length TextView children. An empty label hides its
        // child, but that child is still added to itemIds.
        for (int i = 0; i < qualities.length; i++) {
            TextView childAt = (TextView) linQuality.getChildAt(i);
            childAt.setVisibility(TextUtils.isEmpty(qualities[i]) ? View.GONE : View.VISIBLE);
            itemIds.put(childAt.getId(), i);
            childAt.setOnClickListener(new QualityDialogItemClickListener(this));
        }

        selectPos(selectedIndex);

    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.itemListener = onSelectItemListener;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_quality;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }


}
