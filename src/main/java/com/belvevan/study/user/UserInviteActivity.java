/*
 * Shows the signed-in user's invite code, the list of people they invited, and reward figures
 * derived from the invite count. init reads the "vipDay" value and the decrypted access token from
 * preferences, then starts two independent requests that both carry the token as a Bearer header.
 * The invite-list reply is parsed into InviteInfoData records and handed to loadInviteView, which
 * attaches a new InviteAdapter on the UI thread. The profile reply supplies the invite count. The
 * invite code comes from the "User" preferences, which UserLoginActivity fills after login, and it
 * is used both in the header and in the share text.
 */
package com.belvevan.study.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.belvevan.study.R;
import com.belvevan.study.databinding.UserInviteBinding;
import com.belvevan.study.databinding.UserInviteListBinding;
import com.belvevan.study.utils.AESUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UserInviteActivity extends AppCompatActivity {

    /**
     * Replaces the layout set by id in onCreate; every view on this screen is reached through it.
     */
    private UserInviteBinding binding;

    /**
     * Read from the "Invite" preferences in init and pasted into the share text; it is empty when
     * nothing is stored.
     */
    private String vipDay;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_invite);

        binding = UserInviteBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        initView();
    }

    private void initView() {
        binding.aBtnGoback.setOnClickListener(c -> {
            // On API 21 and later, finishAfterTransition lets an exit transition play; older
            // versions simply finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        });
        // Shares only when an invite code is stored. Otherwise it asks the user to log in again.
        // The text goes out as a plain-text ACTION_SEND through the system chooser.
        binding.share.setOnClickListener(c -> {
            SharedPreferences sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
            String inviteCode = sharedPreferences.getString("InviteCode", "");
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

    }

    /**
     * A new adapter is created on every loadInviteView call that gets a non-empty list.
     */
    private InviteAdapter adapter;
    @SuppressLint("SetTextI18n")
    private void init() {
        SharedPreferences sharedPreferences = getSharedPreferences("Invite", MODE_PRIVATE);
        vipDay = sharedPreferences.getString("vipDay", "");
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        // The token is stored encrypted and decrypted once here, and both requests below reuse it.
        String access = AESUtils.decrypt(sharedPreferences.getString("AccessToken", ""));

        GetRequest request = OkHttpUtils.get("https://api.course.example/api/invite")
                .headers("Authorization", "Bearer " + access);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    List<InviteInfoData> lists = new ArrayList<>();
                    JSONObject object = JSONObject.parseObject(s);
                    if (object.get("code").toString().equals("200")) {
                        // "data" is reparsed from its string form, and its own nested "data" array
                        // holds one object per invited user.
                        JSONObject data = JSONObject.parseObject(object.get("data").toString());
                        JSONArray jsonArray = data.getJSONArray("data");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String uid = jsonObject.getString("uid");
                            String created_at = jsonObject.getString("created_at");
                            // A record without a "user" object gives a null here, and the
                            // NullPointerException that follows is caught below as a server error.
                            JSONObject user = jsonObject.getJSONObject("user");
                            String name = user.getString("name");
                            lists.add(new InviteInfoData(uid, name, created_at));
                        }
                        // An empty list is passed on as well, and loadInviteView then leaves the
                        // list view untouched.
                        loadInviteView(lists);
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

        // The header is set right away from preferences while both requests are still running.
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        String inviteCode = sharedPreferences.getString("InviteCode", "");
        if (inviteCode.isEmpty())
            binding.userInviteUserName.setText("请重新登录后获取邀请码");
        else
            binding.userInviteUserName.setText("您的邀请码为：" + inviteCode);

        // This profile request does not wait for the list request, so the two replies can arrive
        // in either order.
        PostRequest userRequest = OkHttpUtils.post("https://api.course.example/api/auth/me")
                .headers("Authorization", "Bearer " + access);
        userRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject object = JSONObject.parseObject(s);
                    if (object.get("code").toString().equals("200")) {
                        JSONObject data = JSONArray.parseObject(object.get("data").toString());
                        String number = data.get("invite").toString();
                        binding.userNumber.setText(number);
                        // Rewards count only whole groups of three invites. For example, 7 invites
                        // give z = 2, so 6 is shown as savings and 60 as VIP days, while 2 invites
                        // give 0 and 0. A count that is not a number throws NumberFormatException,
                        // which the catch below reports as a server error.
                        int z = Integer.parseInt(number) / 3;
                        binding.savingMoney.setText(String.valueOf(z * 3));
                        binding.getVipData.setText(String.valueOf(z * 30));
                    } else {
                        toast("用户信息获取失败！");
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

    }

    /**
     * Returns on null or empty input. Otherwise it installs a new LinearLayoutManager and adapter
     * on the UI thread, replacing any earlier list.
     */
    private void loadInviteView(List<InviteInfoData> lists) {
        if (lists == null || lists.size() < 1) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
                binding.inviteList.setLayoutManager(manager);
                adapter = new InviteAdapter(lists);
                binding.inviteList.setAdapter(adapter);
            }
        });
    }

    /**
     * Keeps the list reference it is given, so the item count is simply that list's size.
     */
    class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.ViewControl> {

        List<InviteInfoData> lists;

        public InviteAdapter(List<InviteInfoData> list) {
            this.lists = list;
        }

        @NonNull
        @Override
        public ViewControl onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated without a parent view.
            UserInviteListBinding binding = UserInviteListBinding.inflate(getLayoutInflater());
            return new ViewControl(binding);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewControl holder, int position) {
            InviteInfoData data = lists.get(position);
            UserInviteListBinding binding = holder.binding;
            // A row is filled only when uid, name and time are all non-null; otherwise its texts
            // are left as they were.
            if (data.getUid() != null && data.getName() != null && data.getCreated_at() != null) {
                binding.inviteUid.setText("UID:" + data.getUid());
                binding.inviteName.setText("昵称：" + data.getName());
                binding.inviteCreatedAt.setText("邀请时间：" + data.getCreated_at());
            }
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        /**
         * Holds the row binding so onBindViewHolder can reach its text views.
         */
        class ViewControl extends RecyclerView.ViewHolder {
            UserInviteListBinding binding;

            public ViewControl(UserInviteListBinding bin) {
                super(bin.getRoot());
                binding = bin;
            }
        }
    }

    /**
     * Runs the toast on the UI thread so the request callbacks can call it.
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
