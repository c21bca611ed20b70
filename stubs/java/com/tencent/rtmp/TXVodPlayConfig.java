// Stand-in for LiteAV's TXVodPlayConfig: the VOD player's settings (the app keeps the defaults).
package com.tencent.rtmp;

public class TXVodPlayConfig {
}
