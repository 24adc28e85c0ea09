/*
 * Registers an account by email in two steps. The code button asks the server to send a
 * verification code and, on success, starts a 60-second countdown on that button. The register
 * button then sends the email, name, password and code. On a successful registration the email is
 * stored through AESUtils.encrypt in the Login preferences, any saved password is removed,
 * LoginBool is set and the screen closes. The countdown state lives in seconds and runnable, which
 * the click callback and the button's message queue share.
 */
package com.belvevan.study.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.belvevan.study.R;
import com.belvevan.study.databinding.UserRegisterBinding;
import com.belvevan.study.user.bean.Data_GetCode;
import com.belvevan.study.utils.AESUtils;
import com.belvevan.study.utils.JsonUtil;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class UserRegisterActivity extends AppCompatActivity {

    UserRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register);
        binding = UserRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        // Sends the username field's text as email with type "0"; nothing is checked on the
        // device, so an empty field still goes to the server.
        binding.getCode.setOnClickListener(v -> {
            //向API发送请求
            OkHttpUtils.post("https://app-server.example/api/auth/send")
                    .params("type", "0")
                    .params("email", binding.username.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                // getCode is compared as a string, so the server code must be
                                // exactly "200"; any other value shows the server's msg.
                                Data_GetCode code = JsonUtil.parseJsonToBean(s, Data_GetCode.class);
                                if (code.getCode().equals("200")) {
                                    toast("发送验证码成功");
                                    // Removing before posting keeps a single countdown chain on
                                    // the button; two chains would take two from seconds each
                                    // second.
                                    binding.getCode.removeCallbacks(runnable);
                                    binding.getCode.post(runnable);
                                } else {
                                    toast(code.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                toast("服务器错误");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            toast("服务器错误");
                        }
                    });
        });

        //注册+返回登录页面
        binding.register.setOnClickListener(v -> {
            OkHttpUtils.post("https://app-server.example/api/auth/reg")
                    .params("email", binding.username.getText().toString())
                    .params("name", binding.name.getText().toString())
                    .params("password", binding.password.getText().toString())
                    .params("code", binding.code.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                JSONObject object = JSONObject.parseObject(s);
                                // Success is judged by the body's code, not the HTTP status. A
                                // failed reply shows msg and leaves the form filled for another
                                // try.
                                if (object.get("code").toString().equals("200")) {
                                    toast("注册成功！");
                                    //修改SP值
                                    SharedPreferences.Editor editor = getSharedPreferences("Login", MODE_PRIVATE).edit();
                                    // The username field is read again when the reply arrives, so
                                    // editing it while the request is pending changes which
                                    // account is saved.
                                    String accountStr = binding.username.getText().toString();
                                    //加密账号信息，密码不保存
                                    String encryptedAccount = AESUtils.encrypt(accountStr);
                                    editor.putString("Account", encryptedAccount);
                                    // Any Password value left from before is removed, so this step
                                    // leaves only the encrypted account and LoginBool set.
                                    editor.remove("Password");
                                    editor.putBoolean("LoginBool", true);
                                    editor.commit();
                                    // login only calls finish, which returns the user to the
                                    // screen below this one in the back stack.
                                    login();
                                    finish();
                                } else {
                                    toast(object.get("msg").toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                toast("服务器错误");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            toast("服务器错误！");
                        }
                    });
        });

        //返回登录
        binding.login.setOnClickListener(v -> login());
    }

    private void login() {
        finish();
    }

    //计时器
    private int seconds = 60;// 记录要显示的时间

    /**
     * Each run shows the current count, keeps the button disabled while the count is above zero,
     * then takes one from seconds and reschedules itself 1000 ms later. Trace: run 1 shows 60s and
     * leaves 59; run 61 shows 重新获取, enables the button and drops seconds to -1. That resets it to
     * 60 and ends the chain about 60 seconds after the start.
     */
    Runnable runnable = new Runnable() {// 计时器Runnable
        @Override
        public void run() {
            // 修改按钮上面的时间
            binding.getCode.setText(seconds <= 0 ? "重新获取" : String.format(Locale.CHINA, "%ds", seconds));
            // 当时间小于或等于0时就设置按钮可以使用
            binding.getCode.setEnabled(seconds <= 0);

            seconds--;// 不断减去1秒
            if (seconds >= 0) {// 只要时间还大于等于0就继续运行这个任务
                binding.getCode.postDelayed(this, 1000);
            } else {
                // The button is disabled while the count runs, so a new send can only succeed
                // after this reset, and the next countdown starts from the full 60.
                seconds = 60;// 时间一减完就立马重置时间，免得对下次识别造成影响
            }
        }
    };

    /**
     * Wraps the toast in runOnUiThread so the network callbacks can call it directly.
     */
    void toast(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
