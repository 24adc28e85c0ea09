/*
 * Binds the home layout and gives each of four controls one click action; three start an activity
 * by explicit intent from here, while the translation tab calls TranslationActivity's static
 * starter instead.
 */
package com.belvevan.study;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvevan.study.databinding.ActivityMainBinding;
import com.belvevan.study.user.UserMainActivity;

/**
 * The home screen: hands on to translation, the user centre, the search screen and the
 * floating-search settings.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.aMainTabTranslation.setOnClickListener(v -> TranslationActivity.actionStart());
        binding.aMainBtnUser.setOnClickListener(v -> startActivity(new Intent(this, UserMainActivity.class)));
        // Named in full because the search screen shares the simple name MainActivity with this
        // class.
        binding.aMainBtnSearch.setOnClickListener(v -> startActivity(new Intent(this, com.belvevan.study.search.MainActivity.class)));
        binding.aMainBtnHelp.setOnClickListener(v -> startActivity(new Intent(this, ClickActivity.class)));
    }
}
