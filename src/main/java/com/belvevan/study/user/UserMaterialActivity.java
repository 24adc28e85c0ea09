/*
 * Shows the profile that UserMainActivity stored in the User preferences, without any network
 * request: id, name, email, the lasting date and a user-type label.
 */
package com.belvevan.study.user;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvevan.study.R;
import com.belvevan.study.databinding.UserMaterialBinding;

public class UserMaterialActivity extends AppCompatActivity {

    private UserMaterialBinding binding;

    /**
     * Copied once from preferences in init and not read again while the screen is open, so changes
     * written elsewhere show only when the screen is opened again.
     */
    private String id, name, email, vip, lasting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_material);
        binding = UserMaterialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        initView();
    }

    private void init() {
        SharedPreferences sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        id = sharedPreferences.getString("id", "");
        name = sharedPreferences.getString("name", "");
        email = sharedPreferences.getString("email", "");
        vip = sharedPreferences.getString("vip", "");
        lasting = sharedPreferences.getString("lasting", "");

        //更新UI
        binding.id.setText(id);
        binding.name.setText(name);
        binding.email.setText(email);
        binding.vipData.setText(lasting);
        // Only the exact value "yes" gives the 内测用户 label, and UserMainActivity stores it only
        // when lasting is not yet past. "no", a missing key or anything else shows 普通用户.
        if (vip.equals("yes")) {
            binding.types.setText("内测用户");
        } else {
            binding.types.setText("普通用户");
        }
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

    void toast(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
