/*
 * Shows a login prompt, keeping at most one instance in a static field. start dismisses any
 * earlier prompt and shows a new non-cancelable one. The close button only dismisses it. The go
 * button dismisses it and opens the login screen. The layout follows the host activity's requested
 * orientation.
 */
package com.pridatra.app.ui.dialog;

import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.ui.activity.login.LoginActivity;

/**
 * 提示框
 */
public class LoginDialog extends BaseDialog {
  /**
   * Latest prompt shown through start; stop leaves it set, and the next start replaces it.
   */
  private static LoginDialog dialog = null;

  public static void start(FragmentManager fragmentManager) {
    if (dialog != null) {
      if (dialog.getShowsDialog()) {
        dialog.dismiss();
      }
      dialog = null;
    }

    dialog = new LoginDialog();
    dialog.setCancelable(false);
    dialog.show(fragmentManager);
  }

  public static void stop() {
    if (dialog != null && dialog.getShowsDialog()) {
      // Works even after the activity has saved its state, where a plain dismiss would fail.
      dialog.dismissAllowingStateLoss();
    }
  }

  @Override
  public int getLayout() {
    // Only an explicitly requested landscape orientation picks the landscape layout.
    if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      return R.layout.dialog_login_land;
    }
    return R.layout.dialog_login;
  }

  @Override
  public int getTheme() {
    return R.style.dialog_base;
  }

  @Override
  public void initViewAndData() {
    setGravity(Gravity.CENTER);
    setFillWidth(true);
  }

  @OnClick({R.id.iv_close, R.id.iv_go})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        dismiss();
        break;
      case R.id.iv_go:
        dismiss();
        LoginActivity.start(getActivity());
        break;
    }
  }
}
