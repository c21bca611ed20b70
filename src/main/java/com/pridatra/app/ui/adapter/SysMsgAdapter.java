/*
 * Shows system messages with a title, content and a time reformatted from yyyy-MM-dd HH:mm to
 * MM-dd HH:mm through CommonUtil.strToDateFormat. An empty or null create time clears the time
 * field, so a recycled row carries no stale time.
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

public class SysMsgAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {


    public SysMsgAdapter(@Nullable List<Msg> data) {
        super(R.layout.item_sys_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {

        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_time, CommonUtil.strToDateFormat(item.getCreateTime(), "yyyy-MM-dd HH:mm", "MM-dd HH:mm"));
        } else {
            helper.setText(R.id.tv_time, "");
        }

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getContent());
    }
}
