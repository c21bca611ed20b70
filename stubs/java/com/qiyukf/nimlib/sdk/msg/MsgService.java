package com.qiyukf.nimlib.sdk.msg;

// Stand-in for Qiyu's embedded NIM: messages live in the in-process service (ServiceCenter) and holders change
// their attachments in place; an update with notify set redraws the service screen.

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.ServiceCenter;

public class MsgService {

    public void updateIMMessageStatus(IMMessage message, boolean notify) {
        updateMessage(message, notify);
    }

    /**
     * Nothing is stored; the real service saves the change to its local database.
     */
    public void updateMessage(IMMessage message, boolean notify) {
        if (notify) {
            ServiceCenter.notifyChanged();
        }
    }
}
