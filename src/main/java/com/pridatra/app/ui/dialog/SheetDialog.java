/*
 * Shows a bottom sheet listing the given menu strings, with a cancel button below. The
 * constructor's list feeds SheetAdapter. A tap on a row closes the sheet and reports the row index
 * to the listener set through setOnItemClickListener, while cancel only closes it.
 */
package com.pridatra.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.ui.adapter.SheetAdapter;

import java.util.List;

/**
 * 底部菜单
 */
public class SheetDialog extends BaseDialog {
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Positions reported to OnItemClickListener are indexes into this list.
     */
    List<String> menus;
    OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public SheetDialog(List<String> menus) {
        this.menus = menus;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_sheet;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    @Override
    public void initViewAndData() {
        SheetAdapter adapter = new SheetAdapter(menus);
        rvMenu.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvMenu.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet is dismissed before the callback, and the callback is skipped when no
                // listener was set.
                dismiss();
                if (itemClickListener != null) itemClickListener.onItemClick(position);
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }
}
