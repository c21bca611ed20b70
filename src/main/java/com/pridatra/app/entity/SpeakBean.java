/*
 * Serializable wrapper around one int flag that starts at 0. The field has package access, so
 * classes in this package can bypass the getter and setter.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class SpeakBean implements Serializable {

    int speakEnable;

    public int getSpeakEnable() {
        return speakEnable;
    }

    public void setSpeakEnable(int speakEnable) {
        this.speakEnable = speakEnable;
    }
}
