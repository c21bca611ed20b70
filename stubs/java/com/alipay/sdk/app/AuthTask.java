// Stand-in for the Alipay SDK's AuthTask (Alipay sign-in, a service not rebuilt here): there is no Alipay app to ask
// the user, so authV2 grants what the auth info asks for at once. The result is computed from that auth info: the
// auth code and the Alipay user id are digests of it, so the same info always gives the same user. Empty auth info
// is refused ("4000").
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(authInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "授权参数错误");
            result.put("result", "");
            return result;
        }
        BigInteger digest;
        try {
            digest = new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(authInfo.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String authCode = String.format("%064x", digest).substring(0, 32);
        String userId = "2088" + String.format("%012d", digest.mod(BigInteger.TEN.pow(12)));
        result.put("resultStatus", "9000");
        result.put("memo", "处理成功");
        result.put("result", "success=true&result_code=200&auth_code=" + authCode + "&user_id=" + userId);
        return result;
    }
}
