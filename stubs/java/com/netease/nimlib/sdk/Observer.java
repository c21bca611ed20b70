// Stand-in for NetEase NIM: an observer called on the main thread with each event.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
