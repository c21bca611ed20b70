/*
 * Base for list adapters that keep the empty-state view typed as EmptyView when one is set, so
 * callers can ask it to show its default text or an ApiException message; with any other view, or
 * none, those calls do nothing.
 */
package com.pridatra.app.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.view.EmptyView;

import java.util.List;

public abstract class BaseQuickEmptyViewAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private EmptyView mEmptyView;

    public BaseQuickEmptyViewAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickEmptyViewAdapter(@Nullable List<T> data) {
        super(data);
    }

    public BaseQuickEmptyViewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
        // The superclass still installs plain views, but only an EmptyView is remembered, and a
        // later plain view leaves the earlier EmptyView reference in place.
        if (emptyView instanceof EmptyView) {
            this.mEmptyView = (EmptyView) emptyView;
        }
    }

    public void showDefaultMessage() {
        if (mEmptyView != null) {
            mEmptyView.showDefaultMessage();
        }
    }

    public void showMessage(ApiException exception) {
        if (mEmptyView != null) {
            mEmptyView.showMessage(exception);
        }
    }

}
