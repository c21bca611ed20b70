// Stand-in for DanMuView: a View that keeps the added DanMuModel items, waits for a free row in its area
// (0 the whole view, 1 the top third, 2 the middle third) and draws each one moving from right to left
// at its speed until it has left the view; hideAllDanMuView(true) keeps them running but undrawn.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanMuView extends View {

    private final List<DanMuModel> waiting = new ArrayList<>();
    private final List<Item> running = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private boolean prepared;
    private boolean hidden;
    private int location;

    public DanMuView(Context context) {
        super(context);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare() {
        prepared = true;
        invalidate();
    }

    public void add(DanMuModel model) {
        int i = 0;
        while (i < waiting.size() && waiting.get(i).getPriority() >= model.getPriority()) {
            i++;
        }
        waiting.add(i, model);
        invalidate();
    }

    public void hideAllDanMuView(boolean hide) {
        hidden = hide;
        invalidate();
    }

    public void setDanMuLocation(int location) {
        this.location = location;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        for (Iterator<Item> it = running.iterator(); it.hasNext(); ) {
            Item item = it.next();
            if (item.x(now) + item.width < 0) {
                it.remove();
            }
        }
        for (Iterator<DanMuModel> it = waiting.iterator(); it.hasNext(); ) {
            if (place(it.next(), now)) {
                it.remove();
            }
        }
        if (!hidden) {
            for (Item item : running) {
                item.draw(canvas, now);
            }
        }
        if (!running.isEmpty() || !waiting.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    private boolean place(DanMuModel model, long now) {
        int h = getHeight();
        int areaTop = location == 2 ? h / 3 : 0;
        int areaBottom = location == 0 ? h : location == 1 ? h / 3 : h * 2 / 3;
        Item item = new Item(model, getResources().getDisplayMetrics().density);
        for (int top = areaTop; top + item.height <= areaBottom; top += item.height) {
            boolean free = true;
            for (Item other : running) {
                if (other.top < top + item.height && top < other.top + other.height
                        && other.x(now) + other.width + model.marginLeft > getWidth()) {
                    free = false;
                    break;
                }
            }
            if (free) {
                item.top = top;
                item.startTime = now;
                item.startX = getWidth();
                running.add(item);
                return true;
            }
        }
        return false;
    }

    private class Item {
        final DanMuModel model;
        final StaticLayout layout;
        final float pxPerMs;
        final int iconWidth;
        final int width;
        final int height;
        int top;
        int startX;
        long startTime;

        Item(DanMuModel model, float density) {
            this.model = model;
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(model.textSize);
            paint.setColor(model.textColor);
            CharSequence text = model.text == null ? "" : model.text;
            int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint)) + 1;
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth).build();
            pxPerMs = model.getSpeed() * density / 1000f;
            iconWidth = model.levelBitmap != null ? model.levelBitmapWidth : 0;
            width = iconWidth + model.textMarginLeft + textWidth + model.textBackgroundPaddingRight;
            height = Math.max(model.levelBitmap != null ? model.levelBitmapHeight : 0,
                    layout.getHeight() + model.textBackgroundPaddingTop + model.textBackgroundPaddingBottom);
        }

        int x(long now) {
            return startX - (int) ((now - startTime) * pxPerMs);
        }

        void draw(Canvas canvas, long now) {
            int x = x(now);
            if (model.levelBitmap != null) {
                int iconTop = top + (height - model.levelBitmapHeight) / 2;
                canvas.drawBitmap(model.levelBitmap, null, new Rect(x, iconTop, x + iconWidth, iconTop + model.levelBitmapHeight), bitmapPaint);
            }
            float textX = x + iconWidth + model.textMarginLeft;
            float textTop = top + (height - layout.getHeight()) / 2f;
            if (model.textStrokeWidth > 0) {
                TextPaint stroke = new TextPaint(layout.getPaint());
                stroke.setStyle(Paint.Style.STROKE);
                stroke.setStrokeWidth(model.textStrokeWidth);
                stroke.setColor(model.textStrokeColor);
                canvas.drawText(layout.getText().toString(), textX, textTop + layout.getLineBaseline(0), stroke);
            }
            canvas.save();
            canvas.translate(textX, textTop);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
