/*
 * Shows a centered, non-cancelable purchase-success dialog with a shortened order number and a
 * hint naming a customer service QQ number. The number comes from UserManager. If that is empty,
 * the dialog uses the value stored in SPUtil and fetches a fresh one from UserRepository. A
 * successful fetch caches the number in UserManager and rewrites the hint. The buttons close the
 * dialog, open QQ with the number currently held, or copy the full order number.
 */
package com.pridatra.app.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.entity.BuyGoodsResultInfo;
import com.pridatra.app.entity.QQInfo;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.user.UserRepository;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.SPUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.UserManager;

/**
 * 购买成功
 */
public class BuyGoodsSuccessDialog extends BaseDialog {

    @BindView(R.id.mTvOrder)
    TextView mTvOrder;
    @BindView(R.id.mtvHint)
    TextView mtvHint;
    @BindView(R.id.mImgCopy)
    ImageView mImgCopy;

    /**
     * May still hold the stored or empty fallback until the fetch returns; lin_submit passes
     * whatever value is held at click time.
     */
    private String QQ;
    private BuyGoodsResultInfo data;

    public BuyGoodsSuccessDialog(BuyGoodsResultInfo data) {
        this.data = data;
    }

    private void getCustomerServiceQQ() {
        UserRepository.getInstance().getCustomerServiceQQ().compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<QQInfo>() {
                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.show(error.getMessage());
                    }

                    @Override
                    public void onSuccess(QQInfo info) {
                        // Overwrites the fallback and caches the number so later dialogs skip the
                        // request.
                        QQ = info.getQq();
                        UserManager.getInstance().setQQ(QQ);
                        mtvHint.setText("请添加客服 QQ" + QQ);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_buy_goods_success;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    @Override
    public void initViewAndData() {

        QQ = UserManager.getInstance().getQQ();

        setGravity(Gravity.CENTER);
        setCancelable(false);
        setFillWidth(true);

        mTvOrder.setText(getOrderShowStr());

        // The fallback hint is shown right away, and onSuccess replaces it if the request
        // succeeds.
        if (TextUtils.isEmpty(QQ)) {
            QQ = SPUtil.getInstance().getString(SPUtil.USER_QQ, "");
            getCustomerServiceQQ();
        }
        mtvHint.setText("请添加客服 QQ" + QQ);

    }

    @OnClick({R.id.mImgClose, R.id.mImgCopy, R.id.lin_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImgClose:
                dismiss();
                break;
            case R.id.lin_submit:
                CommonUtil.goToQQ(QQ);
                break;
            case R.id.mImgCopy:
                CommonUtil.copyMsg(getContext(), data.getOrderNo());
                ToastUtils.show("订单号已复制");
                break;
        }
    }

    /**
     * Shows the first 2 and last 5 characters of the order number. For example, "AB1234567" gives
     * "发送订单号 AB...34567".
     */
    private String getOrderShowStr() {
        StringBuffer buffer = new StringBuffer();
        String orderNo = data.getOrderNo();
        String head = orderNo.substring(0, 2);
        String tail = orderNo.substring(orderNo.length() - 5, orderNo.length());
        buffer.append("发送订单号 ").append(head).append("...").append(tail);
        return buffer.toString();
    }

}
