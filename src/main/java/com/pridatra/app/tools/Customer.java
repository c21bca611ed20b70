/*
 * Opens the customer service screen of the service SDK after pushing the current user's details to
 * it. goCustom always calls setUserInfo first. setUserInfo either clears the SDK's user or sends
 * it a JSON list of entries, each with a key, a value and a label, built by item.
 */
package com.pridatra.app.tools;

import android.app.Activity;

import com.pridatra.app.entity.User;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.Unicorn;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 七鱼客服
 */
public class Customer {

    /**
     * 打开客服页面，带上当前登录用户的信息
     */
    public static void goCustom(Activity activity) {
        setUserInfo();
        // The calling activity's full class name and simple name identify where the conversation
        // was started.
        ConsultSource source = new ConsultSource(activity.getClass().getName(), activity.getClass().getSimpleName(), null);
        Unicorn.openServiceActivity(activity, "在线客服", source);
    }

    /**
     * 设置客服的用户信息，未登录时清空（退出登录、登录失效时调用）
     */
    public static void setUserInfo() {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            Unicorn.setUserInfo(null);
            return;
        }
        List<Map<String, Object>> data = new ArrayList<>();
        data.add(item("real_name", user.getNickname(), "昵称"));
        data.add(item("mobile_phone", user.getPhone(), "手机"));
        data.add(item("account", user.getId(), "用户ID"));
        // The balance is shown with at most two decimals and no trailing zeros; for example, 12.50
        // becomes 12.5.
        data.add(item("coin", new DecimalFormat("0.##").format(user.getTotalCoin()), "金币余额"));
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = user.getId();
        userInfo.data = GsonUtil.toJson(data);
        Unicorn.setUserInfo(userInfo);
    }

    private static Map<String, Object> item(String key, Object value, String label) {
        // LinkedHashMap keeps the entries in key, value, label order in the JSON.
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("key", key);
        item.put("value", value);
        item.put("label", label);
        return item;
    }
}
