package com.pridatra.app.base;

/**
 * Minimal view contract: presenters report failures to the view as a string message.
 */
public interface BaseView {
    void onError(String error);
}
