/*
 * Lets the user redeem someone else's invite code and share their own. init fetches a config
 * reply: its "msg" is shown in tvInviteCode and its "vipday" replaces the vipDay default used in
 * the share text. initView decrypts the stored access token once, then wires three buttons:
 * confirm, share and back. Confirm posts the typed code with the token as a Bearer header and
 * shows whatever message comes back. Share reads the invite code saved by UserLoginActivity in the
 * "User" preferences.
 */
package com.belvevan.study.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.belvevan.study.R;
import com.belvevan.study.databinding.UserInviteCodeBinding;
import com.belvevan.study.utils.AESUtils;

import okhttp3.Call;
import okhttp3.Response;

public class UserInviteCodeActivity extends AppCompatActivity {

    private static final int MESSAGE_WHAT_2 = 2;
    private String strAccount = "";
    private String strPassword = "";
    private UserInviteCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_invite_code);

        // The binding's view replaces the layout set just above, so all the views used here belong
        // to the binding.
        binding = UserInviteCodeBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        initView();
    }

    /**
     * Stays "0" until the config reply arrives, so a share sent before then offers 0 days.
     */
    String vipDay = "0";
    private void init() {
        // Without an onError override, a failed request leaves both the label and vipDay at their
        // defaults.
        OkHttpUtils.get("http://config.course.example/api/appConfig.php?id=4&action=useConfig")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject object = JSONObject.parseObject(s);
                        binding.tvInviteCode.setText(object.get("msg").toString());
                        vipDay = object.get("vipday").toString();
                    }
                });
    }

    private void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        // The token is read once while the buttons are being set up; a token saved later is not
        // seen until the screen is created again.
        String access = AESUtils.decrypt(sharedPreferences.getString("AccessToken", ""));

        // The typed code is sent untrimmed, and the server's "msg" is shown for both success and
        // failure replies.
        binding.btnConfirm.setOnClickListener(c -> {
            PostRequest request = OkHttpUtils.post("https://api.course.example/api/invite")
                    .headers("Authorization", "Bearer " + access)
                    .params("inviteCode", binding.editInputCode.getText().toString());
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    JSONObject object = JSONObject.parseObject(s);
                    toast(object.get("msg").toString());
                }
            });
        });
        // If no invite code is stored, the user is asked to log in again; otherwise the same
        // plain-text share as on the invite list screen is sent through a chooser.
        binding.btnShare.setOnClickListener(c -> {
            SharedPreferences userPreferences = getSharedPreferences("User", MODE_PRIVATE);
            String inviteCode = userPreferences.getString("InviteCode", "");
            if (inviteCode.isEmpty()) {
                toast("请重新登录后重试");
            } else {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "大学生网课不用愁，这款软件帮你拿高分，下载地址：https://www.course.example/，邀请码：" + inviteCode + "（填写邀请码获得" + vipDay + "天内测资格），请下载测试版使用！");
                startActivity(Intent.createChooser(shareIntent, "分享"));
            }
        });
        binding.aBtnGoback.setOnClickListener(c -> {
            // On API 21 and later, finishAfterTransition lets an exit transition play; older
            // versions simply finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        });

    }

    /**
     * Posts the toast to the UI thread so request callbacks can call it.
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
