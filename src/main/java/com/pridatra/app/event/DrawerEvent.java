/*
 * Carries a drawer request: whether to open it and from which side, as an Android Gravity value
 * defaulting to END, the trailing edge.
 */
package com.pridatra.app.event;

import android.view.Gravity;

import java.io.Serializable;

public class DrawerEvent implements Serializable {

    /**
     * Both field defaults are overwritten by the only constructor, so they matter only to code
     * that changes them later.
     */
    boolean isOpen = true;
    int gravity = Gravity.END;

    public DrawerEvent(boolean isOpen, int gravity) {
        this.isOpen = isOpen;
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
