package com.evtanor.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evtanor.MyUtility;
import com.evtanor.R;
import com.evtanor.databinding.ActivityLanguageBinding;

/**
 * Lets the user pick the recipes' language: 1 is English, 2 (the default) Hindi. Once a language
 * is set, the screen passes straight on to MainActivity.
 */
public class ActivityLanguage extends AppCompatActivity {

    private ActivityLanguageBinding binding;
    MyUtility myUtility;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myUtility = new MyUtility(this);
        if (myUtility.isKeySetLanguage()) {
            doStartActivity();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);

        if (myUtility.getKeyLanguage() == 1) {
            binding.engRadio.setChecked(true);
        } else {
            binding.hindiRadio.setChecked(true);
        }

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int language = binding.langGroup.getCheckedRadioButtonId() == R.id.engRadio ? 1 : 2;
                myUtility.putKeyLanguage(language);
                myUtility.setKeyIsSetLanguage(true);
                doStartActivity();
            }
        });
    }

    /**
     * finish() keeps Back in MainActivity from returning to the language screen.
     */
    private void doStartActivity() {
        startActivity(new Intent(ActivityLanguage.this, MainActivity.class));
        finish();
    }
}
