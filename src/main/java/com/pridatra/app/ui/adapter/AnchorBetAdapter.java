/*
 * Shows a list of bet groups. Each row has a stage label, a state marker, an optional blue/red
 * pool bar and a nested grid of options run by AnchorBetItemAdapter. convert builds or reuses the
 * nested adapter for each row and sends option taps, filtered by the group's status, to the
 * OnItemClickListener as a (group position, option position) pair. Outside code can update visible
 * rows without a full rebind: updateCoin redraws the pool amounts and bar weights, while
 * animChange and changeItemStatus reach into a row's nested adapter. setCurrentStage stores the
 * stage used to colour the rows and rebinds all of them.
 */
package com.pridatra.app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.BetGroup;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.NumberToCH;
import com.pridatra.app.tools.ToastUtils;
import com.pridatra.app.view.GridItemDecoration;

import java.util.List;

/**
 * 终极预言adapter
 */
public class AnchorBetAdapter extends BaseQuickAdapter<BetGroup, BaseViewHolder> {

    /**
     * Receives option taps only when the tapped group's status is 1. It may be null, in which case
     * those taps do nothing.
     */
    OnItemClickListener onItemClickListener;
    /**
     * -1 means no stage is set. In that case every stage other than 100 falls into the gray branch
     * of convert.
     */
    int currentStage = -1;

    public AnchorBetAdapter(@Nullable List<BetGroup> data) {
        super(R.layout.item_anchor_bet, data);
    }

    /**
     * Returns the bet coin count at index, or 0 when the list is null, too short or holds a null
     * entry. Index 0 feeds the blue side and index 1 the red side.
     */
    private double getBetCount(int index, List<BetGroup.ItemsBean> itemsBeans) {
        if (itemsBeans == null) return 0;
        if (itemsBeans.size() <= index) return 0;
        BetGroup.ItemsBean item = itemsBeans.get(index);
        if (item == null) return 0;
        return item.getBetCoinCount();
    }

    /**
     * Formats a count for display. At 10000 or more the count is divided by 10000, passed to
     * CommonUtil.doubleToOne and suffixed with 万, so 25000 becomes doubleToOne(2.5) plus the
     * suffix. Below 10000 the fraction is truncated, so 9999.7 shows as 9999.
     */
    private String getWanMoney(double count) {
        if (count >= 10000) {
            return CommonUtil.doubleToOne(count / 10000.0) + "万";
        } else {
            return (int) count + "";
        }
    }

    /**
     * Forwards a rate-change animation to option index in group row pos. Does nothing when the row
     * has no bound nested list or the list has no adapter.
     */
    public void animChange(int pos, int index, boolean isUp) {
        RecyclerView rv_item = (RecyclerView) getViewByPosition(pos, R.id.rv_item);
        if (rv_item == null) return;
        AnchorBetItemAdapter adapter = (AnchorBetItemAdapter) rv_item.getAdapter();
        if (adapter == null) return;
        adapter.updateScale(index, isUp);
    }

    /**
     * Shows or hides the lock on one option in row pos through the nested adapter, which applies
     * it only while that adapter's status is 1.
     */
    public void changeItemStatus(int pos, int index, int status) {
        RecyclerView rv_item = (RecyclerView) getViewByPosition(pos, R.id.rv_item);
        if (rv_item == null) return;
        AnchorBetItemAdapter adapter = (AnchorBetItemAdapter) rv_item.getAdapter();
        if (adapter == null) return;
        adapter.changeItemStatus(index, status);
    }

