/*
 * Static helpers shared by the tests. awaitUp polls the API port before each test, and waitUntil
 * pumps the main looper while background replies arrive. post, mailedCode and registerAndLogin
 * create accounts through the API, reading mailed codes from the outbox file named by the
 * api.outbox system property. storeLogin saves a login in the preferences, and overlays lists the
 * views of the floating windows.
 */
package com.belvevan.study;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.belvevan.study.utils.AESUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Test helper for the host: the API stand-in (stubs/api) that the build starts before the tests,
 * its mail outbox, waiting for answers that arrive on the main looper, and the overlay windows.
 */
public final class TestHost {
    /**
     * One client is shared by every post call.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private TestHost() {
    }

    /**
     * Makes up to 600 connection attempts to local port 443, each with a 500 ms timeout and a 100
     * ms sleep after a failure. The first success returns, and only when every attempt fails does
     * it throw.
     */
    public static void awaitUp() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", 443), 500);
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("the API stand-in is not listening on 443");
    }

    /** Runs the main looper until the condition holds (or fails after 20 s). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the main looper by 20 ms and then sleeps 10 ms of real time, so
        // replies from background threads can post to the looper before the next check.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting");
    }

    public static String newEmail(String name) {
        // The nanoTime suffix keeps addresses distinct between calls, so repeated registrations do
        // not reuse an account.
        return name + System.nanoTime() + "@mail.example";
    }

    /** The code mailed last to this address. */
    public static String mailedCode(String email) throws IOException {
        // The outbox has one mail per line with tab-separated fields. Scanning from the end finds
        // the newest mail to the address, and the regex keeps only the digits after "code=", so a
        // line containing "code=123456" yields "123456".
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("api.outbox")), StandardCharsets.UTF_8);
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).contains("\tto=" + email + "\t")) {
                return lines.get(i).replaceAll(".*\tcode=(\\d+).*", "$1");
            }
        }
        throw new AssertionError("no code mailed to " + email);
    }

    public static JSONObject post(String path, String token, String... keyValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request.Builder request = new Request.Builder().url("https://api.course.example" + path).post(form.build());
        // A null token sends the request without an Authorization header.
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // The body is parsed as JSON inside try-with-resources, so the response is closed once
        // parsing is done.
        try (Response response = client.newCall(request.build()).execute()) {
            return JSONObject.parseObject(response.body().string());
        }
    }

    /** Registers an account through the API and returns its login token. */
    public static String registerAndLogin(String email, String name, String password) throws IOException {
        // A type-0 send request mails a code, which is read back from the outbox to register. The
        // login reply's data.access_token is returned.
        post("/api/auth/send", null, "type", "0", "email", email);
        post("/api/auth/reg", null, "email", email, "name", name, "password", password, "code", mailedCode(email));
        return post("/api/auth/login", null, "email", email, "password", password).getJSONObject("data").getString("access_token");
    }

    /** Stores a login as the login screen does. */
    public static void storeLogin(Context context, String email, String token) {
        // Both values are encrypted with AESUtils and written with commit, so an activity built
        // right afterwards reads them.
        context.getSharedPreferences("Login", Context.MODE_PRIVATE).edit()
                .putString("Account", AESUtils.encrypt(email))
                .putString("AccessToken", AESUtils.encrypt(token))
                .commit();
    }

    /** The overlay windows' views, oldest first. */
    public static List<View> overlays() {
        List<View> views = new ArrayList<>();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            // Activity windows are DecorView instances and are skipped, leaving only views added
            // straight to the window manager, such as the floating panel and ball.
            if (!view.getClass().getName().endsWith("DecorView")) {
                views.add(view);
            }
        }
        return views;
    }
}
