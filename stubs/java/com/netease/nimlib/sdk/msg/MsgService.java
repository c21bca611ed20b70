// Stand-in for NetEase NIM: local anti-spam against the word list in stubs/res/raw/nim_antispam_words.txt.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.CheckLocalAntiSpamResult;

public interface MsgService {
    CheckLocalAntiSpamResult checkLocalAntiSpam(String content, String replacement);
}
