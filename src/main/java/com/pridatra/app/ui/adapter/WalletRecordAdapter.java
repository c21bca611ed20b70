/*
 * Binds coin ledger records to item_wallet_record rows and groups them under month headers. For
 * each row, convert picks a logo and secondary text from the trade type, formats the time, and
 * signs and colours the amount by its sign and cancel status. It then compares the row's month
 * with the previous item in getData() to decide whether the row opens a new month group. Because
 * of that comparison, each month gets a single header only when records of the same month sit next
 * to each other in the list.
 */
package com.pridatra.app.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.CoinRecord;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.Constant;

import java.util.List;

public class WalletRecordAdapter extends BaseQuickEmptyViewAdapter<CoinRecord, BaseViewHolder> {
    public WalletRecordAdapter(@Nullable List<CoinRecord> data) {
        super(R.layout.item_wallet_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinRecord item) {

        helper.setText(R.id.tv_date, item.getMonthTime());
        // This sets the default secondary text. The bet trade types and BUY_GOODS branches don't
        // overwrite it, so those rows keep the detail content.
        helper.setText(R.id.tv_user_phone, item.getDetailContent());
        // Transfer types keep the detail content. The Alipay, WeChat and gift types replace it
        // with a fixed label. The five BET_* types and ZJ_BET share the bet icon. An unrecognised
        // type falls back to the send icon with the detail content.
        if(TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.GIVE_COIN.name())){
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_send);
            helper.setText(R.id.tv_user_phone, item.getDetailContent());
        }else if(TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.GIVEN_COIN.name())) {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_get);
            helper.setText(R.id.tv_user_phone, item.getDetailContent());
        }else if(TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.BUY_ALIPAY_ORDER.name())) {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_alipay);
            helper.setText(R.id.tv_user_phone, "支付宝支付");
        }else if(TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.BUY_WECHAT_ORDER.name())) {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_weichat);
            helper.setText(R.id.tv_user_phone, "微信支付");
        } else if (TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.RECHARGE_GIFT.name())) {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_regist);
            helper.setText(R.id.tv_user_phone, "优惠活动");
        } else if (TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.REGISTER_GIFT.name())) {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_regist);
            helper.setText(R.id.tv_user_phone, "优惠活动");
        } else if (TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.BET_SETTLE_FINISH.name())) {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_bet);
        } else if (TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.BET_FROZEN.name())) {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_bet);
        } else if (TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.BET_UNFROZEN.name())) {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_bet);
        } else if (TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.BET_CANCEL.name())) {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_bet);
        } else if (TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.BET_RE_SETTLE.name())) {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_bet);
        } else if (TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.BUY_GOODS.name())) {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_duihuan);
        } else if (TextUtils.equals(item.getTradeType(), Constant.TRADE_TYPE.ZJ_BET.name())) {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_bet);
        }else {
            helper.setImageResource(R.id.iv_logo, R.drawable.ic_trade_type_send);
            helper.setText(R.id.tv_user_phone, item.getDetailContent());
        }
        helper.setText(R.id.tv_name, item.getShowTradeName());
        // secondsTime is passed with a "MM-dd HH:mm:ss" source pattern and shown as "MM-dd HH:mm",
        // which drops the seconds.
        helper.setText(R.id.tv_time, CommonUtil.strToDateFormat(item.getSecondsTime(), "MM-dd HH:mm:ss", "MM-dd HH:mm"));

        // An amount starting with "-" already carries its sign and is only reformatted. Anything
        // else gets a "+" prepended. A null amount fails the null check, skips this branch and
        // prints "+0.00".
        if (item.getShowAmount()!=null && item.getShowAmount().startsWith("-")) {
            // A ZJ_ORDER_CANCEL status shows the cancel label and greys the amount whatever its
            // sign. Otherwise the label is hidden and the amount takes the colour for its sign.
            if(TextUtils.equals(item.getCurrentStatus(),"ZJ_ORDER_CANCEL")){
                helper.setGone(R.id.tv_cancel_state, true);
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_999999));
            }else{
                helper.setGone(R.id.tv_cancel_state, false);
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_57BFC1));
            }
            helper.setText(R.id.tv_amount, CommonUtil.doubleToString(Double.parseDouble(item.getShowAmount())));

        } else {
            if(TextUtils.equals(item.getCurrentStatus(),"ZJ_ORDER_CANCEL")){
                helper.setGone(R.id.tv_cancel_state, true);
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_999999));
            }else{
                helper.setGone(R.id.tv_cancel_state, false);
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_EB565D));
            }
            // A null amount can reach this point because the first branch rejected it. It is shown
            // as a fixed zero instead of being parsed.
            if(item.getShowAmount()==null){
                helper.setText(R.id.tv_amount, "+0.00");
            }else{
                helper.setText(R.id.tv_amount, "+" + CommonUtil.doubleToString(Double.parseDouble(item.getShowAmount())));

            }

        }

        // show the month header only when the month differs from the previous row
        if (helper.getAdapterPosition()> 0) {
            // For example, with months A, A, B, row 0 shows the header, row 1 hides it and shows
            // the divider, and row 2 shows the header again. A position of -1 for a row not yet
            // bound to the adapter is not above 0, so it takes the header-shown branch.
            if (TextUtils.equals(getData().get(helper.getAdapterPosition()-1).getMonthTime(), item.getMonthTime())) {
                helper.setGone(R.id.lin_date, false);
                helper.setGone(R.id.v_divide, true);
            } else {
                helper.setGone(R.id.lin_date, true);
                helper.setGone(R.id.v_divide, false);
            }
        } else {
            helper.setGone(R.id.lin_date, true);
            helper.setGone(R.id.v_divide, false);
        }

        // Copy taps are forwarded to the screen's item-child click listener for every row,
        // whatever its trade type.
        helper.addOnClickListener(R.id.lin_copy);

    }
}
