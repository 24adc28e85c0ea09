package com.belvevan.study.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches each image of an answer in the background and shows it in the TextView once loaded.
 */
public class MyImageGetter implements Html.ImageGetter {
    private static final OkHttpClient client = new OkHttpClient();

    private final Context context;
    private final TextView textView;

    public MyImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Empty until the image arrives; the span keeps this drawable, so filling it in later
        // shows the image in place.
        LevelListDrawable holder = new LevelListDrawable();
        holder.setBounds(0, 0, 0, 0);
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(source).build()).execute()) {
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    holder.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                    holder.setLevel(1);
                    holder.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // lays the text out again with the image's size
                    textView.setText(textView.getText());
                });
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }).start();
        return holder;
    }
}
