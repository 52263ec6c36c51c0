/*
 * Shows a registration-success screen with a light status bar on white; its button only finishes
 * the activity, returning to the previous screen.
 */
package com.soltefen.login.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.login.R;
import com.soltefen.login.R2;

import me.jessyan.armscomponent.commonsdk.utils.StatusBarUtils;

public class RegisterSuccessfulActivity extends BaseActivity {
    /**
     * Left empty, so no component is built and nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register_successful;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this, true);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.public_white));
    }

    @OnClick(R2.id.btn)
    public void onViewClicked() {
        finish();
    }
}
