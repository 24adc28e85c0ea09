/*
 * Same shape as the agreement screen but with the privacy layout: the binding root becomes the
 * content, the back button finishes the activity, and the web view loads the policy page on each
 * creation.
 */
package com.belvevan.study;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvevan.study.databinding.AboutPrivacyBinding;

/**
 * Shows the privacy policy that the app's server serves.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutPrivacyBinding binding = AboutPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.aAboutBtnGoback.setOnClickListener(v -> finish());
        binding.aboutPrivacyWebview.loadUrl("http://api.example/about/privacy.html");
    }
}
