/*
 * Int constants 1 to 7 naming what an SMS code is requested for. The class comment covers 1 to 6,
 * and RECHARGE adds 7.
 */
package com.pridatra.app.entity;

/**
 * 1.注册,2.登录,3.忘记密码,4.更新密码,5.提现，6.更新交易密码。
 */


public class SMSType {
    public static final int REGISTER = 1;
    public static final int LOGIN = 2;
    public static final int FORGET_PWD = 3;
    public static final int UPDATE_PWD = 4;
    public static final int WITHDRAW = 5;
    public static final int UPDATE_TRADE_PWD = 6;
    public static final int RECHARGE = 7;//充值
}
