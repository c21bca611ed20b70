/*
 * Persists app settings and the logged-in user's data in one private SharedPreferences file,
 * reached through a single lazily created instance. Typed getters return the caller's default when
 * a key is absent. Every setter writes with commit(), so the value is on disk before the call
 * returns. Objects are stored as JSON strings via GsonUtil and parsed back with a class or a
 * generic type. The string key constants name the entries that callers share.
 */
package com.pridatra.app.tools;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.pridatra.app.entity.User;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <p>
 * SharedPreferences 工具类
 */

public class SPUtil {

    public static final String MOBILE = "mobile";
    public static final String USER_INFO = "userInfo";
    public static final String USER_TOKEN = "userToken";
    public static final String USER_IMTOKEN = "userImToken";
    public static final String BETGUIDE = "betGuide";
    public static final String USER_NOTICE = "userNotice";
    public static final String USER_QQ = "userQQ";
    public static final String FRISTIN = "firstIn";
    public static final String MOREGUIDE = "moreGuide";
    public static final String ROOMGUIDE = "roomGuide";
    public static final String SENDGIFT = "sendGift";
    public static final String DANMUTYPE = "danmuType";
    public static final String DANMUPOS = "danmuPos";
    public static final String DANMUALPHA = "danmuAlpha";
    public static final String GAME_NAMES = "game_names";
    public static final String IMG_SPLASH = "img_splash";
    public static final String SEARCH_HISTORY = "search_history";
    public static final String ISFRIST = "isFirst";
    public static final String DANMU_SWITCH = "danmu_switch";
    public static final String KEEP_USE = "keep_use";
    public static final String FLOAT_DELETE = "float_delete";
    public static final String CHATROOM_ACCOUNT = "chatroom_account";
    public static final String CHATROOM_TOKEN = "chatroom_token";

    /**
     * Created on the first getInstance() call and kept from then on; sharedPreference is set once
     * in the constructor and never replaced.
     */
    private static SPUtil instance;
    private SharedPreferences sharedPreference;

    private SPUtil(Context context, String name) {
        // The file name is the package name followed by the given suffix, e.g. package a.b with
        // "_preferences" gives "a.b_preferences"; MODE_PRIVATE limits access to the calling app.
        sharedPreference =
                context.getSharedPreferences(
                        context.getPackageName() + name, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances; the file is opened
     * with the application context taken from AppManager.
     */
    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil(AppManager.getsApplication(), "_preferences");
        }
        return instance;
    }

    /**
     * Removes every key in the file, including the stored user, token and all guide flags, and
     * commits synchronously.
     */
    public void clean() {
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.clear();
        editor.commit();
    }

    public boolean getBoolean(String key, boolean def) {
        return sharedPreference.getBoolean(key, def);
    }

    /**
     * Reads the stored JSON, or an empty string when the key is absent, and parses it with a
     * generic Type, which a List of entities needs because a Class alone loses the element type.
     */
    public <T extends List> T getEntites(@NonNull String key, Type type) {
        String json = getString(key, "");
        return GsonUtil.fromJson(json, type);
    }

    public <T> T getEntity(@NonNull String key, Class<T> clz) {
        String json = getString(key, "");
        return GsonUtil.fromJson(json, clz);
    }

    /**
     * The third argument is fallback JSON that is parsed when the key is absent, instead of the
     * empty string used by the two-argument overload.
     */
    public <T> T getEntity(@NonNull String key, Class<T> clz, String json) {
        return GsonUtil.fromJson(getString(key, json), clz);
    }

    public float getFloat(String key, float def) {
        return sharedPreference.getFloat(key, def);
    }

    public String getImToken() {
        return getString(USER_IMTOKEN, "");
    }

    public int getInt(String key, int def) {
        return sharedPreference.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return sharedPreference.getLong(key, def);
    }

    public String getString(String key, String def) {
        return sharedPreference.getString(key, def);
    }

    public User getUser() {
        return getEntity(USER_INFO, User.class);
    }

    public String getUserToken() {
        return getString(USER_TOKEN, "");
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = sharedPreference.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * Stored the same way as setEntity: the JSON form of the object replaces whatever was under
     * the key.
     */
    public void setEntites(@NonNull String key, Object entity) {
        sharedPreference.edit().putString(key, GsonUtil.toJson(entity)).commit();
    }

    public void setEntity(@NonNull String key, Object entity) {
        sharedPreference.edit().putString(key, GsonUtil.toJson(entity)).commit();
    }

    public void setFloat(String key, float value) {
        SharedPreferences.Editor edit = sharedPreference.edit();
        edit.putFloat(key, value);
        edit.commit();
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor edit = sharedPreference.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor edit = sharedPreference.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor edit = sharedPreference.edit();
        edit.putString(key, value);
        edit.commit();
    }
}
