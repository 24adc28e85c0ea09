/*
 * Binds the search layout and wires three buttons: back finishes the screen, backspace empties the
 * whole question field at once, and search passes the trimmed text on or shows a short toast.
 */
package com.belvevan.study.search;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvevan.study.databinding.SearchActivityMainBinding;

/**
 * The search screen: the entered question goes to AnswerActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchActivityMainBinding binding = SearchActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.aSearchBtnGoback.setOnClickListener(v -> finish());
        binding.aSearchBtnBackspace.setOnClickListener(v -> binding.aSearchEdtQuestion.setText(""));
        binding.aSearchBtnSearch.setOnClickListener(v -> {
            // Trimming makes a field of only spaces count as empty, so no blank question reaches
            // AnswerActivity.
            String question = binding.aSearchEdtQuestion.getText().toString().trim();
            if (question.isEmpty()) {
                Toast.makeText(getApplicationContext(), "请先输入题目", Toast.LENGTH_SHORT).show();
            } else {
                AnswerActivity.actionStart(question);
            }
        });
    }
}
