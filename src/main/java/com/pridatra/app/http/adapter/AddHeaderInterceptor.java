/*
 * Rewrites each outgoing OkHttp request before it is sent. Parameters are first gathered into one
 * map, from the form body or else from the URL query. Form bodies are then re-sent as a JSON POST
 * built from that map. Every header from the constructor map is added, and login-register paths
 * also get a hashKey header computed from the same map.
 */
package com.pridatra.app.http.adapter;

import android.text.TextUtils;
import android.util.Base64;

import androidx.collection.ArrayMap;

import com.pridatra.app.tools.GsonUtil;
import com.pridatra.app.tools.MD5Utils;

import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddHeaderInterceptor implements Interceptor {

    /**
     * Captured once at construction, so a changed token needs a new interceptor;
     * InfiniteServiceAdapter handles that by rebuilding its client.
     */
    private Map<String, String> headers;

    public AddHeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Hashes the phone when it is non-empty, otherwise the openId. Base64.DEFAULT appends a line
     * break, so trim removes it before MD5. With no openId, string concatenation inserts the text
     * "null", so the hash is still produced.
     */
    private String getHashKay(Map<String,Object> params){
        String phone = (String) params.get("phone");
        if(!TextUtils.isEmpty(phone)){
            return MD5Utils.md5(Base64.encodeToString("HASH_SALT_PLACEHOLDER".concat(phone).getBytes(),Base64.DEFAULT).trim());
        }
        return MD5Utils.md5(Base64.encodeToString(("HASH_SALT_PLACEHOLDER" + params.get("openId")).getBytes(),Base64.DEFAULT).trim());
    }

    @Override
    public Response intercept(Chain chain) {
        Request originalRequest = chain.request();
        //获取Builder
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // Duplicate names keep only the last form value; for query strings queryParameter returns
        // only the first value of each name.
        Map<String, Object> kvmap = new ArrayMap<>();
        String bodys;
        // Any non-form body, including JSON or an empty GET, falls through to reading the URL
        // query instead.
        if (originalRequest.body() instanceof FormBody) {
            FormBody oldFormBody = (FormBody) originalRequest.body();
            for (int i = 0; i < oldFormBody.size(); i++) {
                kvmap.put(oldFormBody.name(i), oldFormBody.value(i));
            }
        }else {
            HttpUrl url = originalRequest.url();
            Set<String> names = url.queryParameterNames();
            for(String name:names){
                kvmap.put(name,url.queryParameter(name));
            }
        }

        // 以josn类型发送请求
        if (originalRequest.body() instanceof FormBody) {
            // The form body is replaced by JSON of the same pairs and the method forced to POST;
            // other bodies are left untouched.
            bodys = GsonUtil.toJson(kvmap);
            RequestBody newFormBody = RequestBody.create(bodys, MediaType.parse("application/json; charset=utf-8"));
            requestBuilder.post(newFormBody);
        }

        //添加公共参数
        if (headers != null && headers.size() > 0) {
            // addHeader appends rather than replaces, so a header already present on the request
            // is sent twice.
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                requestBuilder.addHeader(headerKey, headers.get(headerKey));
            }
        }

        // hash key
        if(originalRequest.url().encodedPath().endsWith("loginRegister")){
            requestBuilder.addHeader("hashKey",getHashKay(kvmap));
        }

        // If proceeding throws, the trace is printed and null is returned to the chain.
        Response res = null;
        try {
            res = chain.proceed(requestBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;

    }

}
