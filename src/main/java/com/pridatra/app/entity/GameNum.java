/*
 * Wraps one int, currentStage, in a serializable bean. The field is package-private, so classes in
 * this package can reach it without the accessors.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class GameNum implements Serializable {
    int currentStage;

    public GameNum() {

    }

    public int getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(int currentStage) {
        this.currentStage = currentStage;
    }

}
