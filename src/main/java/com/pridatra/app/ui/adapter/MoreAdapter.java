/*
 * Renders LiveRoom cards in item_more with a cover image, a circular icon, a name line, an
 * optional type badge chosen by the room's live type, and a bet marker for prediction rooms. The
 * cover size is measured once from the first row bound and cached in width and height, and every
 * later row reuses it, so all rows are treated as sharing one cover size. Cover images load
 * against the given Fragment, so Glide ties those requests to its lifecycle.
 */
package com.pridatra.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DecodeFormat;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.LiveRoom;
import com.pridatra.app.tools.glide.GlideImgManager;

import java.util.List;

public class MoreAdapter extends BaseQuickEmptyViewAdapter<LiveRoom, BaseViewHolder> {

    /**
     * Cached cover width in pixels; 0 means not measured yet, which sends convert down the posted
     * measuring path.
     */
    private int width = 0;
    private int height = 0;
    Fragment fragment;

    public MoreAdapter(@Nullable List<LiveRoom> data, Fragment fragment) {
        super(R.layout.item_more, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoom item) {

        // A null row returns early, so the recycled holder keeps whatever it showed before.
        if (item == null) {
            return;
        }
        final String roomPic = item.getRoomPic();

        if (width == 0 || height == 0) {

            // The cover size is unknown until the view is laid out, so measure it first
            helper.getView(R.id.iv_cover).post(new Runnable() {
                @Override
                public void run() {
                    // If the view still reports 0 after layout, the cache stays 0 and the next
                    // bind posts another measurement.
                    width = helper.getView(R.id.iv_cover).getWidth();
                    height = helper.getView(R.id.iv_cover).getHeight();
                    // RGB_565 decoding uses half the bytes per pixel of ARGB_8888 but drops alpha.
                    GlideImgManager.loadImage(fragment, roomPic, (ImageView) helper.getView(R.id.iv_cover), R.drawable.bg_live_default_cover, DecodeFormat.PREFER_RGB_565, width, height);
                }
            });

        } else {
            GlideImgManager.loadImage(fragment, roomPic, (ImageView) helper.getView(R.id.iv_cover), R.drawable.bg_live_default_cover, DecodeFormat.PREFER_RGB_565, width, height);
        }

        helper.setText(R.id.tv_game_name, item.getGameName());
        helper.setText(R.id.tv_hot, String.valueOf(item.getMaxHeat()));

        // Type 0 shows the game icon and a badge, and type 2 shows a home-VS-away title from the
        // series data. With null series data, type 2 reads just " VS ". Any other type hides the
        // badge.
        if (item.getCustomerLiveType() == 0) {
            GlideImgManager.loadCircleImage(mContext, item.getGameIcon(), (ImageView) helper.getView(R.id.iv_avatar), R.drawable.ic_default_head);
            helper.setText(R.id.tv_name, item.getNickname());
            helper.setText(R.id.mTvType, "实况");
            helper.setBackgroundRes(R.id.mTvType, R.drawable.bg_game_shikuang);
            // In this view holder setGone(id, true) makes the view visible and false makes it
            // GONE.
            helper.setGone(R.id.mTvType, true);
        } else if (item.getCustomerLiveType() == 2) {

            GlideImgManager.loadCircleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar), R.drawable.ic_default_head);

            String homeTeamName = "";
            String awayTeamName = "";

            if (item.getSeriesData() != null) {
                homeTeamName = item.getSeriesData().getHomeTeamName();
                awayTeamName = item.getSeriesData().getAwayTeamName();
            }

            helper.setText(R.id.tv_name, homeTeamName + " VS " + awayTeamName);
            helper.setText(R.id.mTvType, "赛事");
            helper.setBackgroundRes(R.id.mTvType, R.drawable.bg_game_saishi);
            helper.setGone(R.id.mTvType, true);

        } else {
            GlideImgManager.loadCircleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar), R.drawable.ic_default_head);
            helper.setText(R.id.tv_name, item.getNickname());
            helper.setGone(R.id.mTvType, false);
        }

        // Only the value 1 shows the bet marker, and every other value hides it, so a recycled row
        // never keeps a stale marker.
        if (item.getIsPredictRoom() == 1) {
            helper.setGone(R.id.iv_bet, true);
        } else {
            helper.setGone(R.id.iv_bet, false);
        }
    }
}
