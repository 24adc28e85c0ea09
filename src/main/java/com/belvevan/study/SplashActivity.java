/*
 * Runs a splash screen that waits for a usable network before checking whether the user has
 * accepted the current service agreement and privacy policy. onCreate registers a network
 * callback, and its first availability calls privacy(), which fetches a JSON config holding a
 * policy version and message. The version is compared with the one saved in preferences. On a
 * mismatch a dialog shows the message, with clickable links built by generateSp; otherwise the SDK
 * grant and tag are sent at once. Every path that keeps the app open ends in initView, which opens
 * MainActivity after three seconds unless the activity is already finishing.
 */
package com.belvevan.study;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.belvevan.study.utils.AgreementDialog;

import okhttp3.Call;
import okhttp3.Response;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "appdev";

    /**
     * privacyMsg and newPrivacyVersion are filled from the server reply; oldPrivacyVersion is read
     * from preferences just before the request; newPrivacyVersion is read again later by the agree
     * click, which saves it.
     */
    private String privacyMsg, newPrivacyVersion, oldPrivacyVersion;

    /**
     * Set to 1 by the availability and link-change callbacks and to 0 on loss; only these
     * callbacks write it, and onAvailable fetches the policy only while it is 0.
     */
    private int inter = 0;

    /**
     * Kept in a field so onDestroy can unregister the same instance that init registered.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init();
    }

    private void init() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A request built with no extra settings; whichever network the system matches to it
        // drives the callbacks below.
        NetworkRequest request = new NetworkRequest.Builder().build();
        //NetworkCallback : 网络状态监听
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {//监听网络是否可用
                super.onAvailable(network);
                // onAvailable runs on a ConnectivityManager callback thread, not the UI thread,
                // and can fire again for each new network; privacy() runs again only after the
                // network was lost.
                if (!isFinishing() && inter == 0) {//activity没有被销毁
                    privacy();
                }
                Log.e("lzp", "可用1111111");
                // The flag is set after the check, so the first availability fetches the policy
                // and repeats do nothing until onLost resets it.
                inter = 1;
            }

            @Override
            public void onLost(Network network) {//监听网络丢失
                super.onLost(network);
                Log.e("lzp", "丢失");
                // onLost runs off the UI thread, which is why toast() posts through runOnUiThread.
                toast("网络未连接，请连接网络！");
                inter = 0;
            }


            @Override
            public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {//当网络状态发生变化执行
                super.onLinkPropertiesChanged(network, linkProperties);
                Log.e("lzp", "可用222222222222");
                // A link change marks the network as connected without fetching, so a later
                // onAvailable skips privacy() until a loss resets the flag.
                inter = 1;
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
                Log.e("lzp", "onCapabilitiesChanged");
            }

            @Override
            public void onLosing(Network network, int maxMsToLive) {
                super.onLosing(network, maxMsToLive);
                Log.e("lzp", "onLosing");

            }

            @Override
            public void onUnavailable() {//超时调用，在配置的时间里不可用
                super.onUnavailable();
                Log.e("lzp", "超时丢失");
            }
        };
        // Registration stays active until onDestroy unregisters it, so the callbacks can fire at
        // any time while the splash is shown.
        connectivityManager.requestNetwork(request, networkCallback);//注册网络回调
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with init; after it, no callback reaches a destroyed activity.
        super.onDestroy();
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
    }

    private void privacy() {
        //判断隐私政策
        SharedPreferences sp = getSharedPreferences("isUpdateUse", MODE_PRIVATE);
        // If no version was ever saved the default is returned, and any server version that
        // differs from it leads to the dialog.
        oldPrivacyVersion = sp.getString("Version", "");
        OkHttpUtils.get("http://api.example/api/appConfig.php?id=2&action=useConfig")
                .execute(new StringCallback() {
                    // The header check keeps only the media type before any ';'; a missing header
                    // becomes "null" through String.valueOf, fails the match, and goes to the else
                    // branch.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        //防止服务器忘开文件
                        if (response.code() >= 200 && response.code() <= 299 && "application/json".equals(String.valueOf(response.header("Content-Type")).split(";")[0].trim())){
                            if (!isFinishing()) {//activity没有被销毁
                                try {
                                    // A reply without "version" or "msg" makes get return null,
                                    // and toString then throws; the catch below still starts the
                                    // app.
                                    JSONObject jsonObject = JSONObject.parseObject(s);
                                    newPrivacyVersion = jsonObject.get("version").toString();
                                    privacyMsg = jsonObject.get("msg").toString();

                                    // Plain string equality decides, so "2" and "2.0" count as
                                    // different versions and the dialog shows.
                                    if (!oldPrivacyVersion.equals(newPrivacyVersion)) {
                                        new AgreementDialog(SplashActivity.this, generateSp(privacyMsg), null, "服务协议和隐私政策")
                                                .setBtName("同意", "不同意")
                                                .setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Only the two dialog buttons are handled; a click
                                                        // from any other view does nothing.
                                                        switch (v.getId()) {
                                                            case R.id.tv_dialog_no:
                                                                // Declining closes the splash without starting
                                                                // MainActivity, and onDestroy then removes the
                                                                // network callback.
                                                                finish();
                                                                break;
                                                            case R.id.tv_dialog_ok:
                                                                //mob平台SDK隐私授权接口
                                                                MobSDK.submitPolicyGrantResult(true, null);
                                                                //添加标签
                                                                MobPush.addTags(new String[]{"正式版"});
                                                                //保存已同意的版本，这样就不用再次提示用户同意收集信息
                                                                SharedPreferences sp = getSharedPreferences("isUpdateUse", MODE_PRIVATE);
                                                                // The accepted version is written before initView,
                                                                // so the next launch with the same server version
                                                                // takes the else path and shows no dialog.
                                                                SharedPreferences.Editor editor = sp.edit();
                                                                editor.putString("Version", newPrivacyVersion);
                                                                // commit writes synchronously; its boolean result is
                                                                // not checked.
                                                                editor.commit();

                                                                //开启读写手机权限
                                                                if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                                                    // The permission prompt is asynchronous, and
                                                                    // initView below runs without waiting for the
                                                                    // answer, so the three-second timer runs while the
                                                                    // prompt is shown.
                                                                    ActivityCompat.requestPermissions(SplashActivity.this,
                                                                            new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                                                                }
                                                                initView();
                                                                break;
                                                        }
                                                    }
                                                }).show();
                                    } else {
                                        //mob平台SDK隐私授权接口
                                        MobSDK.submitPolicyGrantResult(true, null);
                                        //添加标签
                                        MobPush.addTags(new String[]{"正式版"});
                                        // The version already matches, so the grant and tag are
                                        // sent again with nothing saved.
                                        initView();
                                    }

                                } catch (Exception e) {
                                    // An unreadable config starts the app, as a missing one does.
                                    e.printStackTrace();
                                    initView();
                                }
                            } else {
                                // initView is still called when finishing, but its Runnable checks
                                // isFinishing, so nothing is started.
                                initView();

                            }

                        } else {
                            // A non-2xx response or a different content type skips the agreement
                            // check entirely and still starts the app. A charset parameter is
                            // still JSON.
                            initView();

                        }
                    }
                });
    }

    /**
     * Every occurrence of each bracketed title gets its own clickable span. For example, in
     * "请阅读《用户协议》和《隐私政策》", the agreement title covers [3, 9) and the privacy title covers [10, 16).
     */
    private SpannableString generateSp(String msg) {
        SpannableString sp = new SpannableString(msg);
        String agreement = "《用户协议》";
        String privacy = "《隐私政策》";
        int start = 0;
        // The next search begins at the end of the previous match, so a title is never matched
        // twice; a failed indexOf sets start to -1 and ends the loop.
        while (start > -1) {
            int startIndex = msg.indexOf(agreement, start);
            if (startIndex > -1) {
                int endIndex = startIndex + agreement.length();
                start = endIndex;
                //设置协议点击事件
                sp.setSpan(new QMUITouchableSpan(getResources().getColor(R.color.seven), getResources().getColor(R.color.seven),
                        getResources().getColor(R.color.white), getResources().getColor(R.color.white)) {
                    // Tapping an agreement span opens AboutUserActivity on top of the splash while
                    // the dialog stays open.
                    @Override
                    public void onSpanClick(View widget) {
                        // 点击协议进行的操作
                        Intent agreemnetIntent = new Intent(SplashActivity.this, AboutUserActivity.class);
                        startActivity(agreemnetIntent);
                    }
                }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                start = -1;
            }
        }
        // Reset so the privacy search starts from the beginning of the message rather than after
        // the last agreement match.
        start = 0;
        while (start > -1) {
            int startIndex = msg.indexOf(privacy, start);
            if (startIndex > -1) {
                int endIndex = startIndex + privacy.length();
                start = endIndex;
                // The span ranges are end-exclusive; text inserted at a span's start would extend
                // it, and text inserted at its end would not.
                sp.setSpan(new QMUITouchableSpan(getResources().getColor(R.color.seven), getResources().getColor(R.color.seven),
                        getResources().getColor(R.color.white), getResources().getColor(R.color.white)) {
                    @Override
                    public void onSpanClick(View widget) {
                        // 点击隐私政策进行的操作
                        Intent privacyIntent = new Intent(SplashActivity.this, PrivacyActivity.class);
                        startActivity(privacyIntent);
                    }
                }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                start = -1;
            }
        }
        // If neither title appears, the message is returned with no spans.
        return sp;
    }

    private void initView() {

        // The 3000 ms delay runs on the Handler's looper; if the user declines before it ends,
        // isFinishing stops startApp.
        new Handler().postDelayed(new Runnable() {  //消息处理者，延时执行
            @Override
            public void run() {
                //当计时结束,跳转至主界面，已退出则不跳转
                if (!isFinishing()) startApp();
            }
        }, 3000);
    }


    private void startApp() {
        // finish() right after starting MainActivity removes the splash from the back stack.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    //创建个toast方法
    void toast(final String string) {
        // Posted to the UI thread because the network callbacks call toast() from another thread.
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
