/*
 * Builds scrolling bullet-comment entries (DanMuModel) and adds them to the DanMuView given at
 * construction. That view's Context is reused for dp conversion and resource decoding. Every send
 * method applies the same display type, priority, speed, white text with a black stroke and
 * background padding, then picks the text size from the saved DANMUPOS preference. sendCurrentMsg
 * attaches an avatar that may load asynchronously, sendGiftMsg attaches a bundled gift icon chosen
 * by type, and sendNormal sends bold text with no icon.
 */
package com.pridatra.app.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pridatra.app.R;

public class DanmuStyleManager {
    DanMuView danMuView;
    Context context;

    /**
     * The Context is taken from the view once here and then used for every later dp conversion and
     * resource decode.
     */
    public DanmuStyleManager(DanMuView danMuView_) {
        danMuView = danMuView_;
        context = danMuView_.getContext();
    }

    /**
     * Sends a message with a round avatar loaded from url. With a null or empty url, the bundled
     * default avatar is decoded and the model is added at once. Otherwise the add happens only in
     * a Glide callback, so this method returns before the message is queued, and messages with
     * URLs can appear in a different order than they were sent.
     */
    public void sendCurrentMsg(String url, CharSequence charSequence) {
        DanMuModel danMuModel = new DanMuModel();
        danMuModel.setDisplayType(1);
        danMuModel.setPriority(50);
        danMuModel.setSpeed(80f);
        danMuModel.marginLeft = DimensionUtil.dpToPx(context, 30);
        // DANMUPOS selects a size step: 0 is largest (text dp_23, icon dp_26), 1 is the default
        // (dp_18, dp_22) and 2 is smallest (dp_14, dp_18). Any other stored value matches no case
        // and keeps the dp_18/dp_22 sizes assigned just below.
        int pos = SPUtil.getInstance().getInt(SPUtil.DANMUPOS, 1);
        int smallSize = ViewUtils.getDimension(R.dimen.dp_18);
        int headIconSize = ViewUtils.getDimension(R.dimen.dp_22);
        switch (pos) {
            case 0:
                smallSize = ViewUtils.getDimension(R.dimen.dp_23);
                headIconSize = ViewUtils.getDimension(R.dimen.dp_26);
                break;
            case 1:
                smallSize = ViewUtils.getDimension(R.dimen.dp_18);
                headIconSize = ViewUtils.getDimension(R.dimen.dp_22);
                break;
            case 2:
                smallSize = ViewUtils.getDimension(R.dimen.dp_14);
                headIconSize = ViewUtils.getDimension(R.dimen.dp_18);
                break;
        }
        danMuModel.textSize = smallSize;
        danMuModel.textColor = ColorUtils.getColor(R.color.white);
        danMuModel.textMarginLeft = DimensionUtil.dpToPx(context, 5);

        // The icon is square, with both sides set to headIconSize, so the avatar grows and shrinks
        // with the chosen size step.
        danMuModel.levelBitmapWidth = headIconSize;
        danMuModel.levelBitmapHeight = headIconSize;

        danMuModel.textStrokeWidth = 1f;
        danMuModel.textStrokeColor = Color.BLACK;

        danMuModel.text = charSequence;

        // These background spacings are repeated in all three send methods, so changing the bubble
        // spacing means editing each one.
        danMuModel.textBackgroundMarginLeft = DimensionUtil.dpToPx(context, 15);
        danMuModel.textBackgroundPaddingTop = DimensionUtil.dpToPx(context, 3);
        danMuModel.textBackgroundPaddingBottom = DimensionUtil.dpToPx(context, 3);
        danMuModel.textBackgroundPaddingRight = DimensionUtil.dpToPx(context, 15);

        if (TextUtils.isEmpty(url)) {
            danMuModel.levelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_danmu_avatar);
            danMuView.add(danMuModel);
            return;
        }

