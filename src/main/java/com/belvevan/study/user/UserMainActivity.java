/*
 * Shows the signed-in user's account screen. It reads the stored access token from the Login
 * preferences, asks the server for the user's profile, copies the fields into the User preferences
 * and fills the header views. The profile reply starts two more steps: a second request whose
 * reply code decides whether the invite-code button is shown, and a check of the lasting timestamp
 * against the current time that stores vip as yes or no. A separate config request stores the
 * invite bonus day count in vipDay and in the Invite preferences, and the share text uses it. init
 * runs from onCreate and again from the refresh button, while initView only sets up the buttons.
 */
package com.belvevan.study.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.belvevan.study.R;
import com.belvevan.study.databinding.UserMainBinding;
import com.belvevan.study.utils.AESUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class UserMainActivity extends AppCompatActivity {

    /**
     * Every UI update in this class goes through this binding, so it must be assigned before init
     * runs.
     */
    private UserMainBinding binding;

    /**
     * Set in init before any request is built; both the profile request and the nested invite
     * request send it as the Bearer header.
     */
    String access_token = "";
    /**
     * Kept as a string because it goes straight into the share text; it stays "0" until the config
     * request succeeds.
     */
    String vipDay = "0"; //填写邀请码获得的天数
    /**
     * User id from the last successful profile reply; null until one arrives.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_main);
        // The inflated binding root replaces the layout set on the previous line as the content
        // view, so the views reached through binding are the ones on screen.
        binding = UserMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init comes after binding is assigned because its callbacks write to binding's views.
        init();
        initView();
    }

    /**
     * Starts two independent asynchronous requests and returns at once; their replies can arrive
     * in either order, so neither callback may rely on the other having finished.
     */
    private void init() {
        SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        // Reads the token saved under AccessToken in the Login preferences; the logout button
        // writes an empty string to the same key.
        access_token = AESUtils.decrypt(sharedPreferences.getString("AccessToken", ""));
        OkHttpUtils.post("https://app-server.example/api/auth/me")
                .headers("Authorization", "Bearer " + access_token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = JSONObject.parseObject(s);
                            // Only a body code of "200" counts as a valid session; any other code
                            // goes to the else branch, which shows msg and sends the user to
                            // UserLoginActivity.
                            if (object.get("code").toString().equals("200")) {
                                //获取data内容
                                JSONObject data = JSONArray.parseObject(object.get("data").toString());
                                // Each get(...).toString() throws if its key is missing or null;
                                // that lands in the outer catch, which shows the generic
                                // server-error toast before anything is committed.
                                id = data.get("id").toString();
                                String name = data.get("name").toString();
                                String email = data.get("email").toString();
                                String utype = data.get("utype").toString();
                                String lasting = data.get("lasting").toString();
                                String invite = data.get("invite").toString();
                                String status = data.get("status").toString();
                                //更新数据库
                                SharedPreferences.Editor editor = getSharedPreferences("User", MODE_PRIVATE).edit();
                                editor.putString("id", id);
                                editor.putString("name", name);
                                editor.putString("email", email);
                                editor.putString("utype", utype);
                                editor.putString("invite", invite);
                                editor.putString("lasting", lasting);
                                editor.putString("status", status);
                                //更新UI值
                                binding.id.setText("ID:" + id);
                                binding.name.setText(name);

                                //判断是否使用过邀请码
                                OkHttpUtils.post("https://app-server.example/api/invite")
                                        .headers("Authorization", "Bearer " + access_token)
                                        .params("inviteCode", "999999999999999")
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                try {
                                                    JSONObject object = JSONObject.parseObject(s);
                                                    // Only the reply's code matters, not the fixed
                                                    // inviteCode that was sent: "404" shows the friends
                                                    // button that opens UserInviteCodeActivity, and any
                                                    // other code hides it. This request runs on its own,
                                                    // so its result can arrive before or after the
                                                    // commit below.
                                                    String code = object.get("code").toString();
                                                    if (code.equals("404")) {
                                                        binding.friends.setVisibility(View.VISIBLE);
                                                    } else {
                                                        binding.friends.setVisibility(View.GONE);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    toast("服务器错误--邀请");
                                                }
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                toast("服务器错误--邀请！");
                                            }
                                        });

                                //处理会员
                                //获取当前时间并判断
                                Date date = new Date();
                                long timeNow = date.getTime();
                                // lasting must be in year-month-day hour:minute:second form and is
                                // read in the device's default time zone.
                                SimpleDateFormat adf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // If parsing fails, the exception is only printed and lastingDate
                                // stays null. The getTime call below then throws, the outer catch
                                // shows the server-error toast, and the staged User values are
                                // never committed.
                                Date lastingDate = null;
                                try {
                                    lastingDate = adf.parse(lasting);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // A lasting time earlier than now counts as expired, while one
                                // equal to the current millisecond still counts as active. Only
                                // the active branch changes the icon.
                                if (timeNow > lastingDate.getTime()) {
                                    //过期
                                    editor.putString("vip", "no");
                                } else {
                                    //未过期
                                    editor.putString("vip", "yes");
                                    binding.vipIcon.setImageResource(R.drawable.vip_log_bak);
                                }
                                //提交
                                editor.commit();
                            } else {
                                //重新登录
                                toast(object.get("msg").toString());
                                // The login screen is started first and this screen is then
                                // finished, so going back from login does not return here.
                                Intent intent = new Intent(UserMainActivity.this, UserLoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("服务器错误");
                        }
                    }
                });

        //获取天数配置信息
        OkHttpUtils.get("http://config-server.example/api/appConfig.php?id=4&action=useConfig")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = JSONObject.parseObject(s);
                            // vipday is read from the top level of the config body, with no data
                            // wrapper. The value is kept in this field for the share text and also
                            // under vipDay in the Invite preferences.
                            vipDay = object.get("vipday").toString();
                            SharedPreferences.Editor editor = getSharedPreferences("Invite", MODE_PRIVATE).edit();
                            editor.putString("vipDay", vipDay);
                            editor.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("服务器错误！");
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
     * Only attaches click handlers and sends no requests itself, except refresh, which runs init
     * again.
     */
    private void initView() {

        //设置监听按钮
        //打开邀请界面
        binding.invite.setOnClickListener(v -> {
            Intent intent = new Intent(UserMainActivity.this, UserInviteActivity.class);
            startActivity(intent);
        });

        //支付暂不开放
        binding.pay.setOnClickListener(view -> {
            // Both pay and vipIcon only show this same notice and open nothing.
            toast("限时体验中，暂不开放");
        });

        binding.vipIcon.setOnClickListener(view -> {
            toast("限时体验中，暂不开放");
        });

        //打开使用邀请码
        binding.friends.setOnClickListener(view -> {
            // friends is the button whose visibility the invite request in init sets.
            Intent intent = new Intent(UserMainActivity.this, UserInviteCodeActivity.class);
            startActivity(intent);
        });

        //注销
        binding.logout.setOnClickListener(view -> {

            //删除Token参数
            SharedPreferences.Editor editor = getSharedPreferences("Login", MODE_PRIVATE).edit();
            // Logout sets NoLogin and blanks AccessToken, then commits synchronously before
            // finish; the User preferences are left as they are.
            editor.putBoolean("NoLogin", true);
            editor.putString("AccessToken", "");
            editor.commit();

            finish();
        });

        //分享邀请码
        binding.btnShare.setOnClickListener(v -> {
            // Reads InviteCode from the User preferences; if no code is stored, the user is asked
            // to sign in again and nothing is shared.
            SharedPreferences sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
            String inviteCode = sharedPreferences.getString("InviteCode", "");
            if (inviteCode.isEmpty()) {
                toast("请重新登录后重试");
            } else {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // vipDay is read when the button is clicked, so the text says "0" days until the
                // config request in init has succeeded.
                intent.putExtra(Intent.EXTRA_TEXT, "大学生网课不用愁，这款软件帮你拿高分，下载地址：https://download-site.example/，邀请码：" + inviteCode + "（填写邀请码获得" + vipDay + "天内测资格），请下载测试版使用！");
                startActivity(Intent.createChooser(intent, "分享"));
            }
        });

        //返回按钮
        binding.aBtnGoback.setOnClickListener(v -> {
            // finishAfterTransition exists only from API 21 on, so older devices fall back to a
            // plain finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        });

        //打开用户
        binding.userMaterial.setOnClickListener(v -> {
            Intent intent = new Intent(UserMainActivity.this, UserMaterialActivity.class);
            startActivity(intent);
        });

        //刷新
        binding.refresh.setOnClickListener(v -> {
            // init sends fresh requests and returns at once, so this success toast appears before
            // any reply arrives, and it appears even if a request later fails.
            init();
            toast("刷新成功");
        });
    }

    /**
     * Wraps the toast in runOnUiThread so it can be called from any thread, including the network
     * callbacks.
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
