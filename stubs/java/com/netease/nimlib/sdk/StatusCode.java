// Stand-in for NetEase NIM: a chat room connection state.
package com.netease.nimlib.sdk;

/**
 * Only two states; the real enum has more, such as NET_BROKEN.
 */
public enum StatusCode {
    LOGINED, LOGOUT
}
