/*
 * Runs the login screen as the AccountContract view for NewLoginPresenter, using a two-tab pager
 * that hosts a login fragment and a register fragment. SMS results from the presenter go to the
 * fragment whose tab is selected. A login failure always goes to the login fragment, and a login
 * or registration success opens the main route and finishes this activity. The first intent and
 * any later one are both checked for a token_overdue flag, which logs out and shows a
 * non-cancelable notice. Each resume also closes other activities and checks the app version,
 * showing the update dialog again when needed.
 */
package com.soltefen.login.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.login.R;
import com.soltefen.login.R2;
import com.soltefen.login.di.DaggerNewLoginActivityComponent;
import com.soltefen.login.mvp.contract.AccountContract;
import com.soltefen.login.mvp.presenter.NewLoginPresenter;
import com.soltefen.login.mvp.ui.fragment.NewLoginFragment;
import com.soltefen.login.mvp.ui.fragment.NewRegisterFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.adapter.FragmentAdapter;
import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;
import me.jessyan.armscomponent.commonsdk.utils.NavigationUtils;
import me.jessyan.armscomponent.commonsdk.utils.StatusBarUtils;

@Route(path = "/login/LoginActivity")
public class NewLoginActivity extends BaseActivity<NewLoginPresenter> implements AccountContract.View {

    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.iv_logo)
    ImageView ivLogo;

    @Inject
    AppManager mAppManager;

    private long mPressedTime; // 保存第一次按下时的时间毫秒值
    /**
     * Created on the first showProgress call and reused for every later show or hide.
     */
    private ProgressDialog mProgresDialog;
    /**
     * Non-null while a sign-out notice is pending; the confirm button resets it so the next notice
     * starts from a new builder, while a reused builder just receives the newer message.
     */
    private AlertDialog.Builder exceptionBuilder;
    /**
     * Created by the first showVersionUpdateDialog call and updated in place afterwards, so one
     * dialog instance serves every version result.
     */
    private PublicVersionUpdateDialog mVersionUpdateDialog;
    /**
     * Null until the presenter delivers a version result; onResume uses this to choose between
     * asking for a check and showing the dialog again.
     */
    private VersionEntity mVersionEntity;

    /**
     * The tab count and titles come from this array; index 0 must stay the login tab and index 1
     * the register tab, because the SMS callbacks treat position 0 as login and any other position
     * as register.
     */
    private static final String[] mTabTitles = new String[]{"登录","注册"};
    /**
     * Assigned in initData; the tab listener and the sign-out dialog read it, so they only work
     * after initData has run.
     */
    private Context mContext;
    /**
     * Kept so presenter callbacks can call straight into the fragments without looking them up.
     */
    private NewLoginFragment mNewLoginFragment;
    private NewRegisterFragment mNewRegisterFragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then fills in the
        // presenter and mAppManager.
        DaggerNewLoginActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, true);
        initTabLayout();

        // Extras are null when the screen is opened without any, and only then is the sign-out
        // check skipped.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showExceptionDialogFromIntent(extras);
        }
    }

    /**
     * Builds the tabs, attaches the two fragments through FragmentAdapter, then styles the first
     * tab. The title loop relies on getTabAt returning a tab for every index of mTabTitles,
     * because a null tab would throw on setText.
     */
    public void initTabLayout(){
        // 0.准备数据、Fragment集合、标题集合、等

        List<Fragment> mFragmentList = new ArrayList<>();
        // Adds one empty tab per title; the titles are assigned later, after the pager and adapter
        // are attached.
        for (int i = 0; i < mTabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        // 创建Fragment
        mNewLoginFragment = NewLoginFragment.newInstance();
        mNewRegisterFragment = NewRegisterFragment.newInstance();

        // 存入集合
        mFragmentList.add(mNewLoginFragment);
        mFragmentList.add(mNewRegisterFragment);

        // 1.给TabLayout设置监听事件
        tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);

        // 2.关联ViewPager
        tabLayout.setupWithViewPager(viewPager);
        // With two fragments the limit is 2, which keeps the other page within the retained range,
        // so both fragment references stay usable for callbacks.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // 3.给ViewPager设置适配器
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmentList));
        viewPager.setOffscreenPageLimit(mFragmentList.size());

        // 4.单独设置每一个Tab的标题
        TabLayout.Tab tab;
        // Titles are set here, after the adapter is attached, so they land on the tabs as they
        // exist at this point.
        for (int  i = 0; i < mTabTitles.length; i++) {
            tab = tabLayout.getTabAt(i);
            tab.setText(mTabTitles[i]);
        }
        // 第一个Tab默认选中，使用自定义的TextView显示
        tab = tabLayout.getTabAt(0);
        // The first tab starts selected, so its enlarged custom view is applied here directly
        // instead of through the listener; unlike later selections it is 22sp and not bold.
        tab.setCustomView(null);
        TextView mHomeTabTextView = new TextView(this);
        // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged, so this gives 22sp;
        // the selection listener uses the same pattern to get 18sp.
        mHomeTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 22, getResources().getDisplayMetrics()));
        mHomeTabTextView.setTextColor(getResources().getColor(R.color.public_common_text));
        mHomeTabTextView.setText(tab.getText());
        tab.setCustomView(mHomeTabTextView);


    }

    // 设置TabLayout监听事件，选中的Tab使用自定义的TextView显示
    TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        // 当点击某个Tab时，会回调该方法。
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // 每次选中时创建一个新的TextView添加到相应位置的Tab中
            TextView textView = new TextView(mContext);
            // 通过改变文本大小来改变选中时的大小
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics()));
            // 选中时的文本样式为加粗
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            // 设置文本颜色
            textView.setTextColor(getResources().getColor(R.color.public_common_text));
            // 设置Tab的文字
            textView.setText(tab.getText());
            textView.setGravity(4);
            // 添加视图
            tab.setCustomView(textView);
        }

        // 当一个Tab被取消选择时，回调此方法。
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // 未选中时，清除标题中自定义的组件，显示默认tab效果
            tab.setCustomView(null);
        }

        // Reselecting a tab keeps its current custom view, so nothing changes.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Returns the presenter injected in setupActivityComponent.
     */
    public NewLoginPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Repeats the sign-out check for an intent delivered to the running instance, so a
     * token_overdue flag is handled even when the screen already exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            showExceptionDialogFromIntent(extras);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume closes all other activities.
        mAppManager.killAll(NewLoginActivity.class);
        // Until a VersionEntity arrives through showVersionUpdateDialog, every resume asks the
        // presenter for another check.
        if (mVersionEntity == null) {
            mPresenter.checkVersion();
        } else if (mVersionUpdateDialog != null && !mVersionUpdateDialog.isVisible() && mVersionEntity.getUpdateStatus() == 1) {
            showVersionUpdateDialog(mVersionEntity);
        }
    }

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();//获取当前按键时间
        // mPressedTime starts at 0, so the first press always gives a gap above 2000 ms and shows
        // the hint. A second press 1500 ms later exits, while one 2500 ms later shows the hint
        // again and restarts the window. A gap of exactly 2000 ms exits.
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            ArmsUtils.makeText(getApplicationContext(), "再按一次退出" + ArmsUtils.getString(getApplicationContext(), R.string.public_app_name));
            mPressedTime = mNowTime;
        } else {//退出程序
            // Default back handling, which finishes this activity.
            super.onBackPressed();
        }
    }

    /**
     * Only a true token_overdue extra triggers the notice; any other extras are ignored.
     */
    private void showExceptionDialogFromIntent(Bundle extras) {
        if (extras.getBoolean("token_overdue", false)) {
            showExceptionDialog("用户身份过期,请重新登录!");
        }
    }

    private void showExceptionDialog(String message) {
        // Logout is requested on every call, before the dialog is handled and whatever state it is
        // in.
        mPresenter.logout();
        if (exceptionBuilder == null) {
            exceptionBuilder = new AlertDialog.Builder(mContext);
            exceptionBuilder.setTitle("下线通知");
            exceptionBuilder.setPositiveButton(R.string.public_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Clearing the builder lets the next notice create a fresh one.
                    exceptionBuilder = null;
                }
            });
            // Not cancelable, so the back key or a tap outside cannot dismiss it; only the confirm
            // button can.
            exceptionBuilder.setCancelable(false);
            exceptionBuilder.create();
        }
        // Set on every call so that a reused builder shows the latest message.
        exceptionBuilder.setMessage(message);
        exceptionBuilder.show();
    }

    @Override
    public void showVersionUpdateDialog(VersionEntity versionEntity) {
        mVersionEntity = versionEntity;
        if (mVersionUpdateDialog == null) {
            mVersionUpdateDialog = new PublicVersionUpdateDialog(versionEntity);
        } else {
            mVersionUpdateDialog.setVersionEntity(versionEntity);
        }
        // Checks that it is not added, so the dialog is not shown a second time while it is on
        // screen or still being shown.
        if (mVersionUpdateDialog != null && !mVersionUpdateDialog.isAdded()) {
            mVersionUpdateDialog.show(getSupportFragmentManager(), "versionUpdateDialog");
        }
    }

    @Override
    public void sendSmsSuccessfully() {
        // Position 0 is the login tab; any other position, including -1 when no tab is selected,
        // goes to the register fragment.
        if (tabLayout.getSelectedTabPosition() == 0){
            mNewLoginFragment.sendSmsSuccessfully();
        }else {
            mNewRegisterFragment.sendSmsSuccessfully();
        }
    }

    @Override
    public void sendSmsFail() {
        if (tabLayout.getSelectedTabPosition() == 0){
            mNewLoginFragment.sendSmsFail();
        }else {
            mNewRegisterFragment.sendSmsFail();
        }
    }

    @Override
    public void loginSuccessful() {
        // Navigates by route string, then finishes so this screen does not stay beneath the main
        // screen.
        NavigationUtils.navigate(mContext, "/app/Main1Activity");
        killMyself();
    }

    @Override
    public void loginFail() {
        // Always refreshes the login fragment's image verification code, whichever tab is
        // selected.
        mNewLoginFragment.loadImgVerifyCode();
    }

    @Override
    public void registerSuccessful() {
        NavigationUtils.navigate(mContext, "/app/Main1Activity");
        killMyself();
    }

    /**
     * Creates the dialog lazily on the first call, even when that call is a hide, and then shows
     * or dismisses the same instance.
     */
    private void showProgress(boolean isShow) {
        if (mProgresDialog == null) {
            mProgresDialog = new ProgressDialog(this);
            mProgresDialog.setTitle(R.string.public_loading);
        }
        if (isShow) {
            mProgresDialog.show();
        } else {
            mProgresDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped silently.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        // Fails on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

}
