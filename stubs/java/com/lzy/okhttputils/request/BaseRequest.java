/*
 * Stand-in for com.lzy:okhttputils (see OkHttpUtils): the parameters and headers of one request,
 * sent through okhttp3 by execute.
 */
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets the GET or POST subclass build the okhttp3 request, sends it on one shared client and posts
 * each outcome to the main looper; a connection failure arrives with a null response.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** Replaces an earlier value of the key. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    protected abstract Request.Builder build();

    public void execute(StringCallback callback) {
        Request request = build().headers(headers.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    mainHandler.post(() -> callback.onSuccess(body, call, response));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onError(call, response, e));
                }
            }
        });
    }
}
