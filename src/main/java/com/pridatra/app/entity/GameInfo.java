/*
 * Game id and name as parsed, plus a select flag, the only mutable field, which setSelect toggles
 * to mark a chosen entry.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class GameInfo implements Serializable {
    private long id;
    private String name;
    private boolean select;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
