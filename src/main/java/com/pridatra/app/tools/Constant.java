/*
 * Holds app-wide mutable static values and two enums. Enum constant names are the exact strings
 * that name() returns and valueOf() accepts, so renaming a constant changes any matching against
 * them.
 */
package com.pridatra.app.tools;

public class Constant {
    public static boolean isDebug = true;

    /**
     * 微信支付 appId，下单时由服务端给出
     */
    public static String WX_APPId;

    /**
     * 赠送订单状态
     */
    public enum ORDER_STATUS {
        ZJ_ORDER_START, ZJ_ORDER_ACCEPT
    }

    /**
     * 金币流水类型
     */
    public enum TRADE_TYPE {
        GIVE_COIN, GIVEN_COIN, BUY_ALIPAY_ORDER, BUY_WECHAT_ORDER, RECHARGE_GIFT, REGISTER_GIFT,
        BET_SETTLE_FINISH, BET_FROZEN, BET_UNFROZEN, BET_CANCEL, BET_RE_SETTLE, BUY_GOODS, ZJ_BET
    }
}
