/*
 * Base presenter that holds the attached view and lifecycle owner, plus a CompositeDisposable for
 * Rx subscriptions that is created on first use. attachView stores both references, and detachView
 * clears the view and disposes every subscription added so far.
 */
package com.pridatra.app.base;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V> {
    public LifecycleOwner lifecycleOwner;
    public V mvpView;
    public CompositeDisposable mCompositeDisposable;

    public void attachView(V view,LifecycleOwner lifecycleOwner) {
        this.mvpView = view;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void detachView() {
        this.mvpView = null;
        unDisposable();
    }

    public void addDisposable(Disposable subscription) {
        // Created on the first add, so a presenter that never subscribes never allocates one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    public void unDisposable() {
        if (mCompositeDisposable != null) {
            // A disposed CompositeDisposable immediately disposes anything added to it later, so
            // subscriptions added after detachView are not kept alive.
            mCompositeDisposable.dispose();
        }
    }
}
