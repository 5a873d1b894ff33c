/*
 * Turns request parameters into JSON text and passes it to CommonCipher.encrypt with either the
 * fixed key or the caller's token, returning the result.
 */
package com.brasatia.utils;

import com.alibaba.fastjson.JSON;

import org.daldalia.common.utils.CommonCipher;

import java.util.Map;

/**
 * 说明：把请求参数序列化为 JSON 并加密；未登录时用默认密钥，登录后用用户 token
 */
public class Send {
    private static final String DEFAULT_KEY = "CIPHER_KEY_PLACEHOLDER";

    public static String send(Map<String, Object> params, boolean useDefault, String token) {
        return CommonCipher.encrypt(useDefault ? DEFAULT_KEY : token, JSON.toJSONString(params));
    }
}
