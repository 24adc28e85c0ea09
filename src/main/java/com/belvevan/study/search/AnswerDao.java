package com.belvevan.study.search;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The question sources on the app's server. Each call is a synchronous request, so it must run off
 * the main thread; it throws IOException when the request fails or the source has no answer.
 */
public class AnswerDao {
    private static final String BASE_URL = "https://api.course.example/api/question/";
    private static final AnswerDao instance = new AnswerDao();

    private final OkHttpClient client = new OkHttpClient();

    public static AnswerDao getInstance() {
        return instance;
    }

    private JSONObject seek(String source, String question, String accessToken) throws IOException {
        HttpUrl url = HttpUrl.get(BASE_URL + source).newBuilder().addQueryParameter("q", question).build();
        Request.Builder request = new Request.Builder().url(url);
        if (accessToken != null) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(source + ": HTTP " + response.code() + " " + body);
            }
            return JSONObject.parseObject(body);
        }
    }

    private AnswerInfoData seekOne(String source, String question, String accessToken) throws IOException {
        JSONObject data = seek(source, question, accessToken).getJSONObject("data");
        return new AnswerInfoData(data.getString("question"), data.getString("answer"), data.getString("origin"));
    }

    public AnswerInfoData apiSeekTT0(String question) throws IOException {
        return seekOne("tt0", question, null);
    }

    /** Several close questions of one source, each {content, answer}. */
    public JSONArray apiSeekTT2(String question) throws IOException {
        return seek("tt2", question, null).getJSONArray("data");
    }

    public AnswerInfoData apiSeekTT3(String question) throws IOException {
        return seekOne("tt3", question, null);
    }

    public AnswerInfoData apiSeekTT4(String question) throws IOException {
        return seekOne("tt4", question, null);
    }

    public AnswerInfoData apiSeekTT5(String question) throws IOException {
        return seekOne("tt5", question, null);
    }

    public AnswerInfoData apiSeekTT7(String question) throws IOException {
        return seekOne("tt7", question, null);
    }

    /** The members' source: it answers only for a valid login token. */
    public AnswerInfoData apiSeekTT8(String question, String accessToken) throws IOException {
        return seekOne("tt8", question, accessToken);
    }
}
