/*
 * Translates text typed by the user, or passed in when the screen opens, by sending it to a
 * translation endpoint and showing the result with a copy button. actionStart opens the screen
 * from any context and can pass text; onCreate then fills the input and requests at once. Each
 * request runs on a new thread with a blocking OkHttp call, reads msg.TargetText from the JSON
 * reply, and posts the result to the UI thread. Failures are reported through a toast.
 */
package com.belvevan.study;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvevan.study.databinding.ActivityTranslationBinding;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslationActivity extends AppCompatActivity {

    private View rootView;

    private ActivityTranslationBinding binding;

    /**
     * Holds the last text that was submitted or passed in, and is overwritten on each button
     * press.
     */
    private String textStr; //输入框内容

    //创建OkHttpClient实例
    private OkHttpClient client = new OkHttpClient();

    public static void actionStart(String str) {
        Context context = BaseApplication.context;
        Intent intent = new Intent().setClass(context, TranslationActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null or empty string adds no extra, so the screen opens empty and sends no request.
        if (null != str && !str.equals("")) {
            intent.putExtra("text", str);
        }
        context.startActivity(intent);
    }

    public static void actionStart() {
        actionStart(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTranslationBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);

        Intent intent = getIntent();
        textStr = intent.getStringExtra("text");
        if (null != textStr && !textStr.equals("")) {
            // Text passed in is translated as soon as the screen is created, with no button press.
            toTranslation(textStr);
        }

        initView();
    }

    private void toTranslation(String text) {
        //更改服控件
        runOnUiThread(() -> binding.aTmtEdtQuestion.setText(text));
        requestTranslation(text);
    }

    private void initView() {

        binding.aTmtBtnGoback.setOnClickListener(v -> goBack());

        //为 EditText 加入 TextWatcher 监听
        binding.aTmtEdtQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button appears only at two or more characters; after "a" it stays
                // hidden, after "ab" it shows.
                if (s.length() > 1) {
                    binding.aTmtBtnBackspace.setVisibility(View.VISIBLE);
                } else {
                    binding.aTmtBtnBackspace.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //清空
        binding.aTmtBtnBackspace.setOnClickListener(v -> binding.aTmtEdtQuestion.setText(""));

        //提交
        binding.aTmtBtnTranslation.setOnClickListener(v -> {
            textStr = binding.aTmtEdtQuestion.getText().toString();
            // The trim test also rejects whitespace-only input; for example, "   " shows the toast
            // and no request is sent.
            if (textStr.equals("") || textStr.length() < 1 || textStr.trim().equals("")) {
                toast("好像还没输入任何内容");
            } else {
                // The previous result is hidden until loadResult shows the new one.
                binding.aTmtViewResult.setVisibility(View.GONE);
                requestTranslation(textStr);
            }
        });

    }

    private void requestTranslation(String text) {

        //创建新线程请求服务器
        new Thread(() -> {
            // URLEncoder uses form encoding, so "a b" is sent as "q=a+b".
            try {
                //请求的url和数据
                String url = "http://api.example/api/tx_fy.php?q=" + URLEncoder.encode(text, "UTF-8");
                //构建一个 Request 对象
                Request request = new Request.Builder().url(url).method("GET", null).build();
                //调用 OkHttpClient 的 newCall() 方法来创建一个 Call ，并调用它的 execute() 方法来发送请求并获取服务器返回的数据。
                Response response = client.newCall(request).execute();
                //读取返回内容
                String backData = response.body().string();
                // The reply must look like {"msg":{"TargetText":"..."}}; a missing key or a
                // non-object throws JSONException, which the toast reports.
                JSONObject jsonObject = new JSONObject(backData);
                JSONObject msgObject = jsonObject.getJSONObject("msg");
                String resStr = msgObject.getString("TargetText");

                loadResult(resStr);

            } catch (IOException | JSONException e) {
                e.printStackTrace();
                // The worker thread reaches the UI only through toast, which posts to the UI
                // thread.
                toast("翻译失败：" + e.getMessage());
            }
        }).start();
    }

    /**
     * Each result replaces the copy listener, so the button always copies the latest translation.
     */
    private void loadResult(String resStr) {
        runOnUiThread(() -> {
            binding.aTmtViewResult.setVisibility(View.VISIBLE);
            binding.aTmtTextResult.setText(resStr);

            binding.aTmtBtnCopytext.setOnClickListener(v -> {
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建普通字符型ClipData，将内容拷贝到剪贴板
                ClipData mClipData = ClipData.newPlainText("default", resStr);
                cm.setPrimaryClip(mClipData);

                toast("释义复制成功");
            });
        });
    }

    private void toast(String s) {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show());
    }

    private void goBack() {
        // finishAfterTransition is used from API 21 so that an exit transition can run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            finishAfterTransition();
        else finish();
    }
}
