/*
 * Fragment base that creates its presenter in onCreate, after the superclass has run, and detaches
 * it in onDestroy.
 */
package com.pridatra.app.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment{
    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so BaseFragment's own onCreate code runs while presenter is
        // still null.
        presenter = createPresenter();
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a createPresenter that returns null.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
