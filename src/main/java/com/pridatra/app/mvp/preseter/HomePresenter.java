/*
 * Presenter for HomeView whose only work is attaching the view and lifecycle owner at
 * construction.
 */
package com.pridatra.app.mvp.preseter;

import androidx.lifecycle.LifecycleOwner;

import com.pridatra.app.base.BasePresenter;
import com.pridatra.app.mvp.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView view, LifecycleOwner owner) {
        attachView(view, owner);
    }

}
