/*
 * Pairs a label with an array of values for one statistics row. The constructor stores the given
 * array as is, so later changes to that array show through getValue.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class BetStatisticItem implements Serializable {
    private String name;
    private String[] value;

    public BetStatisticItem(String name, String[] value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String[] getValue() {
        return value;
    }
}
