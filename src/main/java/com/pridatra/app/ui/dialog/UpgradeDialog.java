/*
 * Shows a VersionMsg's release note in a centered, full-width dialog that cannot be cancelled,
 * with update and refuse buttons. When force is set the refuse button is hidden, so only update
 * remains. Update notifies the listener and leaves the dialog open; refuse notifies and then
 * dismisses.
 */
package com.pridatra.app.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.entity.VersionMsg;

public class UpgradeDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.btn_refuse)
    TextView btnRefuse;
    @BindView(R.id.btn_update)
    TextView btnUpdate;

    VersionMsg versionMsg;
    /**
     * When true the user has no way to decline, since the dialog is also made non-cancellable.
     */
    boolean force;
    OnResultListener resultListener;

    public interface OnResultListener {
        void onRefuse();

        void onUpdate();
    }

    public UpgradeDialog(VersionMsg versionMsg, boolean force) {
        this.versionMsg = versionMsg;
        this.force = force;
    }

    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        setCancelable(false);
        setFillWidth(true);

        // versionMsg must be non-null here; only its release note is shown.
        tvMsg.setText(versionMsg.getReleaseNote());
        btnRefuse.setVisibility(force ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_upgrade;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    @OnClick({R.id.btn_refuse, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The dialog stays open after update; closing it is left to whatever handles the
            // callback.
            case R.id.btn_update:
                if (resultListener != null) {
                    resultListener.onUpdate();
                }
                break;
            case R.id.btn_refuse:
                if (resultListener != null) {
                    resultListener.onRefuse();
                }
                dismiss();
                break;
        }
    }

    /**
     * Optional; without it, update does nothing and refuse only closes.
     */
    public void setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
