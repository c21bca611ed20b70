/*
 * View contract for HomePresenter that adds nothing to BaseView.
 */
package com.pridatra.app.mvp.view;

import com.pridatra.app.base.BaseView;

public interface HomeView extends BaseView {


}
