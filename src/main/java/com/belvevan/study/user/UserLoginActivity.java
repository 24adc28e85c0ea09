/*
 * Login screen that also leads to registration, password reset, or the app without an account.
 * init prefills the form from the encrypted "Login" preferences. login posts the typed
 * credentials. On a "200" reply it takes the access token and starts a second request for the
 * user's invite code, which writes into the "User" preferences whenever it finishes. Without
 * waiting for that request, it saves the session to "Login" and moves on to MainActivity. The
 * flags written here ("LoginBool", "NoLogin") and the "Account" and "AccessToken" entries are the
 * values the other screens read.
 */
package com.belvevan.study.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.belvevan.study.MainActivity;
import com.belvevan.study.R;
import com.belvevan.study.databinding.UserLoginBinding;
import com.belvevan.study.utils.AESUtils;

import okhttp3.Call;
import okhttp3.Response;

public class UserLoginActivity extends AppCompatActivity {

    private static final int MESSAGE_WHAT_2 = 2;
    /**
     * Holds the still-encrypted stored values read in init.
     */
    private String strAccount = "";
    private String strPassword = "";
    private UserLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login);

        binding = UserLoginBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        initView();
    }

    private void init() {
        SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        strAccount = sharedPreferences.getString("Account", "");
        strPassword = sharedPreferences.getString("Password", "");
        // Values are decrypted only for display. Both a successful login and a password reset
        // remove "Password", so after either one only the account field has a stored value to
        // fill.
        if (strAccount != "" || strPassword != "") {
            binding.username.setText(AESUtils.decrypt(strAccount));
            binding.password.setText(AESUtils.decrypt(strPassword));
        }
    }

    private void initView() {
        binding.login.setOnClickListener(c -> {
            login();
        });
        binding.register.setOnClickListener(c -> {
            Intent intent = new Intent(this, UserRegisterActivity.class);
            startActivity(intent);
        });
        binding.tvRetrieve.setOnClickListener(c -> {
            Intent intent = new Intent(this, ForgotPasswordActivity.class);
            startActivity(intent);
        });
        // Sets "NoLogin" and commits it before opening MainActivity. This screen is not finished,
        // so it stays on the back stack.
        binding.noLogin.setOnClickListener(c -> {
            SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("NoLogin", true);
            editor.commit();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        });

    }

    /**
     * Sends the raw field text with no local checks; the server decides whether it is valid.
     */
    private void login() {
        PostRequest request = OkHttpUtils.post("https://api.course.example/api/auth/login")
                .params("email", binding.username.getText().toString())
                .params("password", binding.password.getText().toString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject object = JSONObject.parseObject(s);
                    if (object.get("code").toString().equals("200")) {
                        JSONObject data = JSONArray.parseObject(object.get("data").toString());
                        String access = data.get("access_token").toString();
                        // This request is started but not waited for. The writes and navigation
                        // below happen at once, so "InviteCode" may be saved after MainActivity
                        // has opened, or not at all if the request fails.
                        PostRequest inviteCodeRequest = OkHttpUtils.post("https://api.course.example/api/auth/getInviteCode")
                                .headers("Authorization", "Bearer " + access);
                        inviteCodeRequest.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    // These locals shadow the outer s, object and data and refer
                                    // only to the invite-code reply.
                                    JSONObject object = JSONObject.parseObject(s);
                                    if (object.get("code").toString().equals("200")) {
                                        JSONObject data = JSONArray.parseObject(object.get("data").toString());
                                        String inviteCode = data.get("invite_code").toString();
                                        //写入缓存
                                        SharedPreferences sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("InviteCode", inviteCode);//写入
                                        editor.commit();
                                    } else {
                                        toast("获取邀请码服务器错误");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    toast("获取邀请码服务器错误");
                                }
                            }
                        });
                        //写入缓存
                        SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("Account", AESUtils.encrypt(binding.username.getText().toString()));//写入
                        editor.remove("Password");//密码不保存
                        editor.putString("AccessToken", AESUtils.encrypt(access));
                        editor.putBoolean("LoginBool", true);
                        editor.putBoolean("NoLogin", false);
                        editor.commit();
                        Intent intent = new Intent(UserLoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen, so Back from MainActivity does not
                        // return here.
                        finish();
                    } else {
                        toast(object.get("msg").toString());
                    }
                } catch (Exception e) {
                    toast("服务器错误");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast("服务器错误！");
            }
        });

    }


    /**
     * Posts the toast to the UI thread so the nested request callbacks can call it.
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
