/*
 * Renders unsettled bet records into item_settled rows through the empty-view adapter base, with
 * one convert call per row. The title joins the bet's stage to its name, and the game line depends
 * on the live mode. The state label is fixed, since every record bound here is shown as unsettled.
 * Taps on the copy-order control go to the screen's item-child click listener.
 */
package com.pridatra.app.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.BetRecord;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.CommonUtil;
import com.pridatra.app.tools.NumberToCH;
import com.pridatra.app.tools.glide.GlideImgManager;

import java.util.List;

public class UnSettleAdapter extends BaseQuickEmptyViewAdapter<BetRecord, BaseViewHolder> {
    public UnSettleAdapter(@Nullable List<BetRecord> data) {
        super(R.layout.item_settled, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BetRecord item) {

        // stage 100 means the whole match
        if (item.getStage() == 100) {
            helper.setText(R.id.tv_name, "全场 "+item.getBetName());
        } else {
            // Any stage other than 100 goes through NumberToCH. An empty result falls back to the
            // bare bet name instead of an incomplete round prefix.
            String chineseNum = getChineseNum(item.getStage());
            if (TextUtils.isEmpty(chineseNum)) {
                helper.setText(R.id.tv_name, item.getBetName());
            } else {
                helper.setText(R.id.tv_name, "第" + chineseNum + "局 " + item.getBetName());
            }
        }

        // Live mode 2 hides the avatar and shows the series with the home and away teams. Every
        // other mode shows the avatar, the anchor name and the game icon, with ic_default_head as
        // the placeholder.
        if(item.getLiveMode()==2){
            helper.setGone(R.id.iv_avatar,false);
            helper.setText(R.id.tv_game, item.getSeriesName()+" "+item.getHomeTeam()+" VS "+item.getAwayTeam());
        }else{
            helper.setGone(R.id.iv_avatar,true);
            helper.setText(R.id.tv_game, item.getAnchorName());
            GlideImgManager.loadImage(mContext, item.getGameIcon(),(ImageView) helper.getView(R.id.iv_avatar), R.drawable.ic_default_head);
        }

        helper.setText(R.id.tv_bet_type, item.getBetTeam());
        helper.setText(R.id.tv_bet_amount, item.getBetCoin()+"金币");
        helper.setText(R.id.tv_bet_ratio, "x"+item.getBetOdds()+"倍");

        // Both text and colour are set on every bind, so a recycled row never carries another
        // state's look.
        helper.setText(R.id.tv_state, "未结算");
        helper.setTextColor(R.id.tv_state, ColorUtils.getColor(R.color.color_141519));
        if (!TextUtils.isEmpty(item.getBetTime())) {
            // Bet times arrive with seconds and are shortened to "MM-dd HH:mm". An empty time
            // blanks the view.
            helper.setText(R.id.tv_time, CommonUtil.strToDateFormat(item.getBetTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        helper.addOnClickListener(R.id.tv_copy_order);
    }


    /**
     * Delegates to NumberToCH. convert treats an empty return as "no round prefix".
     */
    private String getChineseNum(int num) {
        return NumberToCH.numberToCH(num);
    }
}
