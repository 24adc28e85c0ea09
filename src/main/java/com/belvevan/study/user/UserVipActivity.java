/*
 * Lists membership items and starts a payment for the one the user picks. init shows the name and
 * lasting date from the User preferences, decrypts the stored access token and fetches the item
 * list. Each entry of data.data becomes a VipInfoData that carries the token. loadVipView gives
 * the list to VipAdapter in a horizontal RecyclerView on the main thread. Each row's button asks
 * for a payment page with the row's id and the token, then shows the returned HTML in that row's
 * WebView, whose client keeps http links inside it and hands other schemes to other apps.
 */
package com.belvevan.study.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.belvevan.study.R;
import com.belvevan.study.databinding.UserVipBinding;
import com.belvevan.study.databinding.UserVipListBinding;
import com.belvevan.study.utils.AESUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UserVipActivity extends AppCompatActivity {

    private UserVipBinding binding;
    /**
     * Assigned only when a non-empty list arrives; null before that.
     */
    private VipAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_vip);
        binding = UserVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        initView();
    }

    private void init() {

        //更新界面
        SharedPreferences sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        //获取基本信息
        String name = sharedPreferences.getString("name", "");
        // lasting is shown as stored, with no expiry check on this screen.
        String maturityData = sharedPreferences.getString("lasting", "");
        binding.vipUserName.setText(name);
        binding.vipMaturityData.setText(maturityData);

        //初始化列表
        //获取Token
        String access_token = AESUtils.decrypt(getSharedPreferences("Login", MODE_PRIVATE).getString("AccessToken", ""));
        OkHttpUtils.get("https://app-server.example/api/goods")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            List<VipInfoData> lists = new ArrayList<>();
                            JSONObject object = JSONObject.parseObject(s);
                            String code = object.get("code").toString();
                            // "200" is the only success code; any other code shows the server's
                            // msg and builds no list.
                            if (code.equals("200")) {
                                //获取data内容
                                JSONObject data = JSONObject.parseObject(object.get("data").toString());
                                JSONArray jsonArray = data.getJSONArray("data");
                                //循环遍历
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    //获取JSONObject对象
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    // 提取字段值
                                    int id = json.getInteger("id");
                                    // getInteger returns a boxed value, so a missing id throws
                                    // when it is unboxed into int on the previous line. That goes
                                    // to the catch and its server-error toast, so one bad entry
                                    // drops the whole list.
                                    String name = json.getString("name");
                                    String price = json.getString("price");
                                    String description = json.getString("description");
                                    //加载list列表
                                    VipInfoData vipInfoData = new VipInfoData(id, name, price, description, access_token);
                                    lists.add(vipInfoData);
                                }
                                // Also called for an empty array; loadVipView then does nothing
                                // and the list gets no adapter.
                                loadVipView(lists);
                            } else {
                                toast(object.get("msg").toString());
                            }
                        } catch (Exception e) {
                            // 返回内容无法解析
                            e.printStackTrace();
                            toast("服务器错误");
                        }
                    }
                });
    }

    /**
     * Does nothing for null or empty input. Otherwise it sets a new layout manager and adapter
     * each time, inside runOnUiThread so it may be called from the network callback.
     */
    private void loadVipView(final List<VipInfoData> lists) {
        if (lists != null && lists.size() >= 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    binding.vipList.setLayoutManager(linearLayoutManager);
                    adapter = new VipAdapter(lists);
                    binding.vipList.setAdapter(adapter);
                }
            });
        }
    }

    void toast(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {

        //返回按钮
        binding.aBtnGoback.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        });
    }

    /**
     * Binds one VipInfoData per row and keeps the list by the reference passed from loadVipView.
     */
    class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewControl> {

        List<VipInfoData> lists;

        public VipAdapter(List<VipInfoData> lists) {
            this.lists = lists;
        }

        @NonNull
        @Override
        public ViewControl onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            UserVipListBinding binding = UserVipListBinding.inflate(getLayoutInflater());
            return new ViewControl(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewControl holder, int position) {
            final VipInfoData vipInfoData = lists.get(position);
            UserVipListBinding binding = holder.binding;
            // The WebView settings and client are set again on every bind, recycled rows included.
            WebSettings webSettings = binding.web.getSettings();
            //支持js脚本
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            //绑定webView
            binding.web.setWebViewClient(new WebViewClient() {
                //为true表示自己处理点击事件，不跳转了。
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    try {
                        // http,https协议交由webview处理，返回false，
                        if (url.startsWith("http")) {
                            // Any URL that begins with http, https included, stays in the WebView
                            // because false is returned.
                            return false;
                        }
                        try {
                            if (url.startsWith("http")) {
                                return false;
                            } else {
                                try {
                                    // Other schemes go to whatever app handles them through
                                    // ACTION_VIEW. If no app does, startActivity throws and the
                                    // no-client toast shows. Either way the method returns true,
                                    // so the WebView does not load the URL.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    toast("没有可执行此操作的客户端");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast("没有可执行此操作的客户端");
                    }
                    //拦截其他协议 返回true
                    return true;
                }
            });
            // All three text fields must be non-null for the row to get its texts and pay
            // listener; otherwise the row keeps the texts and listener it already had.
            if (vipInfoData.getName() != null && vipInfoData.getPrice() != null && vipInfoData.getDescription() != null) {
                binding.vipId.setText("ID：" + vipInfoData.getId());
                binding.vipName.setText(vipInfoData.getName());
                binding.vipPrice.setText("价格：" + vipInfoData.getPrice() + "元");
                binding.vipDescription.setText("备注：" + vipInfoData.getDescription());
                binding.aMainBtnUser.setOnClickListener(v -> {
                    toast("前往支付...");
                    // Sends the row's id as gid, alipay as type, and the token captured when the
                    // list loaded.
                    OkHttpUtils.get("https://app-server.example/api/pay/create")
                            .headers("Authorization", "Bearer " + vipInfoData.getAccess_token())
                            .params("gid", vipInfoData.getId())
                            .params("type", "alipay")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // Here the HTTP status decides, not a body code. On 200 the
                                    // body is shown as HTML in this row's WebView, with the server
                                    // as base URL so relative links resolve against it. Any other
                                    // status shows the raw body as a toast.
                                    if (response.code() == 200) {
                                        binding.web.loadDataWithBaseURL("https://app-server.example/", s, "text/html", "utf-8", null);
                                    } else {
                                        toast(s);
                                    }
                                }
                            });
                });
            }
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        /**
         * Holds the row binding so onBindViewHolder can reach the row's views directly.
         */
        class ViewControl extends RecyclerView.ViewHolder {
            UserVipListBinding binding;

            public ViewControl(UserVipListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }


}
