/*
 * Fills the about screen only from values already on the device. The version comes from the
 * package manager, and the about text, contact text and support address are read through
 * MyUtility, so this screen makes no network call. Those texts are as current as the last category
 * answer that MainActivity stored. The up arrow and the e-mail link are the only actions.
 */
package com.evtanor.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evtanor.MyUtility;
import com.evtanor.R;
import com.evtanor.databinding.AboutActivityBinding;

/**
 * Shows the app's version and the about and contact texts that MainActivity stored from the
 * category answer. The e-mail button writes to the stored support address.
 */
public class AboutActivity extends AppCompatActivity {

    private AboutActivityBinding binding;
    MyUtility myUtility;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyUtility has to exist before the stored texts are read further down.
        myUtility = new MyUtility(AboutActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.about_activity);
        setSupportActionBar(binding.appbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title and up arrow are set only when the toolbar has become a visible action bar.
        if (actionBar != null && actionBar.isShowing()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            setTitle(getString(R.string.about_app));
        }

        try {
            // Flags 0 ask for the basic package info, which already holds versionName.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.versionTv.setText(getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.aboutDescText.setText(myUtility.getAboutApp());
        binding.contactDescText.setText(myUtility.getContactInfo());

        binding.emailLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the choice to mail apps, and the app name
                // becomes the subject.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + myUtility.getSupportEmail()));
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                startActivity(Intent.createChooser(email, "Send e-mail"));
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts like Back and returns to whichever screen opened this one.
        onBackPressed();
        return true;
    }
}
