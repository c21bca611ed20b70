/*
 * Decides what a tap on a shop item does. With no cached user it does nothing; with an empty phone
 * it shows a bind-phone dialog whose confirm button is ShopActivityConfirmListener; otherwise it
 * opens the goods detail dialog for the tapped item.
 */
package com.pridatra.app.ui.activity.user;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridatra.app.entity.ShopItemInfo;
import com.pridatra.app.tools.UserManager;
import com.pridatra.app.ui.dialog.CommonDialog;

class ShopActivityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * ShopActivityConfirmListener also reads this to start the phone screen from this activity.
     */
    final ShopActivity activity;

    ShopActivityItemClickListener(ShopActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (UserManager.getInstance().getUser() == null) return;
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().getPhone())) {
            new CommonDialog.Builder()
                    .setTitle("您的手机还未绑定")
                    .setMessage("绑定手机号后才可以兑换商品")
                    .setCancelBtn("取消", null)
                    .setConfirmBtn("前往", new ShopActivityConfirmListener(this))
                    .build()
                    .show(activity.getSupportFragmentManager());
        } else {
            // The cast assumes the adapter's items are ShopItemInfo, as supplied by getGoods.
            ShopItemInfo item = (ShopItemInfo) adapter.getItem(position);
            activity.showGoodDetailDialog(item);
        }
    }
}
