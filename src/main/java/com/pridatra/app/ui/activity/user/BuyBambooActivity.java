/*
 * Recharge screen: the user either picks a preset package from a three-column grid or types a
 * custom amount, chooses Alipay or WeChat, and places an order. The visibility of linInput is the
 * only mode switch. When it is visible, getPrice and getCoinCount read the typed number; otherwise
 * they read the adapter's selected package. Every change of selection or text calls
 * updateBtnState, which enables the pay button and shows the price after any activity multiplier.
 * getPayConfig fills the shared rechargeSets list and payConfig at start, and recharge creates an
 * order and hands the returned data to the WeChat SDK or the Alipay helper.
 */
package com.pridatra.app.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseActivity;
import com.pridatra.app.entity.OrderInfo;
import com.pridatra.app.entity.PayConfig;
import com.pridatra.app.event.RefreshWalletEvent;
import com.pridatra.app.http.exception.ApiException;
import com.pridatra.app.http.retrofit.ApiCallback;
import com.pridatra.app.service.coin.CoinRepository;
import com.pridatra.app.tools.CommonRequest;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.Constant;
import com.pridatra.app.tools.ProgressDialog;
import com.pridatra.app.tools.RxUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.ViewUtils;
import com.pridatra.app.tools.alipay.Alipay;
import com.pridatra.app.ui.activity.common.InnerWebActivity;
import com.pridatra.app.ui.adapter.BuyBambooAdapter;
import com.pridatra.app.view.GridItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuyBambooActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_other_amount)
    TextView tvOtherAmount;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.lin_input)
    LinearLayout linInput;
    @BindView(R.id.lin_item_custom)
    LinearLayout linItemCustom;
    @BindView(R.id.rg_payment)
    RadioGroup rgPayment;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rbtn_alipay)
    RadioButton rbtn_alipay;
    @BindView(R.id.rbtn_wechat)
    RadioButton rbtn_wechat;


    BuyBambooAdapter adapter;
    /**
     * Shared with adapter, so its indices are the adapter's selection positions; getPayConfig
     * replaces its contents in place rather than assigning a new list.
     */
    List<PayConfig.RechargeSetsBean> rechargeSets = new ArrayList<>();
    /**
     * Null until the first successful load; caculatePrice and the buy click treat null as having
     * no activity.
     */
    PayConfig payConfig;


    /**
     * Recomputes the button on every change to the custom amount field, so the shown price tracks
     * the text as it is typed.
     */
    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateBtnState(getPrice());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Returns the amount to display for a base price. With no config, no activity, or an activity
     * type other than 1, count comes back unchanged. For type 1, count picks a tier by range and
     * is multiplied by that tier's value: a count of 100 falls in the 50 to 200 range and returns
     * 100 times getLianbaiCoin(). Only the button label uses this result; the order request sends
     * the coin count.
     */
    private double caculatePrice(double count){
        if(payConfig==null||payConfig.getActivity()==null){
            return count;
        }
        PayConfig.ActivityBean activity = payConfig.getActivity();
        if(activity.getActivityType()==1){
            double g = 0;
            if(count<50){  //50元以下
                g = activity.getWushiCoin();
            }else if(count>=50&&count<200){ //50-200
                g = activity.getLianbaiCoin();
            }else if(count>=200&&count<1000){ //200-1000
                g = activity.getYiqianCoin();
            }else if(count>=1000&&count<5000){ //1000-5000
                g = activity.getWuqianCoin();
            }else if(count>=5000){    //5000以上
                g = activity.getWuqianPlusCoin();
            }
            count = g * count;
        }else if(activity.getActivityType()==2){
        }
        return count;
    }


    //获取支付价格
    public double getPrice() {
        // The mode is read from linInput's visibility, which setCustomItem sets, not from the
        // adapter; in custom mode the typed text is parsed as a whole number and empty text gives
        // 0.
        if (linInput.getVisibility() == View.VISIBLE) {
            String s = etInput.getText().toString().trim();
            return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s);

        } else {
            // A negative position means no package is picked (the custom branch sets -1); that
            // yields 0, which keeps the button disabled.
            int selectPos = adapter.getSelectPos();
            if (selectPos < 0) {
                return 0;
            } else {
                return rechargeSets.get(selectPos).getBambooPrice();
            }
        }
    }

    //获取支付金币数
    public int getCoinCount() {
        // Uses the same mode test as getPrice. In custom mode the coin count equals the typed
        // amount, so typing 30 gives price 30 and 30 coins.
        if (linInput.getVisibility() == View.VISIBLE) {
            String s = etInput.getText().toString().trim();
            return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s);

        } else {
            int selectPos = adapter.getSelectPos();
            if (selectPos < 0) {
                return 0;
            } else {
                // A package's getBambooNum is cast to int, which drops any fractional part.
                return (int)rechargeSets.get(selectPos).getBambooNum();
            }
        }
    }

    @Override
    public void initViewAndData() {
        tvTitle.setText("充值");
        // The item decoration on the next line is also given 3, the same column count.
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.addItemDecoration(new GridItemDecoration(3, CommonUtil.dp2px(this, 10.0F), CommonUtil.dp2px(this, 7.0F), false));
        adapter = new BuyBambooAdapter(rechargeSets);
        adapter.setOnItemSelectedListener(new BuyBambooAdapter.OnItemSelectedListener() {
            @Override
            public void onSeleeted(int position) {
                adapter.setSelectPos(position);
                CommonUtil.hideInput(BuyBambooActivity.this,etInput );
                // The order matters here: setCustomItem(false) hides linInput before getPrice
                // runs, so the price comes from the package just selected and not from the typed
                // text.
                setCustomItem(false);
                updateBtnState(getPrice());
            }
        });
        rvList.setAdapter(adapter);

        etInput.addTextChangedListener(inputWatcher);

        // Loads packages and activity asynchronously; until it returns, the grid is empty and
        // payConfig is null.
        getPayConfig();

        setAliPaySize();
        setWeichatPaySize();
    }

    /**
     * setCompoundDrawables draws each drawable only within its bounds, so the bounds are set
     * first: a 24dp payment icon on the left and a 17dp check selector on the right.
     */
    private void setAliPaySize(){
        Drawable drawable = getResources().getDrawable(R.drawable.ic_payment_alipay);
        drawable.setBounds(0,0, ViewUtils.getDimension(R.dimen.dp_24),ViewUtils.getDimension(R.dimen.dp_24));


        Drawable drawable2 = getResources().getDrawable(R.drawable.selector_check_yellow);
        drawable2.setBounds(0,0, ViewUtils.getDimension(R.dimen.dp_17),ViewUtils.getDimension(R.dimen.dp_17));

        rbtn_alipay.setCompoundDrawables(drawable,null ,drawable2,null);
    }

    /**
     * Same layout as setAliPaySize, with the WeChat icon on the left.
     */
    private void setWeichatPaySize(){
        Drawable drawable = getResources().getDrawable(R.drawable.ic_payment_wechat);
        drawable.setBounds(0,0, ViewUtils.getDimension(R.dimen.dp_24),ViewUtils.getDimension(R.dimen.dp_24));


        Drawable drawable2 = getResources().getDrawable(R.drawable.selector_check_yellow);
        drawable2.setBounds(0,0, ViewUtils.getDimension(R.dimen.dp_17),ViewUtils.getDimension(R.dimen.dp_17));

        rbtn_wechat.setCompoundDrawables(drawable,null ,drawable2,null);
    }
    /**
     * Launches the screen without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BuyBambooActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.lin_item_custom, R.id.et_input, R.id.btn_buy,R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Tapping the custom tile or the field itself clears the package selection and enters
            // custom mode. Only on the first switch, while linInput is still hidden, does it focus
            // the field, move the cursor to the end and open the keyboard; otherwise it just
            // reapplies the custom style.
            case R.id.lin_item_custom:
            case R.id.et_input:
                adapter.setSelectPos(-1);
                if (linInput.getVisibility() == View.GONE) {
                    setCustomItem(true);
                    etInput.requestFocus();
                    etInput.setSelection(etInput.length());
                    CommonUtil.showInput(this,etInput);
                }else{
                    setCustomItem(true);
                }
                updateBtnState(getPrice());
                break;
            case R.id.btn_buy:
                // Price is checked before coin count; when a package is picked, both come from the
                // same entry.
                double price = getPrice();
                int coinCount = getCoinCount();
                if (price == 0) {
                    ToastUtils.show("请先选择充值金额");
                } else if(coinCount == 0){
                    ToastUtils.show("请先选择金币数量");
                }else {
                    // An empty activity id is sent when there is no config or no activity.
                    String activityId = "";
                    if(payConfig!=null&& payConfig.getActivity()!=null){
                        PayConfig.ActivityBean activity = payConfig.getActivity();
                        activityId = activity.getId();
                    }

                    //支付宝
                    if (rgPayment.getCheckedRadioButtonId() == R.id.rbtn_alipay) {
                        recharge("ALIPAY",coinCount,activityId);
                    } else {
                        // Any other state, including no checked button (-1), goes to WeChat.
                        recharge("WECHAT",coinCount,activityId);
                    }
                }
                break;
            case R.id.tv_agreement:
                // Opens the recharge terms page bundled in the app's assets, shown in the in-app
                // web screen.
                InnerWebActivity.start(this,"用户充值协议","file:///android_asset/recharge.html",false);
                break;
        }
    }

    /**
     * Switches between custom and preset mode by swapping the tile background and showing either
     * the input row or the other-amount label; getPrice and getCoinCount test the linInput
     * visibility set here.
     */
    public void setCustomItem(boolean isCustom) {
        if (isCustom) {
            linItemCustom.setBackgroundResource(R.drawable.bg_stroke_ffa902_solid_ffa90215);
            linInput.setVisibility(View.VISIBLE);
            tvOtherAmount.setVisibility(View.GONE);
        } else {
            linItemCustom.setBackgroundResource(R.drawable.bg_stroke_f5f5f9_solid_ffffff);
            linInput.setVisibility(View.GONE);
            tvOtherAmount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress dialog and stops it in onFinish, with the request tied to this activity's
     * lifecycle through RxUtil. On success the list is replaced, the activity is passed to the
     * adapter, and the grid is redrawn. On error only a toast is shown and the previous data
     * stays.
     */
    public void getPayConfig() {
        ProgressDialog.start();
        CoinRepository.getInstance().getPayList()
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<PayConfig>() {
                    @Override
                    public void onSuccess(PayConfig model) {
                        payConfig = model;
                        rechargeSets.clear();
                        rechargeSets.addAll(model.getRechargeSets());
                        adapter.setConfig(model.getActivity());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        ProgressDialog.stop();
                    }
                });
    }

    /**
     * Creates an order for amount coins with the given pay type and activity id, then starts the
     * matching payment flow with the order data the server returns.
     */
    public void recharge(String payType, int amount, String ac_id) {
        ProgressDialog.start();
        CoinRepository.getInstance().recharge(payType, amount, ac_id)
                .compose(RxUtil.bindToLifecycle(this))
                .subscribe(new ApiCallback<OrderInfo>() {
                    @Override
                    public void onSuccess(OrderInfo model) {
                        // For WeChat, the returned app id is stored in Constant.WX_APPId and used
                        // to create the API handle; if WeChat is not installed, the flow stops
                        // with a toast.
                        if (TextUtils.equals(payType, "WECHAT")) {
                            Constant.WX_APPId = model.getAppId();
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(BuyBambooActivity.this, model.getAppId());

                            if (!CommonUtil.isWeixinExist(msgApi,getApplicationContext() )) {
                                ToastUtils.show("请安装微信");
                                return;
                            }
                            // Each PayReq field is copied from the server's order; packageValue is
                            // the fixed "Sign=WXPay" value that WeChat app payment expects.
                            PayReq req = new PayReq();
                            req.appId = model.getAppId();
                            req.partnerId = model.getPartnerid();
                            req.prepayId = model.getPrepayid();
                            req.nonceStr = model.getNoncestr();
                            req.timeStamp = model.getTimestamp();
                            req.packageValue = "Sign=WXPay";
                            req.sign = model.getSign();
                            req.extData = "app data"; // optional
                            msgApi.sendReq(req);
                        } else {
                            // For Alipay, the server's order string goes to payV2. On success a
                            // RefreshWalletEvent is posted on the EventBus and the user info is
                            // reloaded through afterbuy.
                            Alipay alipay = new Alipay();
                            alipay.payV2(BuyBambooActivity.this, model.getOrderString(), new Alipay.OnPayListener() {
                                @Override
                                public void onSuccess(String msg) {
                                    ToastUtils.show("购买成功"+amount+"金币");
                                    EventBus.getDefault().post(new RefreshWalletEvent());
                                    afterbuy();
                                }

                                @Override
                                public void onFail(String msg) {
                                    ToastUtils.show(msg);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        ProgressDialog.stop();
                    }
                });
    }

    /**
     * Reloads the user info through CommonRequest; the success callback does nothing here.
     */
    public void afterbuy() {
        CommonRequest.getUserInfo(BuyBambooActivity.this, true, new CommonRequest.OnSuccessListener() {
            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * The button is enabled only for a positive price, and its label shows the price after
     * caculatePrice, formatted by CommonUtil.doubleToRestult; at 0 it shows the plain label and is
     * disabled.
     */
    private void updateBtnState(double price) {
        if (price > 0) {
            btnBuy.setEnabled(true);
            btnBuy.setText("立即支付（" + CommonUtil.doubleToRestult(caculatePrice(price)) + "元）");
        } else {
            btnBuy.setEnabled(false);
            btnBuy.setText("立即支付");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_buy_bamboo;
    }
}
