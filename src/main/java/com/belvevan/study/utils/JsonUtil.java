/*
 * Turns a JSON string into an instance of the given class through fastjson.
 */
package com.belvevan.study.utils;

import com.alibaba.fastjson.JSON;

public class JsonUtil {
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
