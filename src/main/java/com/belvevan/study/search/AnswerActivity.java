/*
 * Shows search answers for one question. actionStart opens the activity with the question in an
 * intent extra, and onCreate reads it back. A null or empty question brings a toast and closes the
 * screen; any other question starts a search. getAnswer runs several AnswerDao lookups one after
 * another on a new thread and collects every result in one list. loadAnswerView then passes that
 * list to a RecyclerView on the UI thread, and AnswerAdapter renders each answer as HTML with
 * images.
 */
package com.belvevan.study.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.belvevan.study.BaseApplication;
import com.belvevan.study.databinding.ItemSearchAnswerBinding;
import com.belvevan.study.databinding.SearchActivityAnswerBinding;
import com.belvevan.study.utils.AESUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.XMLReader;

public class AnswerActivity extends AppCompatActivity {
    private SearchActivityAnswerBinding binding;

    private String TAG = "sampleuser";

    /**
     * Set once in onCreate from the "question" extra; getAnswer takes the value as a parameter
     * rather than reading this field.
     */
    private String question;

    /**
     * Stays null until loadAnswerView runs with a non-empty list, and a new instance replaces it
     * on each load.
     */
    private AnswerAdapter adapter;

    /**
     * Opens this screen from code that has no Activity at hand; null or "" input is ignored and
     * nothing opens.
     */
    public static void actionStart(String question){
        if (question!=null && !question.equals("")){
            Context context = BaseApplication.context;
            Intent intent = new Intent().setClass(context, AnswerActivity.class);
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("question",question);
            context.startActivity(intent);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = SearchActivityAnswerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        question = getIntent().getStringExtra("question");
        initView();
        //检查问题
        if (question != null && !question.equals("")){
            //开始搜索答案
            getAnswer(question);
        }else {
            toast("问题不见啦，请重新输入试试？");
            // The toast uses the application context, so it can still show while the activity
            // finishes.
            goBack();
        }
    }

    private void initView() {
        //初始化按钮事件
        binding.aAnswerBtnGoback.setOnClickListener(v -> goBack());
    }

    /**
     * The question text shows at once, while the lookups run on a worker thread because each can
     * block on I/O. Each lookup has its own try block, so a failure drops only that source. For
     * example, if apiSeekTT3 throws, the list still holds TT0, the TT2 rows, TT4, TT7 and TT8, in
     * that order.
     */
    private void getAnswer(String question) {
        binding.aAnswerTextQuestion.setText(question);
        List<AnswerInfoData> lists = new ArrayList<>();
        AnswerDao answerDao = AnswerDao.getInstance();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AnswerInfoData seekTT0 = answerDao.apiSeekTT0(question);
                    lists.add(seekTT0);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // This source returns an array, and every element becomes its own row labelled
                    // 全能搜题, so it can add zero, one or many rows.
                    JSONArray seekTT2Array = answerDao.apiSeekTT2(question);
                    for (int i=0;i < seekTT2Array.size();i++){
                        JSONObject jsonObject = seekTT2Array.getJSONObject(i);
                        // This local shadows the question parameter only inside the loop; the
                        // later lookups still search the original question.
                        String question = jsonObject.getString("content");
                        String answer = jsonObject.getString("answer");
                        AnswerInfoData answerInfoData = new AnswerInfoData(question,answer,"全能搜题");
                        lists.add(answerInfoData);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    AnswerInfoData seekTT3 = answerDao.apiSeekTT3(question);
                    lists.add(seekTT3);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                try {
                    AnswerInfoData seekTT4 = answerDao.apiSeekTT4(question);
                    lists.add(seekTT4);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                try {
                    AnswerInfoData seekTT7 = answerDao.apiSeekTT7(question);
                    lists.add(seekTT7);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // The AccessToken saved in the "Login" preferences is decrypted with AESUtils
                    // before apiSeekTT8 receives it.
                    SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
                    String accessToken = AESUtils.decrypt(sharedPreferences.getString("AccessToken",""));
                    AnswerInfoData seekTT8 = answerDao.apiSeekTT8(question,accessToken);
                    lists.add(seekTT8);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Called on the worker thread only after every lookup has returned, so all rows
                // appear together instead of one source at a time.
                loadAnswerView(lists);
            }
        });
        //先访问搜题接口然后展示
        thread.start();

    }

    /**
     * When no lookup added a row, nothing happens and the list stays blank with no message.
     * Otherwise the work moves to the UI thread, because views may only be changed there.
     */
    private void loadAnswerView(List<AnswerInfoData> lists) {
        if (lists != null && lists.size() >= 1){
            //加载到容器中
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
                    binding.aAnswerListAnswers.setLayoutManager(layoutManager);
                    adapter = new AnswerAdapter(lists);
                    binding.aAnswerListAnswers.setAdapter(adapter);
                }
            });
        }
    }

    /**
     * Keeps the same list instance that getAnswer built rather than a copy, and getItemCount reads
     * its size directly.
     */
    class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewControl> {
        List<AnswerInfoData> lists;

        public AnswerAdapter(List<AnswerInfoData> lists){
            this.lists = lists;
        }

        @NonNull
        @Override
        public AnswerAdapter.ViewControl onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemSearchAnswerBinding itemSearchAnswerBinding = ItemSearchAnswerBinding.inflate(getLayoutInflater(), parent, false);
            return new ViewControl(itemSearchAnswerBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull AnswerAdapter.ViewControl holder, int position) {
            AnswerInfoData info = lists.get(position);
            ItemSearchAnswerBinding binding = holder.binding;
            // A row is filled only when question, answer and origin are all present. Otherwise its
            // views are emptied, since a recycled row still shows an earlier item.
            if (!(info.getAnswer() == null) && !(info.getQuestion() == null) && !(info.getOrigin() == null)){
                binding.iAnswerTextQuestion.setText(info.getQuestion());
                TextView textView = binding.iAnswerTextAnswer;
                MyImageGetter emImageGetter = new MyImageGetter(getApplicationContext(),textView);
                // Parses the answer as HTML. MyImageGetter supplies drawables for img tags, and
                // the empty TagHandler adds no handling for unsupported tags, so only their text
                // content remains.
                Spanned htmlSpan = Html.fromHtml(info.getAnswer(), emImageGetter, new Html.TagHandler() {
                    @Override
                    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

                    }
                });
                textView.setText(htmlSpan);
                // The origin is shown after the prefix 搜索来源于：, and TT2 rows always carry the label
                // 全能搜题.
                binding.iAnswerTextOrigin.setText("搜索来源于："+info.getOrigin());
            } else {
                binding.iAnswerTextQuestion.setText("");
                binding.iAnswerTextAnswer.setText("");
                binding.iAnswerTextOrigin.setText("");
            }
        }


        @Override
        public int getItemCount() {
            return lists.size();
        }

        /**
         * Holds the row's binding so onBindViewHolder can reach the three text views directly.
         */
        class ViewControl extends RecyclerView.ViewHolder {
            ItemSearchAnswerBinding binding;
            public ViewControl(ItemSearchAnswerBinding itemSearchAnswerBinding) {
                super(itemSearchAnswerBinding.getRoot());
                this.binding = itemSearchAnswerBinding;
            }
        }
    }

    /*
    小辅助函数
     */
    private void goBack(){
        // finishAfterTransition exists from API 21 and plays any exit transition; older versions
        // fall back to a plain finish.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            finishAfterTransition();
        }else {
            finish();
        }
    }

    /**
     * Posts the toast to the UI thread, so it can be called from a worker thread as well as from
     * onCreate.
     */
    void toast(String msg){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

}
