/*
 * Shows a paged list of balance records with pull-to-refresh and load-more, driven by the injected
 * presenter through the refresh-list view contract. initData wires the refresh listeners and the
 * recycler view before it asks the presenter for data, so the adapter is already attached when
 * results arrive. Refresh gestures call requestDatas(true) and load-more gestures call
 * requestDatas(false). The presenter answers through finishRefresh, finishLoadMore, showEmptyView
 * and the loading callbacks. The progress dialog and the empty view are each created on first use
 * and then reused.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.BalanceRecordComponent;
import com.soltefen.user.mvp.contract.RefreshListContract;
import com.soltefen.user.mvp.presenter.BalanceRecordPresenter;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;

public class BalanceRecordActivity extends BaseActivity<BalanceRecordPresenter> implements RefreshListContract.RefreshListView,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Filled by inject(this) in setupActivityComponent, and initRecyclerView sets a listener on
     * it, so it must be injected before initData runs.
     */
    @Inject
    BalanceRecordAdapter mAdapter;

    /**
     * Holds this activity for the resource lookups and inflation done in the helpers below.
     */
    private Context mContext;

    private ProgressDialog mProgresDialog;
    private View mEmptyView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BalanceRecordComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_activity_list_white;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        initRefreshLayout();
        initRecyclerView();
        // Runs last so the presenter's first results land in an adapter that is already set on the
        // list.
        mPresenter.initDatas();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecyclerView() {
        Resources resources = mContext.getResources();
        // The dimen resource is already in dp, so its pixel size is the gap.
        int decorationSize = resources.getDimensionPixelSize(R.dimen.public_dp_4);
        recyclerView.addItemDecoration(new SpaceItemDecoration(decorationSize, 0));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        // ArmsUtils applies the layout manager here, and the adapter is set afterwards.
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);
        // 点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true marks a refresh request, as opposed to the load-more in onLoadMore; finishRefresh
        // below is the callback that stops the refresh header.
        mPresenter.requestDatas(true);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false marks a load-more request; finishLoadMore is the matching callback that stops the
        // footer.
        mPresenter.requestDatas(false);
    }

    @Override
    public void finishLoadMore() {
        // Skips the call when the bound layout is null, so a late callback does nothing instead of
        // throwing.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmptyView() {
        // Inflated once with no parent and kept, so repeated empty results reuse the same view
        // instead of inflating a new layout each time.
        if(mEmptyView == null){
            mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.public_empty_page, null, false);
        }
        mAdapter.setEmptyView(mEmptyView);
    }

    /**
     * Creates the dialog on first use and then shows or dismisses that one instance; hideLoading
     * before any showLoading still creates a dialog just to dismiss it.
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
        // Empty or null messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
