/*
 * Stand-in for com.lzy:okhttputils (see OkHttpUtils): receives a request's outcome on the main
 * thread. Every HTTP answer, whatever its status, reaches onSuccess with its body; a request that
 * fails (no connection, no answer, an unreadable body) reaches onError.
 */
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
