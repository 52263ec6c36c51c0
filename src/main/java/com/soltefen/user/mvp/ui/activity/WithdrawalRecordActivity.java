/*
 * Shows a pull-to-refresh, paged list backed by the injected WithdrawaRecordAdapter, and takes
 * nothing from its intent. initData wires the refresh layout and recycler view, then asks the
 * presenter to start loading. Pull-down and load-more gestures call requestDatas with true and
 * false respectively. The presenter answers through finishRefresh, finishLoadMore, showEmptyView,
 * the loading calls and showMessage.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.soltefen.user.di.component.DaggerWithdrawalRecordComponent;
import com.soltefen.user.mvp.contract.EmptyListContract;
import com.soltefen.user.mvp.presenter.WithdrawalRecordPresenter;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;

public class WithdrawalRecordActivity extends BaseActivity<WithdrawalRecordPresenter>  implements EmptyListContract.EmptyListView, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    private Context mContext;
    private View mEmptyView;
    private ProgressDialog mProgresDialog;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    WithdrawaRecordAdapter mAdapter;


    /**
     * Injects mAdapter through a component built from the app component and this view; mAdapter is
     * null until then.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawalRecordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Uses the same layout as SubordinateListActivity. It must hold the refreshLayout and
        // recyclerView ids that the bound fields expect.
        return R.layout.public_activity_list_white;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        initRefreshLayout();
        initRecyclerView();
        // Starts loading only after both listeners and the adapter are in place.
        mPresenter.initDatas();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecyclerView() {
        // The gap is the pixel size of public_dp_4.
        int space  = mContext.getResources().getDimensionPixelSize(R.dimen.public_dp_4);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space,0));
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

            }
        });
        // Attached after the click listener is set, so taps are routed from the first bind.
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down passes true and onLoadMore below passes false; that flag is all the
        // presenter receives.
        mPresenter.requestDatas(true);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestDatas(false);
    }

    @Override
    public void finishLoadMore() {
        // Does nothing if refreshLayout is null.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmptyView() {
        // The empty view is inflated once and reused on later empty results.
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.public_empty_page, null, false);
        }
        mAdapter.setEmptyView(mEmptyView);
    }


    private void showProgress(boolean show) {
        // The dialog is built and titled on first use; later calls only show or dismiss it.
        if (mProgresDialog == null) {
            mProgresDialog = new ProgressDialog(this);
            mProgresDialog.setTitle(R.string.public_loading);
        }
        if (show) {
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
        // Null or empty text is dropped without a toast.
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before ArmsUtils tries to start it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

}
