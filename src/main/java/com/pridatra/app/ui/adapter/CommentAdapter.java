/*
 * Builds one colored line per room message with Spanny. Type 0 is a chat line with the sender, an
 * optional @mention and the content; types 1 and 2 are the sender name plus a fixed gray notice;
 * type -1 is the content alone in its own color. Any other type leaves the row's text empty.
 */
package com.pridatra.app.ui.adapter;

import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatra.app.R;
import com.pridatra.app.entity.RoomMessage;
import com.pridatra.app.tools.ColorUtils;
import com.pridatra.app.tools.Spanny;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<RoomMessage, BaseViewHolder> {

    public CommentAdapter(@Nullable List<RoomMessage> data) {
        super(R.layout.item_comment, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMessage item) {
        Spanny spanny=new Spanny();
        if (item.getType() == 0) {
            spanny.append(item.getFromUserName()+"：",new ForegroundColorSpan(ColorUtils.getColor(R.color.color_8EEFFE)));
            // The mention is added only when an at-user id is present, but the text shown is the
            // at-user name.
            if (!TextUtils.isEmpty(item.getAtUserId())) {
                spanny.append("@"+item.getAtUserName()+" ",new ForegroundColorSpan(ColorUtils.getColor(R.color.text_white)));
            }
            spanny.append(item.getContent(),new ForegroundColorSpan(ColorUtils.getColor(R.color.text_white)));
        } else if (item.getType() == 1) {
            // In these event lines, two spaces rather than a colon separate the name from the
            // notice text.
            spanny.append(item.getFromUserName()+"  ",new ForegroundColorSpan(ColorUtils.getColor(R.color.color_8EEFFE)));
            spanny.append("加入了",new ForegroundColorSpan(ColorUtils.getColor(R.color.color_959597)));
        }else if (item.getType() == 2){
            spanny.append(item.getFromUserName()+"  ",new ForegroundColorSpan(ColorUtils.getColor(R.color.color_8EEFFE)));
            spanny.append("为主播点赞了",new ForegroundColorSpan(ColorUtils.getColor(R.color.color_959597)));
        }else if (item.getType() == -1){
            spanny.append(item.getContent(),new ForegroundColorSpan(ColorUtils.getColor(R.color.color_A1E4FC)));
        }
        helper.setText(R.id.tv_content,spanny);
    }
}
