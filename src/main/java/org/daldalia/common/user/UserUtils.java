/*
 * Stores objects, a user and a token in SharedPreferences through SharedPreferencesUtil. An object
 * is turned into a JSON string with fastjson and passed through CommonCipher.encrypt before
 * saveByDes. Reads reverse this with getByDes, CommonCipher.decrypt and JSON.parseObject. Objects
 * default to their class's fully qualified name as key, while the user and token use the fixed
 * keys "user" and "token". Saving null deletes the key, and reading a missing or empty entry
 * returns null.
 */
package org.daldalia.common.user;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import org.daldalia.common.utils.CommonCipher;
import org.daldalia.common.utils.SharedPreferencesUtil;

public class UserUtils {
    private final static String KEY_USER = "user";
    private final static String KEY_TOKEN = "token";

    /**
     * 保存对象到SharedPreferences，类名作为key
     *
     * @param context
     * @param object
     */
    public static void saveObject(Context context, Object object) {
        // A null object returns without deleting anything, unlike the three-argument overload,
        // since there is no class to build the key from.
        if (null == object) {
            return;
        }
        // The key is the class's fully qualified name, so getObject with the same class finds it,
        // and two objects of one class overwrite each other.
        saveObject(context, object, object.getClass().getName());
    }

    /**
     * 保存对象到SharedPreferences，指定key；对象为null时删除该key
     *
     * @param context
     * @param object
     * @param key
     */
    public static void saveObject(Context context, Object object, String key) {
        if (object == null) {
            SharedPreferencesUtil.delete(context, key);
        } else {
            String objStr = JSON.toJSONString(object);
            SharedPreferencesUtil.saveByDes(context, key, CommonCipher.encrypt("CIPHER_KEY_PLACEHOLDER", objStr));
        }
    }

    public static <T> T getObject(Context context, Class<T> clazz) {
        if (null == clazz) {
            return null;
        }
        return getObject(context, clazz, clazz.getName());
    }

    public static <T> T getObject(Context context, Class<T> clazz, String key) {
        String objStr = SharedPreferencesUtil.getByDes(context, key);
        // An absent or empty entry returns null instead of being decrypted and parsed.
        if (objStr != null && !"".equals(objStr)) {
            return JSON.parseObject(CommonCipher.decrypt("CIPHER_KEY_PLACEHOLDER", objStr), clazz);
        }
        return null;
    }

    public static <T> void delObject(Context context, Class<T> clazz) {
        if (clazz != null) {
            SharedPreferencesUtil.delete(context, clazz.getName());
        }
    }

    public static <T> void delObject(Context context, String key) {
        if (key != null) {
            SharedPreferencesUtil.delete(context, key);
        }
    }

    /**
     * Reads the fixed "user" key, so the class here plays no part in the key and must match what
     * saveUser stored.
     */
    public static <T> T getUser(Context context, Class<T> clazz) {
        return getObject(context, clazz, KEY_USER);
    }

    public static void saveUser(Context context, Object user) {
        saveObject(context, user, KEY_USER);
    }

    public static void saveToken(Context context, String token) {
        if (token == null) {
            SharedPreferencesUtil.delete(context, KEY_TOKEN);
        } else {
            SharedPreferencesUtil.saveByDes(context, KEY_TOKEN, CommonCipher.encrypt("CIPHER_KEY_PLACEHOLDER", token));
        }
    }

    public static String getToken(Context context) {
        String token = SharedPreferencesUtil.getByDes(context, KEY_TOKEN);
        if (token != null && !"".equals(token)) {
            return CommonCipher.decrypt("CIPHER_KEY_PLACEHOLDER", token);
        }
        return null;
    }
}
