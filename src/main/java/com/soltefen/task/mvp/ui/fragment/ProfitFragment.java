/*
 * Shows the fragment_profit layout with an injected ProfitPresenter and shows messages as
 * snackbars; its loading, data and close callbacks have empty bodies.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.task.R;
import com.soltefen.task.di.component.ProfitComponentBuilder;
import com.soltefen.task.mvp.contract.ProfitContract;
import com.soltefen.task.mvp.presenter.ProfitPresenter;

/**
 * Looked up through ARouter by the path /task/ProfitFragment.
 */
@Route(path = "/task/ProfitFragment")
public class ProfitFragment extends BaseFragment<ProfitPresenter> implements ProfitContract.ProfitView {
    public static ProfitFragment newInstance() {
        return new ProfitFragment();
    }

    //------------------------------生命周期-Start------------------------------
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this fragment's
        // fields.
        ProfitComponentBuilder.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container, since the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_profit, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws before ArmsUtils is asked to start it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
    //------------------------------生命周期-End------------------------------

}
