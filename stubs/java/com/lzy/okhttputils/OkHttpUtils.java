/*
 * Stand-in for com.lzy:okhttputils, which the registry does not serve: only the members the app
 * calls. Requests go out for real through okhttp3, and callbacks run on the main thread.
 */
package com.lzy.okhttputils;

import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

public class OkHttpUtils {
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
