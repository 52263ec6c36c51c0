/*
 * Shows a pull-to-refresh, paged list in one of two modes chosen by intent extras: a top-level
 * list keyed by a type value, or a nested list for a single user id. initData reads the extras,
 * sets the title, wires the refresh layout and recycler view, and then hands type and user id to
 * the presenter once. Later gestures pass the presenter only a refresh flag. The presenter answers
 * through finishRefresh, finishLoadMore, showEmptyView and the loading and message calls. Tapping
 * a row in the top-level mode opens this same screen for that row's user id.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.DaggerSubordinateListComponent;
import com.soltefen.user.mvp.contract.RecordListContract;
import com.soltefen.user.mvp.model.entity.SubordinateInfo;
import com.soltefen.user.mvp.presenter.SubordinateListPresenter;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;

public class SubordinateListActivity extends BaseActivity<SubordinateListPresenter> implements RecordListContract.RecordListView, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    private Context mContext;
    private View mEmptyView;
    private ProgressDialog mProgresDialog;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    SubordinateListAdapter mAdapter;

    /**
     * Read as 0 when the screen was started by user id. A value of 1 picks the total-invite title
     * and hides the recruitment-reward header line.
     */
    private int mType;
    /**
     * Nonzero only when the screen was opened through start(Context, long). It marks the nested
     * mode, which changes the title and turns off row taps.
     */
    private long mUserId;

    /**
     * Starts the top-level mode; no userId extra is put, so initData leaves mUserId at 0.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SubordinateListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts the nested mode; no type extra is put, so mType reads back as 0 and the
     * recruitment-reward line stays visible.
     */
    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, SubordinateListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the component from the app component and this view, then injects mAdapter, which
     * stays null until this runs.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSubordinateListComponent //如找不到该类,请编译一下项目
                .builder()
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
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mType = bundle.getInt("type", 0);
            mUserId = bundle.getLong("userId", 0);
        }

        if (mType == 1) {
            setTitle(R.string.user_total_invite_recode);
        } else {
            setTitle(R.string.user_invite_recode);
            // A nonzero user id replaces the resource title with a literal one, e.g. type 0 with
            // userId 42 ends with the literal title.
            if (mUserId != 0) {
                setTitle("下级邀请记录");
            }
        }

        initRefreshLayout();
        initRecyclerView();
        // Called after the list is set up. This is the only place type and user id reach the
        // presenter, since requestDatas takes just a flag.
        mPresenter.initDatas(mType, mUserId);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecyclerView() {
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the top-level list drills down; a nested list (mUserId nonzero) ignores
                // taps, so this listener nests at most one level deep.
                if (0 == mUserId) {
                    SubordinateInfo item = (SubordinateInfo) baseQuickAdapter.getItem(position);
                    SubordinateListActivity.start(mContext, item.getUserId());
                }
            }
        });

        mAdapter.setType(mType);
        recyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(createHeaderView());
    }

    private View createHeaderView(){
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_subordinate, null, false);
        // The recruitment-reward line shows only for type 0, which includes every nested list,
        // since those carry no type extra.
        headerView.findViewById(R.id.tv_recruitment_reward).setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
        return headerView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down passes true and onLoadMore passes false; that flag is all the presenter
        // receives per request.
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
        // The null check skips the call once unbinding has cleared refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmptyView() {
        // Inflated on first use and then reused, so repeated empty results set the same view.
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.public_empty_page, null, false);
        }
        mAdapter.setEmptyView(mEmptyView);
    }


    private void showProgress(boolean show) {
        // Created and titled once, then shown or dismissed on each call.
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
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here, before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
