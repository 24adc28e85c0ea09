/*
 * Inflates the agreement layout through view binding and sets its root as content; the back button
 * only finishes the activity, and the web view loads the page each time the screen is created.
 */
package com.belvevan.study;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvevan.study.databinding.AboutUserBinding;

/**
 * Shows the user agreement that the app's server serves.
 */
public class AboutUserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutUserBinding binding = AboutUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.aAboutBtnGoback.setOnClickListener(v -> finish());
        binding.aboutUserWebview.loadUrl("http://api.example/about/user.html");
    }
}
