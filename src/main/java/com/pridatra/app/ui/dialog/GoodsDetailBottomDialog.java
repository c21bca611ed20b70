/*
 * Shows one shop item in a bottom dialog: its image, name, intro, price, an optional discount
 * label, a recommend badge, and a quantity stepper bounded by the item's per-order minimum and
 * maximum. initViewAndData must run first, because it sets the shared price, MinNum and MaxNum
 * that the click handler, setNum and setStatus all read. The +/- buttons rewrite the disabled
 * count field. Each rewrite fires PriceTextWatcher, which recomputes the coin total. Submit hands
 * the item id and count to the listener given in the constructor and closes the dialog.
 */
package com.pridatra.app.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatra.app.R;
import com.pridatra.app.base.BaseDialog;
import com.pridatra.app.entity.ShopItemInfo;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.tools.glide.GlideImgManager;
import com.pridatra.app.ui.activity.common.InnerWebActivity;

public class GoodsDetailBottomDialog extends BaseDialog {


    private ShopItemInfo item;
    /**
     * Unit price in coins after any discount, set once in initViewAndData and multiplied by the
     * count in setNum.
     */
    private double price;
    @BindView(R.id.mImgIcon)
    ImageView mImgIcon;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mtvMoney)
    TextView mtvMoney;
    @BindView(R.id.mTvDec)
    TextView mTvDec;
    @BindView(R.id.mTvInstruction)
    TextView mTvInstruction;
    @BindView(R.id.mImgSub)
    ImageView mImgSub;
    @BindView(R.id.mEditNum)
    EditText mEditNum;
    @BindView(R.id.mImgAdd)
    ImageView mImgAdd;
    @BindView(R.id.mImgRecommend)
    ImageView mImgRecommend;
    @BindView(R.id.mTvNum)
    TextView mTvNum;
    @BindView(R.id.mtvOldMoney)
    TextView mtvOldMoney;
    @BindView(R.id.mTvDz)
    TextView mTvDz;
    @BindView(R.id.mtvXiangou)
    TextView mtvXiangou;

    /**
     * Stepper bounds; the defaults 99 and 0 are replaced by the item's own limits in
     * initViewAndData.
     */
    private long MaxNum = 99;
    private long MinNum = 0;

    public GoodsDetailBottomDialog(ShopItemInfo item, OnSubmitListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_good_detail;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_bottom;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViewAndData() {
        MaxNum = item.getOnceMaxBuyNum();
        MinNum = item.getOnceMinBuyNum();
        setCancelable(true);
        setFillWidth(true);
        GlideImgManager.loadCornerImage(getContext(), item.getImgUrl(), mImgIcon, CommonUtil.dp2px(getContext(), 4),
                true, R.drawable.bg_live_default_cover);
        mTvName.setText(item.getName());
        mTvDec.setText(item.getIntroduce());

        // An exact rate of 1 means no discount, so the old price is blanked and the discount label
        // hidden.
        if (item.getDiscountRate() == 1) {
            price = CommonUtil.getDoubleHalf(Double.parseDouble(item.getPrice()));
            mtvMoney.setText(CommonUtil.doubleToRestult(price));
            mtvOldMoney.setText("");
            mTvDz.setVisibility(View.GONE);

        } else {
            // The discounted price is the list price times the rate, rounded by getDiscountPrice;
            // for example, "100" at rate 0.8 gives about 80, and the label built below reads the
            // rate times ten, so 8.
            price = Double.parseDouble(getDiscountPrice(item.getPrice(), item.getDiscountRate()));
            mtvMoney.setText(getDiscountPrice(item.getPrice(), item.getDiscountRate()));
            mtvOldMoney.setText(CommonUtil.getDoubleHalfUp(Double.parseDouble(item.getPrice())));
            // Strikes through the original price so it reads as the pre-discount amount.
            mtvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvDz.setVisibility(View.VISIBLE);
            mTvDz.setText("超值" + CommonUtil.doubleToRestult(item.getDiscountRate() * 10) + "折");
        }
        if (item.getIsRecommend() == 1) {
            mImgRecommend.setVisibility(View.VISIBLE);
        } else {
            mImgRecommend.setVisibility(View.GONE);
        }

        // The watcher is attached before the initial setText, so the starting count already shows
        // its coin total.
        mEditNum.addTextChangedListener(new PriceTextWatcher());
        mEditNum.setText("" + item.getOnceMinBuyNum());
        // With the field disabled, the +/- buttons are the only way to change the count, so their
        // range checks always apply.
        mEditNum.setEnabled(false);
        setStatus(getNum());
    }


    private String getDiscountPrice(String price, double rate) {
        return CommonUtil.getDoubleHalfUp(Double.parseDouble(price) * rate);
    }


    @OnClick({R.id.lin_submit, R.id.mImgAdd, R.id.mImgSub, R.id.mTvInstruction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_submit:
                // getNum yields 0 for empty or unparsable text, so both cases are refused here
                // along with a real count of 0.
                long num = getNum();
                if (num == 0) {
                    ToastUtils.show("请输入兑换数量");
                    return;
                }
                if (listener != null) {
                    listener.submit(item.getId(), num);
                }
                dismiss();
                break;
            case R.id.mImgAdd:
                long n = getNum();
                // Steps up only while below MaxNum; at the limit a toast shows the maximum instead
                // of changing the text.
                if (n < MaxNum) {
                    n++;
                    mEditNum.setText("" + n);
                    // Keeps the cursor at the end of the rewritten number.
                    mEditNum.setSelection(mEditNum.getText().toString().length());
                    setStatus(n);
                } else {
                    ToastUtils.show("该商品最高兑换" + MaxNum + "个");
                }

                break;
            case R.id.mImgSub:
                n = getNum();
                // Steps down only while above MinNum; when MinNum is 0 the count can reach 0,
                // which submit then rejects.
                if (n > MinNum) {
                    n--;
                    mEditNum.setText("" + n);
                    mEditNum.setSelection(mEditNum.getText().toString().length());
                    setStatus(n);
                } else {
                    ToastUtils.show("该商品最低兑换" + MinNum + "个");
                }

                break;
            case R.id.mTvInstruction:
                InnerWebActivity.start(getContext(), "兑换须知", "file:///android_asset/exchange.html", false);
                break;
        }
    }


    /**
     * Parse failures are caught and logged, and the method returns 0 in that case.
     */
    private long getNum() {
        String num = mEditNum.getText().toString().trim();
        long count = 0;
        try {
            count = Long.parseLong(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    // 根据兑换数量显示所需金币
    private void setNum(String num) {
        // total stays 0 for empty text, which clears the label. Otherwise the count is clamped
        // into [MinNum, MaxNum] before pricing, so "150" with MaxNum 99 and price 2 shows 198. A
        // parse failure also clears the label.
        double total = 0;
        if (!TextUtils.isEmpty(num)) {
            try {
                total = Long.parseLong(num);
                if (total > MaxNum) {
                    total = Long.valueOf(MaxNum);
                } else if (total < MinNum) {
                    total = Long.valueOf(MinNum);
                }
                total = total * price;

            } catch (Exception e) {
                e.printStackTrace();
                mTvNum.setText("");
                return;
            }
        }
        if (total != 0) {
            mTvNum.setText("（" + CommonUtil.doubleToRestult(total) + "金币）");
        } else {
            mTvNum.setText("");
        }

    }

    /**
     * Only swaps icons, black while a step in that direction is possible and gray at the bound;
     * the click handler does its own range check.
     */
    private void setStatus(long num) {
        if (num > MinNum) {
            mImgSub.setImageResource(R.drawable.ic_shop_sub_black);
        } else {
            mImgSub.setImageResource(R.drawable.ic_shop_sub_gray);
        }
        if (num < MaxNum) {
            mImgAdd.setImageResource(R.drawable.ic_shop_add_black);
        } else {
            mImgAdd.setImageResource(R.drawable.ic_shop_add_gray);
        }
    }

    private OnSubmitListener listener;

    /**
     * Receives the item id and the chosen count when the user confirms.
     */
    public interface OnSubmitListener {
        void submit(String productId, long num);
    }


    /**
     * Only afterTextChanged does work; it reprices the current trimmed text on every change,
     * including each +/- step.
     */
    class PriceTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setNum(mEditNum.getText().toString().trim());
        }
    }
}
