package com.pridatra.app.tools;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;

/**
 * A SpannableStringBuilder whose append methods return this for chaining. Spans set through the
 * private setSpan use the current flag.
 */
public class Spanny extends SpannableStringBuilder {
    private int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    public Spanny(CharSequence text, Object span) {
        super(text);
        setSpan(span, 0, text.length());
    }

    /**
     * With one extra argument, Java picks the (text, Object) constructor instead of this one. Each
     * span covers the whole text.
     */
    public Spanny(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            setSpan(span, 0, length());
        }
    }

    private void setSpan(Object span, int start, int end) {
        setSpan(span, start, end, flag);
    }

    /**
     * @param what What you want the span to be
     * @param text The text that you want to be affected
     * @return A spannable string with the styles applied
     */
    public static SpannableString spanText(CharSequence text, Object what) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(what, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * @param text The text that you want to be affected
     * @param what What you want the spans to be
     * @return A spannable string with the styles applied
     */
    public static SpannableString spanText(CharSequence text, Object... what) {
        SpannableString ss = new SpannableString(text);
        for (Object thing : what) {
            ss.setSpan(thing, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }


    /**
     * Change the flag used for the spans this builder sets.
     *
     * @param flag Flag
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * @param text Text to append
     * @return Spanny with text appended
     * @deprecated
     */
    @Deprecated
    public Spanny appendText(CharSequence text) {
        append(text);
        return this;
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * @param text The text you want to be affected
     * @param what What you want the span to be
     * @return A Spanny with the style applied
     */
    public Spanny append(CharSequence text, Object what) {
        append(text);
        // Spans only the text just appended. For example, at length 5, appending "abc" spans 5..8.
        setSpan(what, length() - text.length(), length());
        return this;
    }

    /**
     * @param text The text you want to be affected
     * @param what What you want the spans to be
     * @return A Spanny with the styles applied
     */
    public Spanny append(CharSequence text, Object... what) {
        append(text);
        for (Object thing : what) {
            setSpan(thing, length() - text.length(), length());
        }
        return this;
    }

    /**
     * Makes the appended text clickable and also applies thing. Clicks reach the listener only if
     * the TextView has a movement method such as LinkMovementMethod.
     */
    public Spanny append(SpanClickListener clickListener, CharSequence text, Object thing) {
        append(text);
        setSpan(new Clickable(clickListener), length() - text.length(), length());
        setSpan(thing, length() - text.length(), length());
        return this;
    }

    /**
     * An ImageSpan argument selects this overload. A "." placeholder is put before the text, and
     * the image replaces that one character. For example, at length 3, appending "ab" adds ".ab"
     * at 3..6 and puts the image on 3..4.
     */
    public Spanny append(CharSequence text, ImageSpan what) {
        text = ".".concat(String.valueOf(text));
        append(text);
        setSpan(what, length() - text.length(), length() - text.length() + 1);
        return this;

    }

    /**
     * Searches the whole built string, including earlier appends, for non-overlapping matches.
     * "aa" in "aaaa" spans 0..2 and 2..4. Empty text does nothing.
     */
    public Spanny findAndSpan(CharSequence text, GetSpan get) {
        int startPos = 0;
        while (startPos != -1 && text.length() > 0) {
            startPos = toString().indexOf(text.toString(), startPos);
            if (startPos != -1) {
                // A new span object is needed for each match, because setting the same object
                // again moves it rather than copying it.
                setSpan(get.getSpan(), startPos, startPos + text.length());
                startPos = startPos + text.length();
            }
        }
        return this;
    }

    public interface GetSpan {

        Object getSpan();
    }
    /**
     * Inner class, so each instance refers to its Spanny. A null listener throws on click.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private SpanClickListener mListener;

        public Clickable(SpanClickListener l) {
            mListener = l;

        }

        @Override
        public void onClick(View view) {
            mListener.onClick();
            Log.e("clickListener","clickListener");
        }

        /**
         * super is not called, so the default link colour and underline are not applied. Only the
         * text colour is set.
         */
        @Override
        public void updateDrawState(TextPaint ds) {// 改变颜色
            ds.setColor(Color.parseColor("#1978FE"));

        }
    }

    public interface SpanClickListener {
        void onClick();
    }

}