    /**
     * Rebinds every row, because each row's marker and label colour depend on this value.
     */
    public void setCurrentStage(int currentStage) {
        this.currentStage = currentStage;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Refreshes a row's pool amounts and bar split in place. pos must be a valid index into the
     * data, and the method stops early if the row's views are not bound.
     */
    public void updateCoin(int pos) {
        BetGroup item = getData().get(pos);
        TextView mTvBlue = (TextView) getViewByPosition(pos, R.id.mTvBlue);
        TextView mTvRed = (TextView) getViewByPosition(pos, R.id.mTvRed);

        // The amounts are written before the bar views are checked, so a missing bar view leaves
        // the new amounts over the old split.
        if (mTvBlue == null || mTvRed == null) return;

        double blue = getBetCount(0, item.getItems());
        double red = getBetCount(1, item.getItems());
        mTvBlue.setText(getWanMoney(blue));
        mTvRed.setText(getWanMoney(red));
        //按注值的比例修改
        int blueRate = getCountRate(blue, red);
        // The two weights add up to 100 and split the bar in proportion; for example, blue 30 and
        // red 70.
        int redRate = 100 - blueRate;

        View mVBlue = getViewByPosition(pos, R.id.mVBlue);
        if (mVBlue == null) return;
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mVBlue.getLayoutParams();
        params1.weight = blueRate;
        mVBlue.setLayoutParams(params1);
        View mVRed = getViewByPosition(pos, R.id.mVRed);
        if (mVRed == null) return;
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mVRed.getLayoutParams();
        params2.weight = redRate;
        mVRed.setLayoutParams(params2);
    }

    @Override
    protected void convert(BaseViewHolder helper, BetGroup item) {

        // Stage 100 gets a fixed label prefix. Other stages are converted with NumberToCH and
        // placed in the 第…局 pattern.
        if (item.getStage() == 100) {
            helper.setText(R.id.tv_name, "全场 " + item.getName());
        } else {
            //第一局 xx
            helper.setText(R.id.tv_name, "第" + NumberToCH.numberToCH(item.getStage()) + "局 " + item.getName());
        }

        //修改状态
        if (item.getStage() == 100) {
            helper.setImageResource(R.id.iv_state, R.drawable.bg_yellow_solid_radius_2);
            helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.text_black));
        } else {
            // Example with currentStage 2: stage 3 takes this branch, stage 2 takes the yellow
            // branch and stage 1 the gray one. With currentStage -1, every stage goes gray.
            if (currentStage != -1 && currentStage < item.getStage()) {
                //未开始
                helper.setImageResource(R.id.iv_state, R.drawable.bg_black_solid_radius_2);
                helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.text_black));
            } else if (currentStage == item.getStage()) {
                helper.setImageResource(R.id.iv_state, R.drawable.bg_yellow_solid_radius_2);
                helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.text_black));
            } else {
                //已结束
                helper.setImageResource(R.id.iv_state, R.drawable.bg_gray_solid_radius_2);
                helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.text_gray_drak));
            }
        }
        //pool值
        if (item.getAutoOdds() == 2) {
            helper.setGone(R.id.mImgPool, true);
            helper.setGone(R.id.mFlPool, true);
            double blue = getBetCount(0, item.getItems());
            double red = getBetCount(1, item.getItems());
            helper.setText(R.id.mTvBlue, getWanMoney(blue));
            helper.setText(R.id.mTvRed, getWanMoney(red));
            //按注值的比例修改
            int blueRate = getCountRate(blue, red);
            View mVBlue = helper.getView(R.id.mVBlue);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) helper.getView(R.id.mVBlue).getLayoutParams();
            params1.weight = blueRate;
            mVBlue.setLayoutParams(params1);
            View mVRed = helper.getView(R.id.mVRed);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) helper.getView(R.id.mVRed).getLayoutParams();
            params2.weight = 100 - blueRate;
            mVRed.setLayoutParams(params2);
        } else {
            helper.setGone(R.id.mImgPool, false);
            helper.setGone(R.id.mFlPool, false);
        }
        //显示开奖结果
        if (item.getStatus() == 4) {
            helper.setText(R.id.tv_result, item.getWinValue());
            helper.setGone(R.id.rv_item, false);
        } else {
            helper.setText(R.id.tv_result, null);
            helper.setGone(R.id.rv_item, true);
        }
        // Holders are recycled, so the nested RecyclerView may already hold an adapter from
        // another group. This null check decides whether to set one up or reuse it.
        RecyclerView rvItem = helper.getView(R.id.rv_item);
        if (rvItem.getAdapter() == null) {
            // Three options get a 3-column grid with 15dp spacing. Any other count gets 2 columns
            // with 30dp spacing.
            if (item.getItems().size() == 3) {
                rvItem.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvItem.addItemDecoration(new GridItemDecoration(3, CommonUtil.dp2px(mContext, 15), CommonUtil.dp2px(mContext, 10), false));
            } else {
                rvItem.setLayoutManager(new GridLayoutManager(mContext, 2));
                rvItem.addItemDecoration(new GridItemDecoration(2, CommonUtil.dp2px(mContext, 30), CommonUtil.dp2px(mContext, 10), false));
            }
            AnchorBetItemAdapter itemAdapter = new AnchorBetItemAdapter(item.getItems());
            itemAdapter.setStatus(item.getStatus());
            // The listener reads the group's status at tap time. It uses
            // helper.getAdapterPosition(), so the reported group index is the holder's current
            // position.
            itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Statuses 3 and 2 only show a toast, status 1 forwards the tap, and any other
                    // status ignores it.
                    switch (item.getStatus()) {
                        case 3:
                            ToastUtils.show("预言已封盘");
                            break;
                        case 2:
                            ToastUtils.show("预言已锁盘");
                            break;
                        case 1:
                            if (onItemClickListener != null) {
                                onItemClickListener.OnItemClick(helper.getAdapterPosition(), position);
                            }
                            break;
                    }
                }
            });
            itemAdapter.bindToRecyclerView(rvItem);
        } else {
            if (item.getItems().size() == 3) {
                rvItem.setLayoutManager(new GridLayoutManager(mContext, 3));
                //移除
                rvItem.removeItemDecorationAt(0);
                rvItem.addItemDecoration(new GridItemDecoration(3, CommonUtil.dp2px(mContext, 15), CommonUtil.dp2px(mContext, 10), false));
            } else {
                rvItem.setLayoutManager(new GridLayoutManager(mContext, 2));
                rvItem.removeItemDecorationAt(0);
                rvItem.addItemDecoration(new GridItemDecoration(2, CommonUtil.dp2px(mContext, 30), CommonUtil.dp2px(mContext, 10), false));
            }
            AnchorBetItemAdapter itemAdapter = (AnchorBetItemAdapter) rvItem.getAdapter();
            // The status is set before setNewData so that rebinding the options uses this group's
            // status.
            itemAdapter.setStatus(item.getStatus());
            itemAdapter.setNewData(item.getItems());
            // Replaced on every rebind so that the captured item is the group now bound, not the
            // one the holder first showed.
            itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (item.getStatus()) {
                        case 3:
                            ToastUtils.show("预言已封盘");
                            break;
                        case 2:
                            ToastUtils.show("预言已锁盘");
                            break;
                        case 1:
                            if (onItemClickListener != null) {
                                onItemClickListener.OnItemClick(helper.getAdapterPosition(), position);
                            }
                            break;
                    }
                }
            });
        }
    }

    //求出蓝色红色的比值
    private int getCountRate(double blue, double red) {
        double total = red + blue;
        // With no bets on either side, the bar splits evenly.
        if (total == 0) {
            return 50;
        } else {
            // Examples: blue 2 and red 1 give 66; blue 1 and red 99 give 1, which is raised to 5
            // below.
            int proportion = (int) ((blue  / total) * 100);

            if (proportion < 5) {
                proportion = 5;
            }

            if (proportion > 95) {
                proportion = 95;
            }

            return proportion;
        }
    }

    /**
     * Callback for option taps in an open group. It receives the group's adapter position and the
     * option's position in its grid.
     */
    public interface OnItemClickListener {
        //父类index, 子类index
        void OnItemClick(int groupIndex, int pos);
    }
}