        // Glide loads and circle-crops the image off the main thread and calls back on the main
        // thread. The local danMuModel is captured by both callbacks and is filled in only there.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.ic_default_head)
                .into(new SimpleTarget<Bitmap>() {
                    // Glide passes in the drawable set by error(), here ic_default_head, so a
                    // failed load still shows the message with a fallback icon instead of dropping
                    // it.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        danMuModel.levelBitmap = ((BitmapDrawable) errorDrawable).getBitmap();
                        danMuView.add(danMuModel);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        danMuModel.levelBitmap = resource;
                        danMuView.add(danMuModel);
                    }
                });
    }

    /**
     * Sends a gift message whose icon is picked by giftType, 1 to 7, from bundled drawables, and
     * adds it synchronously. Any other giftType leaves levelBitmap at DanMuModel's default.
     */
    public void sendGiftMsg(int giftType, CharSequence charSequence) {
        DanMuModel danMuModel = new DanMuModel();

        // 显示类型
        danMuModel.setDisplayType(1);

        // 优先级
        danMuModel.setPriority(50);

        // 速度
        danMuModel.setSpeed(80f);

        danMuModel.marginLeft = DimensionUtil.dpToPx(context, 30);

        // Uses the same size steps as sendCurrentMsg, but the stroke width also follows the step:
        // 1.5 at the largest, 1.2 at the default and 1.0 at the smallest. For a value outside 0 to
        // 2, the stroke stays at DanMuModel's default.
        int pos = SPUtil.getInstance().getInt(SPUtil.DANMUPOS, 1);
        int smallSize = ViewUtils.getDimension(R.dimen.dp_18);
        int headIconSize = ViewUtils.getDimension(R.dimen.dp_22);
        switch (pos) {
            case 0:
                smallSize = ViewUtils.getDimension(R.dimen.dp_23);
                headIconSize = ViewUtils.getDimension(R.dimen.dp_26);
                danMuModel.textStrokeWidth = 1.5f;
                break;
            case 1:
                smallSize = ViewUtils.getDimension(R.dimen.dp_18);
                headIconSize = ViewUtils.getDimension(R.dimen.dp_22);
                danMuModel.textStrokeWidth = 1.2f;
                break;
            case 2:
                smallSize = ViewUtils.getDimension(R.dimen.dp_14);
                headIconSize = ViewUtils.getDimension(R.dimen.dp_18);
                danMuModel.textStrokeWidth = 1f;
                break;
        }
        danMuModel.textSize = smallSize;
        danMuModel.textColor = ColorUtils.getColor(R.color.white);
        danMuModel.textMarginLeft = DimensionUtil.dpToPx(context, 5);

        danMuModel.levelBitmapWidth = headIconSize;
        danMuModel.levelBitmapHeight = headIconSize;

        danMuModel.textStrokeColor = Color.BLACK;

        danMuModel.text = charSequence;

        danMuModel.textBackgroundMarginLeft = DimensionUtil.dpToPx(context, 15);
        danMuModel.textBackgroundPaddingTop = DimensionUtil.dpToPx(context, 3);
        danMuModel.textBackgroundPaddingBottom = DimensionUtil.dpToPx(context, 3);
        danMuModel.textBackgroundPaddingRight = DimensionUtil.dpToPx(context, 15);
        // Each case decodes a fresh Bitmap from resources on every call; nothing is cached between
        // messages.
        switch (giftType) {
            case 1:
                danMuModel.levelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_gift_love);
                break;
            case 2:
                danMuModel.levelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_gift_bear);
                break;
            case 3:
                danMuModel.levelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_gift_bbtang);
                break;
            case 4:
                danMuModel.levelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_gift_meigui);
                break;
            case 5:
                danMuModel.levelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_gift_reqiqiu);
                break;
            case 6:
                danMuModel.levelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_gift_mojing);
                break;
            case 7:
                danMuModel.levelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_gift_jianianhua);
                break;
        }

        danMuView.add(danMuModel);
    }

    /**
     * Sends plain text with no icon, so only the text size follows DANMUPOS.
     */
    public void sendNormal(String content) {
        DanMuModel danMuModel = new DanMuModel();

        // 显示类型
        danMuModel.setDisplayType(1);

        // 优先级
        danMuModel.setPriority(50);

        // 速度
        danMuModel.setSpeed(80f);

        danMuModel.marginLeft = DimensionUtil.dpToPx(context, 30);

        int pos = SPUtil.getInstance().getInt(SPUtil.DANMUPOS, 1);
        int smallSize = ViewUtils.getDimension(R.dimen.dp_18);
        switch (pos) {
            case 0:
                smallSize = ViewUtils.getDimension(R.dimen.dp_23);
                break;
            case 1:
                smallSize = ViewUtils.getDimension(R.dimen.dp_18);
                break;
            case 2:
                smallSize = ViewUtils.getDimension(R.dimen.dp_14);
                break;
        }
        danMuModel.textSize = smallSize;
        danMuModel.textColor = ColorUtils.getColor(R.color.white);
        danMuModel.textMarginLeft = DimensionUtil.dpToPx(context, 5);

        danMuModel.textStrokeWidth = 1f;
        danMuModel.textStrokeColor = Color.BLACK;

        SpannableStringBuilder span = new Spanny(content);
        // The bold span covers the whole content. Content must be non-null, because its length is
        // read here.
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        danMuModel.text = span;

        danMuModel.textBackgroundMarginLeft = DimensionUtil.dpToPx(context, 15);
        danMuModel.textBackgroundPaddingTop = DimensionUtil.dpToPx(context, 3);
        danMuModel.textBackgroundPaddingBottom = DimensionUtil.dpToPx(context, 3);
        danMuModel.textBackgroundPaddingRight = DimensionUtil.dpToPx(context, 15);
        danMuView.add(danMuModel);
    }
}
