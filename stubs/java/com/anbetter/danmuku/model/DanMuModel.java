// Stand-in for DanMuView's DanMuModel: one danmaku item (an optional icon, then the text) as DanMuView draws it.
package com.anbetter.danmuku.model;

import android.graphics.Bitmap;

public class DanMuModel {

    public CharSequence text;
    public float textSize;
    public int textColor;
    public float textStrokeWidth;
    public int textStrokeColor;
    public int textMarginLeft;
    public int marginLeft;
    public Bitmap levelBitmap;
    public int levelBitmapWidth;
    public int levelBitmapHeight;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingRight;

    private int displayType;
    private int priority;
    private float speed;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * dp per second, right to left.
     */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
