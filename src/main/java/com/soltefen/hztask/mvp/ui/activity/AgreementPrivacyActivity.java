package com.soltefen.hztask.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.hztask.R;
import com.soltefen.hztask.mvp.ui.dialog.AgreementPrivacyDialog;

/**
 * First launch: asks for consent to the service agreement and privacy policy before anything else
 * runs. Agreeing keeps the consent and starts the splash again; disagreeing closes the app.
 */
public class AgreementPrivacyActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // No presenter: the screen only hosts the consent dialog.
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns 0, meaning no layout: the consent dialog is the whole screen.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        new AgreementPrivacyDialog()
                .setPositiveButton(getString(R.string.agreement_privacy_agree), (dialog, view) -> {
                    // Consent is stored before the splash starts, so a later check of
                    // agreement_privacy in share_data sees it. Both names must match wherever
                    // consent is read.
                    SPUtils.getInstance("share_data").put("agreement_privacy", true);
                    dialog.dismiss();
                    startActivity(new Intent(this, SplashActivity.class));
                    // Finishing here keeps Back from returning to the consent screen.
                    finish();
                })
                .setNegtiveButton(getString(R.string.agreement_privacy_disagree), (dialog, view) -> {
                    dialog.dismiss();
                    // Disagreeing stores nothing and only closes this screen.
                    finish();
                })
                .show(getSupportFragmentManager(), "agreement_privacy");
    }
}
