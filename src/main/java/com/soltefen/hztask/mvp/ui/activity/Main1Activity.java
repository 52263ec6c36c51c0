/*
 * Hosts the main screen: three tab fragments looked up by ARouter path in a ViewPager, kept in
 * step with a CommonTabLayout in both directions. initData builds the pages, then asks the
 * presenter for permissions and a version check. The presenter answers through
 * showVersionUpdateDialog and showMessage. Activity results are forwarded to every added tab
 * fragment.
 */
package com.soltefen.hztask.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.hztask.R;
import com.soltefen.hztask.di.DaggerMain1Component;
import com.soltefen.hztask.mvp.contract.MainContract;
import com.soltefen.hztask.mvp.model.entity.TabEntity;
import com.soltefen.hztask.mvp.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.armscomponent.commonres.adapter.FragmentAdapter;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;

/**
 * The main screen: the task, profit and user tabs, a version check and the permission request.
 */
@Route(path = "/app/Main1Activity")
public class Main1Activity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * This order sets the tab order and must match the main_tab_titles string array, which needs
     * at least this many entries.
     */
    private static final String[] TAB_PATHS = {"/task/CyTaskFragment", "/task/ProfitFragment", "/user/MyFragment"};

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    /**
     * Same order as TAB_PATHS; also the list that onActivityResult walks.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Created on first use and reused, so later version results update one dialog instead of
     * stacking new ones.
     */
    private PublicVersionUpdateDialog mVersionUpdateDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Sets mPresenter, which initData uses.
        DaggerMain1Component
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main1;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String[] titles = getResources().getStringArray(R.array.main_tab_titles);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < TAB_PATHS.length; i++) {
            // A FRAGMENT route returns a new fragment instance; null comes back if the path has no
            // route.
            Fragment fragment = (Fragment) ARouter.getInstance().build(TAB_PATHS[i]).navigation();
            // A tab whose area is not built stays empty.
            mFragments.add(fragment != null ? fragment : new Fragment());
            // Every tab shares the same two icons; only the titles differ.
            tabs.add(new TabEntity(titles[i], R.drawable.main_tab_selected, R.drawable.main_tab_unselected));
        }
        // With three tabs the limit is 2, so all pages stay alive while swiping.
        viewPager.setOffscreenPageLimit(TAB_PATHS.length - 1);
        // Only the visible page is resumed; the others stay at STARTED.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments));
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and the page listener then calls setCurrentTab with
                // the same position.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
        mPresenter.requestPermission();
        mPresenter.checkVersion();
    }

    /**
     * Results of requests the tabs start through this activity (the voice ad, the red-packet
     * reward) are handed on to the tabs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : mFragments) {
            // Only attached fragments receive the result, and each one receives every request
            // code, so a tab must ignore codes it did not start.
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void showVersionUpdateDialog(VersionEntity entity) {
        if (mVersionUpdateDialog == null) {
            mVersionUpdateDialog = new PublicVersionUpdateDialog(entity);
        } else {
            mVersionUpdateDialog.setVersionEntity(entity);
        }
        // The dialog is not shown again while already visible, but the new entity is still set on
        // it.
        if (!mVersionUpdateDialog.isVisible()) {
            mVersionUpdateDialog.show(getSupportFragmentManager(), "versionUpdateDialog");
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
