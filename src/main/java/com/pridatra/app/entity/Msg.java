package com.pridatra.app.entity;

import java.io.Serializable;

public class Msg implements Serializable {

    /**
     * title : 标题
     * content : 内容
     * createTime : 2021-01-01 12:00
     * msgCategory : GIVE_START GIVE_ACCEPT GIVE_SUC GIVE_CANCEL GIVEN_ACCEPT GIVEN_CONFIRM GIVEN_SUC GIVEN_CANCEL
     *               REGISTER_GIFT ALIPAY_RECHARGE_SUC WECHAT_RECHARGE_SUC
     */

    private String title;
    private String content;
    private String createTime;
    /**
     * All fields are the raw strings received; msgCategory is not mapped to an enum here.
     */
    private String msgCategory;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMsgCategory() {
        return msgCategory;
    }

    public String getTitle() {
        return title;
    }
}
