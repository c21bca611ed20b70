// Stand-in for NetEase NIM: init options (kept, nothing in-process depends on them).
package com.netease.nimlib.sdk;

public class SDKOptions {
    public boolean preloadAttach;
    public boolean reportImLog;
}
