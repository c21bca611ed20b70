/*
 * Wraps one like counter; likeCount stays 0 when the field is missing from the parsed data.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class LiveLike implements Serializable {

    /**
     * likeCount : 3
     */

    private int likeCount;

    public int getLikeCount() {
        return likeCount;
    }
}
