package com.qiyukf.unicorn;

// Stand-in for Qiyu (customer service): opens the in-process service's screen and sets the visitor's info.

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

public class Unicorn {

    /**
     * The source argument is ignored in this stub; the real SDK passes it on with the
     * consultation.
     */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class).putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void setUserInfo(YSFUserInfo userInfo) {
        ServiceCenter.setUserInfo(userInfo);
    }
}
