/*
 * Renders recharge options as selectable cards, with the price area shaped by an optional
 * PayConfig.ActivityBean: no activity shows one price, type 1 shows a struck original price beside
 * a multiplied price, and type 2 shows a "+" amount per coin tier. Selection lives in selectPos; a
 * tap only reports its position through OnItemSelectedListener, so the listener must call
 * setSelectPos for the highlight to move. setConfig does not redraw, so set it before the list is
 * drawn or notify afterwards.
 */
package com.pridatra.app.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.PayConfig;
import com.pridatra.app.tools.CommonUtil;

import java.util.List;

public class BuyBambooAdapter extends BaseQuickAdapter<PayConfig.RechargeSetsBean, BaseViewHolder> {
    OnItemSelectedListener onItemSelectedListener;
    /**
     * -1 means no card is selected; convert compares this value with each holder's adapter
     * position.
     */
    int selectPos = -1;
    private PayConfig.ActivityBean config;

    public BuyBambooAdapter(@Nullable List<PayConfig.RechargeSetsBean> data) {
        super(R.layout.item_buy_bamboo, data);
    }

    private void showAddPrice(BaseViewHolder helper, double addnum) {
        // A zero amount clears the text instead of showing a plus sign with zero.
        if (addnum == 0) {
            helper.setText(R.id.tv_add_price, "");
        } else {
            helper.setText(R.id.tv_add_price, "+" + CommonUtil.doubleToRestult(addnum));
        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setConfig(PayConfig.ActivityBean config) {
        this.config = config;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setSelectPos(int selectpos) {
        // Rows are redrawn only when the value changes, which rebinds both the old and the new
        // highlighted card.
        if (selectpos != selectPos) {
            selectPos = selectpos;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PayConfig.RechargeSetsBean item) {
        // The (int) casts drop any fraction, so 99.9 is shown as 99.
        helper.setText(R.id.tv_price, (int) item.getBambooNum() + "金币");
        helper.setText(R.id.tv_amount, "￥" + (int) item.getBambooPrice());
        if (selectPos == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.lin_item, R.drawable.bg_stroke_ffa902_solid_ffa90215);
        } else {
            helper.setBackgroundRes(R.id.lin_item, R.drawable.bg_stroke_f5f5f9_solid_ffffff);
        }
        // A null config, type 0 and any unknown type all take the same plain layout: the single
        // price shows, the activity tag is invisible, and the added and discounted prices are
        // gone.
        if (config == null) {
            helper.setVisible(R.id.mTvAct, false);
            helper.setGone(R.id.tv_add_price, false);
            helper.setGone(R.id.tv_new_amount, false);
            helper.setGone(R.id.tv_old_amount, false);
            helper.setGone(R.id.tv_amount, true);
        } else if (config.getActivityType() == 0) {
            helper.setVisible(R.id.mTvAct, false);
            helper.setGone(R.id.tv_add_price, false);
            helper.setGone(R.id.tv_new_amount, false);
            helper.setGone(R.id.tv_old_amount, false);
            helper.setGone(R.id.tv_amount, true);
        } else if (config.getActivityType() == 1){
            // setVisible keeps the tag's space even when hidden; the setGone calls below then
            // decide whether it shows or is removed.
            helper.setVisible(R.id.mTvAct, true);
            helper.setGone(R.id.tv_add_price, false);
            helper.setGone(R.id.tv_new_amount, true);
            helper.setGone(R.id.tv_old_amount, true);
            TextView tv_old_amount = (TextView) helper.getView(R.id.tv_old_amount);
            tv_old_amount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setGone(R.id.tv_amount, false);
            final int bambooNum = (int) item.getBambooNum();
            double currentNum = 0.0;
            // The tiers go by whole-coin count: below 50, 50 to 199, 200 to 999, 1000 to 4999, and
            // 5000 up. The chosen value is used as a price multiplier.
            if (bambooNum < 50) {
                currentNum = config.getWushiCoin();
            } else if (bambooNum >= 50 && bambooNum < 200) {
                currentNum = config.getLianbaiCoin();
            } else if (bambooNum >= 200 && bambooNum < 1000) {
                currentNum = config.getYiqianCoin();
            } else if (bambooNum >= 1000 && bambooNum < 5000) {
                currentNum = config.getWuqianCoin();
            } else if (bambooNum >= 5000) {
                currentNum = config.getWuqianPlusCoin();
            }
            // A multiplier of exactly 1 means no discount for this tier, so the tag and the struck
            // price are removed and only the new price, equal to the old one, remains.
            if (currentNum == 1) {
                helper.setGone(R.id.mTvAct, false);
                helper.setGone(R.id.tv_old_amount, false);
            } else {
                helper.setGone(R.id.mTvAct, true);
                helper.setGone(R.id.tv_old_amount, true);
                if (config.getIsFirstCharge() == 1) {
                    // The tag shows the multiplier times ten, so a multiplier of 0.8 gives 8
                    // before the 折 character.
                    helper.setText(R.id.mTvAct, "首充" + CommonUtil.doubleToRestult(currentNum * 10) + "折");
                } else {
                    helper.setText(R.id.mTvAct, "超值" + CommonUtil.doubleToRestult(currentNum * 10) + "折");
                }
            }
            helper.setText(R.id.tv_old_amount, "￥" + CommonUtil.doubleToRestult(item.getBambooPrice()));
            // For a price of 30 and a multiplier of 0.8, the value 24 is passed to
            // doubleToRestult.
            helper.setText(R.id.tv_new_amount, "￥" + CommonUtil.doubleToRestult(item.getBambooPrice() * currentNum));
        } else if (config.getActivityType() == 2) {
            helper.setVisible(R.id.mTvAct, true);
            helper.setGone(R.id.tv_add_price, true);
            helper.setGone(R.id.tv_new_amount, false);
            helper.setGone(R.id.tv_old_amount, false);
            helper.setGone(R.id.tv_amount, true);
            final int bambooNum = (int) item.getBambooNum();
            // These are the same tiers as type 1, but the tier value is shown as an added amount
            // rather than multiplied into the price.
            if (bambooNum < 50) {
                showAddPrice(helper, config.getWushiCoin());
            } else if (bambooNum >= 50 && bambooNum < 200) {
                showAddPrice(helper, config.getLianbaiCoin());
            } else if (bambooNum >= 200 && bambooNum < 1000) {
                showAddPrice(helper, config.getYiqianCoin());
            } else if (bambooNum >= 1000 && bambooNum < 5000) {
                showAddPrice(helper, config.getWuqianCoin());
            } else if (bambooNum >= 5000) {
                showAddPrice(helper, config.getWuqianPlusCoin());
            } else {
                helper.setText(R.id.tv_add_price, "");
            }
            if (config.getIsFirstCharge() == 1) {
                helper.setText(R.id.mTvAct, "首充");
            } else {
                helper.setText(R.id.mTvAct, "超值");
            }
        } else {
            helper.setVisible(R.id.mTvAct, false);
            helper.setGone(R.id.tv_add_price, false);
            helper.setGone(R.id.tv_new_amount, false);
            helper.setGone(R.id.tv_old_amount, false);
            helper.setGone(R.id.tv_amount, true);
        }
        // A new listener is attached on every bind, and it reads the holder's position at click
        // time, so it reports the right row even after items move.
        helper.getView(R.id.lin_item).setOnClickListener(new BuyBambooAdapterItemClickListener(this, helper));
    }

    public interface OnItemSelectedListener {
        void onSeleeted(int pos);
    }


}
