/*
 * Shows at most two animated gift banners at a time inside the given LinearLayout and queues the
 * rest. showGift builds plain banners that slide in, count up their amount and fade out on a fixed
 * timer. showSendGift builds banners tagged with their message, so a later message from the same
 * user and gift id updates the shown count and pushes the dismissal back instead of adding a view.
 * Pending messages wait in messageQueue, and grouped messages share one queue slot per user-gift
 * key, with the rest held in groupedMessages. Each banner's final animation calls showNext, which
 * removes that banner and starts the next queued message.
 */
package com.pridatra.app.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridatra.app.R;
import com.pridatra.app.entity.GiftMsg;
import com.pridatra.app.tools.glide.GlideImgManager;
import com.pridatra.app.view.NumberAnimTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftManager {

    /**
     * Parent the banners are added to; its child count is the capacity check (two) in both show
     * methods.
     */
    LinearLayout container;
    Context mContext;

    /**
     * Holds only the set built by the latest show call, since each call replaces it.
     */
    private AnimatorSet animatorSet;

    /**
     * Pending messages in arrival order; a grouped message enters here only when its user-gift key
     * is new, so one slot stands for the whole group.
     */
    ArrayList<GiftMsg> messageQueue = new ArrayList<GiftMsg>();
    /**
     * Maps key userId_giftId to the pending grouped messages for that key, oldest first.
     */
    Map<String, List<GiftMsg>> groupedMessages = new HashMap<String, List<GiftMsg>>();

    public GiftManager(Context context, LinearLayout container) {
        mContext = context;
        this.container = container;
    }

    /**
     * Type 1 goes through grouping; any other type takes its own queue slot.
     */
    private void addData(GiftMsg giftMsg) {
        if (giftMsg.getType() == 1) {
            addToMap(giftMsg);
        } else
            messageQueue.add(giftMsg);
    }

    private void addToMap(GiftMsg giftMsg) {
        String key = getKey(giftMsg);
        // A repeated key only appends to the existing list and adds nothing to messageQueue.
        if (groupedMessages.containsKey(key)) {
            List<GiftMsg> msgList = groupedMessages.get(key);
            if (msgList != null)
                msgList.add(giftMsg);
            else
                new ArrayList<GiftMsg>().add(giftMsg);
        } else {
            List<GiftMsg> list = new ArrayList<GiftMsg>();
            list.add(giftMsg);
            groupedMessages.put(key, list);
            // First message for a key is queued once; showNext later swaps it for the newest
            // message in the list.
            messageQueue.add(giftMsg);
        }

    }

    private void clear() {
        messageQueue.clear();
        groupedMessages.clear();
    }

    /**
     * Pops the head; ArrayList.get(0) throws IndexOutOfBoundsException on an empty queue, so
     * callers must check size first. remove(Object) drops the first equal element, which is the
     * head itself.
     */
    private GiftMsg getData() {
        GiftMsg giftMsg = messageQueue.get(0);
        messageQueue.remove(giftMsg);
        return giftMsg;
    }

    /**
     * For example, user "42" and gift 3 give "42_3"; grouping depends on this pair alone.
     */
    private String getKey(GiftMsg giftMsg) {
        return giftMsg.getUserId() + "_" + giftMsg.getGiftId();
    }

    /**
     * Takes the oldest message for a key and removes the key once its list empties, so addToMap
     * treats the key as new again; returns null when nothing is pending.
     */
    private GiftMsg getMapNext(String key) {
        List<GiftMsg> tmpList = groupedMessages.get(key);
        if (tmpList != null && tmpList.size() > 0) {
            GiftMsg tmpGiftMsg = tmpList.get(0);
            tmpList.remove(tmpGiftMsg);
            if (tmpList.size() == 0) {
                groupedMessages.remove(key);
            }
            return tmpGiftMsg;
        }
        return null;
    }

    /**
     * Inflates an unattached banner with wrap-content size and a 10 px top margin; the avatar view
     * is tagged with its creation time in milliseconds.
     */
    private View getNewGiftView(final GiftMsg giftMsg) {
        View giftView = LayoutInflater.from(mContext).inflate(R.layout.item_gift, null);

        ImageView avatar = (ImageView) giftView.findViewById(R.id.iv_gift_avatar);
        avatar.setTag(System.currentTimeMillis());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 10;

        giftView.setLayoutParams(layoutParams);
        return giftView;


    }

    /**
     * Tries to fold a message into a banner already shown for the same user and gift id, returning
     * true when it did, so the caller adds no view. Banners from showGift carry no GiftMsg tag and
     * never match.
     */
    private boolean notifiAnimation(GiftMsg giftMsg) {
        if (giftMsg == null) {
            return false;
        }
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = container.getChildAt(i);

            GiftMsg message = null;
            if (childAt != null) {
                try {
                    // A tag of another type throws ClassCastException here, which is caught and
                    // leaves message null, so that child is skipped.
                    message = (GiftMsg) childAt.getTag();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (message != null) {
                if (TextUtils.equals(message.getUserId(), giftMsg.getUserId()) && message.getGiftId
                        () == giftMsg.getGiftId()) {
                    // An amount of 1 never merges, so a fresh send for the pair gets its own
                    // banner or queue entry.
                    if (giftMsg.getAmount() == 1)
                        return false;
                    // An equal or lower amount only restarts the 2000 ms dismiss delay and
                    // replaces the tag; showing 5 and receiving 3 keeps 5 on screen.
                    if (message.getAmount() >= giftMsg.getAmount()) {
                        DismissRunnable tmpDs = (DismissRunnable) childAt.getTag(R.id.srl_tag);
                        if (tmpDs != null) {
                            childAt.removeCallbacks(tmpDs);
                            childAt.postDelayed(tmpDs, 2000);
                        }
                        childAt.setTag(giftMsg);
                        return true;
                    }
                    // Reached only with a higher amount: shown 3 and received 5 restarts the
                    // delay, retags with the 5 message and animates the number from 3 to 5.
                    if (message.getAmount() != giftMsg.getAmount()) {
                        DismissRunnable ds = (DismissRunnable) childAt.getTag(R.id.srl_tag);
                        if (ds != null) {
                            childAt.removeCallbacks(ds);
                            childAt.postDelayed(ds, 2000);
                        }
                        childAt.setTag(giftMsg);

                        NumberAnimTextView tv = (NumberAnimTextView)childAt.findViewById(R.id.tv_gift_amount);
                        tv.setNumberString(String.valueOf(message.getAmount()),String.valueOf(giftMsg.getAmount
                            ()));

                        scaleView(tv);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs a 200 ms pulse on both axes together, from 0.6 up to 1 and back to 0.9, so the view
     * ends at 90% of its size.
     */
    private void scaleView(View tv) {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(tv, "scaleX", 0.6f, 1f, 0.9f);
        objectAnimator1.setDuration(200);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(tv, "scaleY", 0.6f, 1f, 0.9f);
        objectAnimator2.setDuration(200);
        AnimatorSet as = new AnimatorSet();
        as.play(objectAnimator1).with(objectAnimator2);
        as.start();
    }

    /**
     * Runs when a banner's last animation ends: removes it, then shows the head of the queue, if
     * any.
     */
    private void showNext(View v) {
        container.removeView(v);
        if (messageQueue.size() > 0) {
            GiftMsg giftMsg = messageQueue.get(0);
            messageQueue.remove(giftMsg);
            if (giftMsg.getType() == 1) {
                String key = getKey(giftMsg);
                List<GiftMsg> tmpList = groupedMessages.get(getKey(giftMsg));
                if (tmpList != null && tmpList.size() > 0) {
                    // The group collapses to its newest message and is dropped, so pending amounts
                    // 2, 3 and 4 for one key show only the 4.
                    giftMsg = tmpList.get(tmpList.size() - 1);
                    groupedMessages.remove(key);
                }
                // showSendGift may still merge this into a shown banner or requeue it if two
                // banners are up.
                showSendGift(giftMsg);
            } else {
                showGift(giftMsg);
            }

        }

    }

    /**
     * A canceled AnimatorSet still reports onAnimationEnd, so its end listener runs.
     */
    public void cancel() {
        if (animatorSet != null)
            animatorSet.cancel();
    }

    public void clearAll() {
        clear();
        container.removeAllViews();
    }

    /**
     * Plain banner with a fixed lifetime; with two banners already shown, the message is queued
     * for showNext.
     */
    public void showGift(final GiftMsg giftMsg) {
        if (container.getChildCount() >= 2) {
            messageQueue.add(giftMsg);
            return;
        }
        final View root = getNewGiftView(giftMsg);

        final ImageView iv_head = (ImageView) root.findViewById(R.id.iv_gift_avatar);
        GlideImgManager.loadCircleImage(mContext, giftMsg.getAvatar(), iv_head, R.drawable.ic_default_head);

        final TextView tv_title = (TextView) root.findViewById(R.id.tv_title);

        // Title in white and yellow spans, with a trailing white suffix only when
        // getNumberPeople() is above zero.
        Spanny spanny = new Spanny();
        spanny.append("恭喜", new ForegroundColorSpan(Color.WHITE));
        spanny.append(giftMsg.getTitle(), new ForegroundColorSpan(ColorUtils.getColor(R.color.text_yellow)));
        if(giftMsg.getNumberPeople()>0)
            spanny.append("名参与者", new ForegroundColorSpan(Color.WHITE));
        tv_title.setText(spanny);

        TextView tv_desp = (TextView) root.findViewById(R.id.tv_desp);
        spanny =new Spanny();
        spanny.append("第"+giftMsg.getRound()+"局",new ForegroundColorSpan(ColorUtils.getColor(R.color
            .text_yellow)));
        spanny.append("赢得金币",new ForegroundColorSpan(Color.WHITE));
        tv_desp.setText(spanny);

        final NumberAnimTextView tv_gift_amount = (NumberAnimTextView) root.findViewById(R.id.tv_gift_amount);
        tv_gift_amount.setDuration(1500);
        container.addView(root);
        // Measuring with UNSPECIFIED gives the natural width before layout, used as the slide-in
        // start offset.
        root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        animatorSet = new AnimatorSet();
        // Slides in from one full width to the left of its place over 300 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(root, "translationX", -root.getMeasuredWidth(),
                0);
        objectAnimator.setDuration(300);

        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The count animation (1500 ms) starts only after the banner has arrived.
                tv_gift_amount.setNumberString(String.valueOf(giftMsg.getAmount()));
            }
        });

        // built but never added to the set, so the view only fades out
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(root, "scaleY", 1f, 0);
        objectAnimator2.setDuration(300);
        objectAnimator2.setInterpolator(new AccelerateInterpolator());
        objectAnimator2.setStartDelay(3300);

        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(root, "alpha", 1f, 0);
        objectAnimator3.setDuration(300);
        // The fade begins 3300 ms after the set starts and ends at 3600 ms.
        objectAnimator3.setStartDelay(3300);


        // Slide and fade start together, so the set ends when the delayed fade finishes, and that
        // end hands over to showNext.
        animatorSet.play(objectAnimator).with(objectAnimator3);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showNext(root);
            }
        });

        animatorSet.start();
    }


    /**
     * Banner whose lifetime is extended by repeats; merges into a shown banner first, then queues
     * by key when two banners are showing.
     */
    public void showSendGift(final GiftMsg giftMsg) {
        if (notifiAnimation(giftMsg))
            return;


        // Queued through addToMap whatever its type, so it joins its user-gift group.
        if (container.getChildCount() >= 2) {
            addToMap(giftMsg);
            return;
        }
        final View root = getNewGiftView(giftMsg);
        // The tag lets notifiAnimation find this banner for later messages of the same pair.
        root.setTag(giftMsg);

        final ImageView iv_head = (ImageView) root.findViewById(R.id.iv_gift_avatar);
        GlideImgManager.loadCircleImage(mContext, giftMsg.getAvatar(), iv_head, R.drawable.ic_default_head);

        ImageView img_gift = (ImageView) root.findViewById(R.id.mImgGift);
        // Gift ids 1 to 7 pick an icon; any other id keeps the layout's image.
        switch (giftMsg.getGiftId()){
            case 1:
                img_gift.setImageResource(R.drawable.ic_gift_love);
                break;
            case 2:
                img_gift.setImageResource(R.drawable.ic_gift_bear);
                break;
            case 3:
                img_gift.setImageResource(R.drawable.ic_gift_bbtang);
                break;
            case 4:
                img_gift.setImageResource(R.drawable.ic_gift_meigui);
                break;
            case 5:
                img_gift.setImageResource(R.drawable.ic_gift_reqiqiu);
                break;
            case 6:
                img_gift.setImageResource(R.drawable.ic_gift_mojing);
                break;
            case 7:
                img_gift.setImageResource(R.drawable.ic_gift_jianianhua);
                break;
        }

        TextView tv_title = (TextView) root.findViewById(R.id.tv_title);
        tv_title.setText(giftMsg.getTitle());

        TextView tv_desp = (TextView) root.findViewById(R.id.tv_desp);
        tv_desp.setText(giftMsg.getContent());

        final NumberAnimTextView tv_gift_amount = (NumberAnimTextView) root.findViewById(R.id.tv_gift_amount);
        tv_gift_amount.setTextSize(TypedValue.COMPLEX_UNIT_SP,36);
        tv_gift_amount.setDuration(1500);

        container.addView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(root, "translationX", -root.getMeasuredWidth(),
                0);
        objectAnimator.setDuration(300);

        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Counts up from 1 to the amount once the slide-in ends.
                tv_gift_amount.setNumberString("1", String.valueOf(giftMsg.getAmount()));
            }
        });

        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(root, "alpha", 1f, 0);
        objectAnimator3.setDuration(300);

        // fade-out runs 2s after the slide-in; repeated gifts reschedule it
        final DismissRunnable ds = new DismissRunnable(objectAnimator3);
        // Stored under R.id.srl_tag so notifiAnimation can remove and repost this same runnable;
        // removeCallbacks matches by instance.
        root.setTag(R.id.srl_tag, ds);

        // Only the slide is in the set, so an unmerged banner lasts about 300 + 2000 + 300 ms.
        animatorSet.play(objectAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                root.postDelayed(ds, 2000);
            }
        });

        objectAnimator3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fade's end, not the set's, frees the slot for the next message.
                showNext(root);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();
    }

    /**
     * Starts the fade when run; one instance per banner so it can be rescheduled.
     */
    private class DismissRunnable implements Runnable {
        ObjectAnimator animator;

        DismissRunnable(ObjectAnimator animator) {
            this.animator = animator;
        }

        @Override
        public void run() {
            animator.start();
        }
    }
}
