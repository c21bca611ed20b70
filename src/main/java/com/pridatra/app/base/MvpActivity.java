/*
 * Activity base that builds its presenter before BaseActivity.onCreate runs and detaches it after
 * the base onDestroy.
 */
package com.pridatra.app.base;

import android.os.Bundle;

public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so code the base class runs during creation can already
        // use presenter.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a createPresenter that returns null.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
