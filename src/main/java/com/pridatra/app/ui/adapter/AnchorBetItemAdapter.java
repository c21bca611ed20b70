/*
 * Shows one group's options, each with a name, a lock icon and a rate. All options are styled by a
 * single status that the parent adapter sets for the whole list. convert applies that status to
 * every option and shows the rate only when the status is 1. changeItemStatus and updateScale act
 * on option views that are already bound, without a rebind; updateScale writes the current rate
 * and runs a flick animation with an up or down cue.
 */
package com.pridatra.app.ui.adapter;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.BetGroup;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.FlashHelper;

import java.util.List;

/**
 * 终极预言二级预言型adapter
 */
public class AnchorBetItemAdapter extends BaseQuickAdapter<BetGroup.ItemsBean, BaseViewHolder> {

    //不同的状态 状态下颜色改变 加锁
    //0 未开始 1 开始 2锁盘 3封盘 4 开奖中 5开奖结束
    int status = 0;

    public AnchorBetItemAdapter(@Nullable List<BetGroup.ItemsBean> data) {
        super(R.layout.item_anchor_bet_item, data);
    }

    //锁定还是解锁  2 锁定 0 1 正常
    public void changeItemStatus(int position, int lockedStatus) {
        //如果父亲类是开始状态 itemstatus才起作用
        if (this.status == 1) {
            // Reached only while the shared status is 1, matching convert, where only status 1
            // honours each option's lock state. Returns quietly if no view is bound at position.
            View iv_lock = getViewByPosition(position, R.id.iv_lock);
            if (iv_lock == null) return;
            // Only 2 shows the lock; any other value hides it.
            if (lockedStatus == 2) {
                iv_lock.setVisibility(View.VISIBLE);
            } else {
                iv_lock.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does not rebind. Callers set it before binding or replacing data so that convert sees the
     * new value.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Writes the option's current rate into its bound views and flashes the row: red with an up
     * arrow when isUp, green with a down arrow otherwise. position must be a valid index into
     * getData().
     */
    public void updateScale(int position, boolean isUp) {
        View mlin = getViewByPosition(position, R.id.mlin);
        TextView tv_scale = (TextView) getViewByPosition(position, R.id.tv_scale);
        ImageView iv_arrow = (ImageView) getViewByPosition(position, R.id.iv_arrow);
        if (mlin == null) return;
        tv_scale.setText(String.valueOf(getData().get(position).getRate()));

        // Clears any view animation left on the arrow before the new cue is shown.
        iv_arrow.clearAnimation();
        if (!isUp) {
            tv_scale.setTextColor(ColorUtils.getColor(R.color.text_green));
            iv_arrow.setImageResource(R.drawable.ic_arrow_down_green);
            iv_arrow.setVisibility(View.VISIBLE);
            // When the flick ends, the arrow is hidden, the text returns to black and alpha is
            // restored to 1, so the row ends in its normal look.
            FlashHelper.getInstance().startFlick(mlin, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    iv_arrow.setVisibility(View.GONE);
                    tv_scale.setTextColor(ColorUtils.getColor(R.color.text_black));
                    mlin.setAlpha(1);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            tv_scale.setTextColor(ColorUtils.getColor(R.color.text_red));
            iv_arrow.setImageResource(R.drawable.ic_arrow_up_red);
            iv_arrow.setVisibility(View.VISIBLE);
            FlashHelper.getInstance().startFlick(mlin, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    iv_arrow.setVisibility(View.GONE);
                    tv_scale.setTextColor(ColorUtils.getColor(R.color.text_black));
                    mlin.setAlpha(1);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, BetGroup.ItemsBean item) {
        helper.setText(R.id.tv_name, item.getValue());
        // Status 0, and any value outside 0..5, changes nothing here for the lock, colour or
        // background.
        switch (status) {
            case 0:
                break;
            // Status 3: lock hidden, name grayed, disabled background.
            case 3:
                helper.setGone(R.id.iv_lock, false);
                helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.bg_gray_drak));
                helper.setBackgroundRes(R.id.lin_item, R.drawable.bg_item_bet_dis);
                break;
            // Status 2 locks the whole group: the lock shows on every option regardless of its own
            // itemStatus.
            case 2:
                helper.setGone(R.id.iv_lock, true);
                helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.text_black));
                helper.setBackgroundRes(R.id.lin_item, R.drawable.bg_item_bet_nor);
                break;
            // Status 1: each option's own itemStatus decides the lock, and 2 shows it.
            case 1:
                if (item.getItemStatus() == 2) {
                    helper.setGone(R.id.iv_lock, true);
                } else {
                    helper.setGone(R.id.iv_lock, false);
                }
                helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.text_black));
                helper.setBackgroundRes(R.id.lin_item, R.drawable.bg_item_bet_nor);
                break;
            // Statuses 4 and 5: no lock, grayed name, normal background.
            case 4:
            case 5:
                helper.setGone(R.id.iv_lock, false);
                //色彩变灰
                helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.bg_gray_drak));
                helper.setBackgroundRes(R.id.lin_item, R.drawable.bg_item_bet_nor);
                break;
        }

        TextView tv_scale = helper.getView(R.id.tv_scale);
        // Reset to black on each bind, because updateScale may have left this recycled view red or
        // green.
        tv_scale.setTextColor(ColorUtils.getColor(R.color.text_black));
        // The rate is visible only while the status is 1. Here it is formatted by
        // CommonUtil.doubleToString, whereas updateScale uses String.valueOf.
        if (status == 1) {
            tv_scale.setVisibility(View.VISIBLE);
            tv_scale.setText(CommonUtil.doubleToString(item.getRate()));
        } else {
            tv_scale.setVisibility(View.GONE);
        }
    }
}
