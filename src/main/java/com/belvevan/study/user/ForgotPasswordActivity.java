/*
 * Resets an account's password by email in two steps: the user first requests a verification code,
 * then submits the email, the code and a new password. doGetCode posts the email to the send
 * endpoint, and on a "200" reply it starts a countdown on the code button through the shared
 * runnable and the seconds field. regAndBack checks the form fields, posts them to the forgot
 * endpoint, and on "200" rewrites the "Login" preferences and closes the screen. toast wraps Toast
 * in runOnUiThread so it can be called from any thread.
 */
package com.belvevan.study.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.belvevan.study.R;
import com.belvevan.study.user.bean.Data_GetCode;
import com.belvevan.study.utils.AESUtils;
import com.belvevan.study.utils.JsonUtil;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class ForgotPasswordActivity extends AppCompatActivity {
    private EditText username;
    private Button getCodeBt;
    private EditText code;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        username = findViewById(R.id.username);
        getCodeBt = findViewById(R.id.getCode);
        code = findViewById(R.id.code);
        password = findViewById(R.id.password);

    }

    /**
     * Closes this screen without sending anything.
     */
    public void doLogin(View view) {
        finish();
    }

    /**
     * The checks run in order: email, code, password, then password length. The first one that
     * fails marks its field, focuses it and returns without a request. All three values are
     * trimmed first, so a password of only spaces counts as empty, and "abc12" (5 characters)
     * fails the length check.
     */
    public void regAndBack(View view) {
        String account = username.getText().toString().trim();
        String strCode = code.getText().toString().trim();
        String strNewPassword = password.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            username.setError("邮箱不能为空");
            username.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(strCode)) {
            code.setError("验证码不能为空");
            code.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(strNewPassword)) {
            password.setError("密码不能为空");
            password.requestFocus();
            return;
        }
        if (strNewPassword.length() < 6) {
            password.setError("密码长度必须大于等于6位");
            password.requestFocus();
            return;
        }

        PostRequest request = OkHttpUtils.post("https://api.course.example/api/auth/forgot")
                .params("email", account)
                .params("password", strNewPassword)
                .params("code", strCode);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The reply must contain "code", and only its string form "200" counts as success;
                // any other value shows the server's "msg".
                JSONObject object = JSONObject.parseObject(s);
                if (object.get("code").toString().equals("200")) {
                    toast("操作成功！");
                    //写入缓存
                    SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("Account", AESUtils.encrypt(account));//写入
                    editor.remove("Password");//密码不保存
                    editor.putString("AccessToken", "");
                    editor.commit();
                    finish();
                } else {
                    toast(object.get("msg").toString());
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast("服务器错误");
            }
        });
    }

    /**
     * Countdown counter shared with runnable; it is put back to 60 when a countdown ends, ready
     * for the next one.
     */
    private int seconds = 60;
    /**
     * Each run shows the remaining seconds, keeps the button disabled and reposts itself one
     * second later. Trace: the first run shows "60s" and leaves 59. The run at 0 shows the retry
     * text, re-enables the button and leaves -1, so it is not reposted and seconds resets to 60.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getCodeBt.setText((seconds <= 0 ? "重新获取" : String.format(Locale.CHINA, "%ds", seconds)));
            getCodeBt.setEnabled(seconds <= 0);
            seconds--;
            if (seconds >= 0) {
                getCodeBt.postDelayed(this, 1000);
            } else {
                seconds = 60;
            }
        }
    };

    /**
     * The "sending" toast appears before the email check, so it shows even when the field is
     * empty. type "1" is sent together with the email.
     */
    public void doGetCode(View view) {
        toast("正在发送验证码");
        String account = username.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            username.setError("邮箱不能为空");
            username.requestFocus();
            return;
        }

        PostRequest request = OkHttpUtils.post("https://api.course.example/api/auth/send")
                .params("type", "1")
                .params("email", account);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Data_GetCode result = JsonUtil.parseJsonToBean(s, Data_GetCode.class);
                if (result.getCode().equals("200")) {
                    toast("发送验证码成功");
                    // Posting to the button puts the first tick on the UI thread; the button stays
                    // disabled until the countdown ends.
                    getCodeBt.post(runnable);
                } else {
                    toast(result.getMsg());
                }
            }
        });
    }

    /**
     * Marshals every message onto the UI thread, including those raised from request callbacks.
     */
    void toast(String string) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
