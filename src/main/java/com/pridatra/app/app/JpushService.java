/*
 * Subclasses the JPush common service without adding or overriding any behavior.
 */
package com.pridatra.app.app;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
