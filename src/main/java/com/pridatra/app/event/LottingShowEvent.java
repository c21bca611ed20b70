/*
 * Carries one flag choosing between two panels, set at construction and changeable later through
 * its setter.
 */
package com.pridatra.app.event;

import java.io.Serializable;

public class LottingShowEvent implements Serializable {

    private boolean showlotting;//true  lotting 面板的显示 false  存在stop面板的显示
    public LottingShowEvent(boolean showlotting) {
        this.showlotting = showlotting;
    }
    public boolean isShowlotting() {
        return showlotting;
    }

    public void setShowlotting(boolean showlotting) {
        this.showlotting = showlotting;
    }
}
