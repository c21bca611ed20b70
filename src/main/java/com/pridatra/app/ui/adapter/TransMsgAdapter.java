/*
 * Binds each Msg in a gift-and-recharge message list to an item_trans_msg row through
 * BaseQuickAdapter's per-row convert callback. The message category string decides the action
 * label, the status line and the icon. Two category chains both write tv_status, so the order they
 * run in decides the final text. Taps on the action label go to whatever item-child click listener
 * the screen registers on this adapter.
 */
package com.pridatra.app.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.Msg;
import com.pridatra.app.tools.CommonUtil;

import java.util.List;

public class TransMsgAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {
    public TransMsgAdapter(@Nullable List<Msg> data) {
        super(R.layout.item_trans_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {
        // Rows are recycled, so an empty creation time must clear tv_time explicitly. Otherwise
        // the previous row's time would stay. A non-empty time is reformatted from the "yyyy-MM-dd
        // HH:mm" pattern to "MM-dd HH:mm".
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_time,CommonUtil.strToDateFormat(item.getCreateTime(), "yyyy-MM-dd HH:mm", "MM-dd HH:mm"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());

        // Here setGone's boolean means visible. Only GIVE_ACCEPT and GIVEN_ACCEPT show the action
        // label, each with its own prompt, and every other category hides it.
        if(TextUtils.equals(item.getMsgCategory(), "GIVE_ACCEPT")){
            helper.setGone(R.id.tv_jump, true);
            helper.setText(R.id.tv_jump, "请确认赠送");
        }else if(TextUtils.equals(item.getMsgCategory(), "GIVEN_ACCEPT")){
            helper.setGone(R.id.tv_jump, true);
            helper.setText(R.id.tv_jump, "请前往处理");
        }else{
            helper.setGone(R.id.tv_jump, false);
        }

        // Every branch, including the fallback, writes tv_status, so a recycled row never keeps
        // stale status text.
        if(TextUtils.equals(item.getMsgCategory(), "GIVE_START")){
            helper.setText(R.id.tv_status, "已发起赠送");
        }else if(TextUtils.equals(item.getMsgCategory(), "GIVE_ACCEPT")){
            helper.setText(R.id.tv_status, "对方已同意接受，");
        }else if(TextUtils.equals(item.getMsgCategory(), "GIVE_SUC")){
            helper.setText(R.id.tv_status, "对方已成功到账");
        } else if (TextUtils.equals(item.getMsgCategory(), "GIVE_CANCEL")){
            helper.setText(R.id.tv_status, "对方已取消赠送");
        }else if(TextUtils.equals(item.getMsgCategory(), "GIVEN_ACCEPT")){
            helper.setText(R.id.tv_status, "");
        }else if(TextUtils.equals(item.getMsgCategory(), "GIVEN_CONFIRM")){
            helper.setText(R.id.tv_status, "已同意接受，等待对方确认");
        }else if(TextUtils.equals(item.getMsgCategory(), "GIVEN_SUC")){
            helper.setText(R.id.tv_status, "已成功到账");
        }else if(TextUtils.equals(item.getMsgCategory(), "GIVEN_CANCEL")){
            helper.setText(R.id.tv_status, "已取消赠送");
        }else{
            helper.setText(R.id.tv_status, "");
        }


        // This chain must run after the status chain, because it overrides tv_status. For example,
        // ALIPAY_RECHARGE_SUC falls to the empty fallback above and then gets the Alipay icon and
        // an arrival status here. Every category not named in this chain takes the send icon.
        if(TextUtils.equals(item.getMsgCategory(), "REGISTER_GIFT")){
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_trade_type_regist);
            helper.setText(R.id.tv_status, "");
        }else if(TextUtils.equals(item.getMsgCategory(), "ALIPAY_RECHARGE_SUC")){
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_trade_type_alipay);
            helper.setText(R.id.tv_status, "已成功到账");
        }else if(TextUtils.equals(item.getMsgCategory(), "WECHAT_RECHARGE_SUC")){
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_trade_type_weichat);
            helper.setText(R.id.tv_status, "已成功到账");
        }else{
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_trade_type_send);
        }
        // This is registered on every row, but tv_jump is gone for all but the two accept
        // categories, so taps only arrive from those rows.
        helper.addOnClickListener(R.id.tv_jump);
    }
}
