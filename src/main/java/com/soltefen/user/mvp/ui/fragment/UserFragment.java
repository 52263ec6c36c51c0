/*
 * Shows the logged-in user's profile page: balance, earnings counters, invite code, operator and
 * inviter. Below these sit a three-column grid of function entries and several click targets that
 * open other screens. setupFragmentComponent injects the presenter. initData then wires
 * pull-to-refresh and fills the grid with three fixed entries, and a pull-down asks the presenter
 * for data. The contract callbacks update the page: setUserCenterInfo stores the info, fills the
 * views and adds or removes optional grid entries; finishRefresh stops the spinner; the loading
 * and message callbacks show a progress dialog or a toast. Several click actions do nothing until
 * an info object has been stored.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.UserComponent;
import com.soltefen.user.mvp.contract.UserCenterContract;
import com.soltefen.user.mvp.model.entity.FunctionItem;
import com.soltefen.user.mvp.model.entity.UserInfo;
import com.soltefen.user.mvp.presenter.UserPresenter;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;
import com.soltefen.user.mvp.ui.activity.SetOperatorActivity;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;
import com.soltefen.user.mvp.ui.adapter.FunctionListAdapter;
import com.soltefen.user.mvp.ui.view.dialog.JoinQqGroupDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonres.view2.DownloadUtils;
import me.jessyan.armscomponent.commonres.view2.ImageLoader;
import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;
import me.jessyan.armscomponent.commonsdk.utils.NavigationUtils;

/**
 * Registered under this route path, so the router can look it up by path instead of by class.
 */
@Route(path = "/user/MyFragment")
public class UserFragment extends BaseFragment<UserPresenter> implements UserCenterContract.UserCenterView, OnRefreshListener {

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_level)
    TextView tvLevel;
    @BindView(R2.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_guessed_qty)
    TextView tvGuessedQty;
    @BindView(R2.id.tv_guessed_reward)
    TextView tvGuessedReward;
    @BindView(R2.id.tv_total_reward)
    TextView tvTotalReward;
    @BindView(R2.id.tv_invite_number)
    TextView tvInviteNumber;
    @BindView(R2.id.tv_today_reward)
    TextView tvTodayReward;
    @BindView(R2.id.tv_total_commission)
    TextView tvTotalCommission;
    @BindView(R2.id.tv_my_invite_code)
    TextView tvMyInviteCode;
    @BindView(R2.id.tv_copy_invitation_code)
    TextView tvCopyInvitationCode;
    @BindView(R2.id.tv_immediate_withdrawal)
    TextView tvImmediateWithdrawal;
    @BindView(R2.id.tv_my_operatpr)
    TextView tvMyOperatpr;
    @BindView(R2.id.tv_my_inviter)
    TextView tvMyInviter;
    @BindView(R2.id.rv_functon)
    RecyclerView rvFunction;


    /**
     * Created once in initRecyclerView and given the edited list through setList whenever new user
     * info arrives.
     */
    private FunctionListAdapter mFunctionListAdapter;
    /**
     * Backing list of the grid, edited in place by setUserCenterInfo. The click handler recognises
     * an entry by its image resource, so each entry's resource must differ from the others.
     */
    private List<FunctionItem> mFunctionList = new ArrayList<>();
    /**
     * Last user info received, null until setUserCenterInfo runs. While it is null, the clicks
     * that need the phone number, invite code or operator are ignored.
     */
    private UserInfo mUserCenterInfo;
    /**
     * Created on the first showProgress call and reused after that.
     */
    private ProgressDialog mProgresDialog;
    /**
     * One update dialog is kept and reused across version checks, so repeated checks share a
     * single instance.
     */
    private PublicVersionUpdateDialog mVersionUpdateDialog;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and this view, then injects the
        // fields, including the presenter used by refresh and by the version check.
        UserComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        return inflater.inflate(R.layout.fragment_user2, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Neither step requests data, so the page content arrives only through a refresh.
        initRefreshLayout();
        initRecyclerView();
    }

    public void setData(@Nullable Object data) {

    }

    private void initRefreshLayout() {
        // Only pull-down is used; load-more is switched off.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerView() {
        // These are the three fixed entries. setUserCenterInfo later inserts optional entries
        // around them, but never at the end, so the version entry stays last.
        mFunctionList.add(new FunctionItem(R.mipmap.user_share, "邀请好友"));
        mFunctionList.add(new FunctionItem(R.mipmap.user_change_password, "修改登录密碼"));
        // The version name is read once here, so the label keeps this value for as long as the
        // list lives.
        mFunctionList.add(new FunctionItem(R.mipmap.user_app_version, "当前版本:" + AppUtils.getAppVersionName()));

        mFunctionListAdapter = new FunctionListAdapter(mFunctionList);
        // With three columns, the fixed entries fill one row and up to three optional entries fill
        // a second.
        ArmsUtils.configRecyclerView(rvFunction, new GridLayoutManager(mContext, 3));
        mFunctionListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries are told apart by image resource rather than by position, because
                // inserting optional entries shifts the positions.
                FunctionItem item = (FunctionItem) adapter.getItem(position);

                if (item.getImgResId() == R.mipmap.user_share) {
                    ArmsUtils.startActivity(InviteFriendsActivity.class);
                } else if (item.getImgResId() == R.mipmap.user_change_password) {
                    // Both password entries need the phone number from the user info, so they do
                    // nothing before the first info arrives.
                    if (mUserCenterInfo != null) {
                        ChangePasswordActivity.start(getActivity(), R.string.user_change_login_password, mUserCenterInfo.getPhoneNumber());
                    }
                } else if (item.getImgResId() == R.mipmap.user_app_version) {
                    // Asks the presenter for a version check; this entry opens no screen itself.
                    mPresenter.checkVersion();
                } else if (item.getImgResId() == R.mipmap.user_rev_exp_detail) {
                    ArmsUtils.startActivity(BalanceRecordActivity.class);
                } else if (item.getImgResId() == R.mipmap.user_set_pay_password) {
                    if (mUserCenterInfo != null) {
                        ChangePasswordActivity.start(getActivity(), R.string.user_change_pay_password, mUserCenterInfo.getPhoneNumber());
                    }
                } else if (item.getImgResId() == R.mipmap.user_total_app) {
                    // The summary entry opens the subordinate list with type 1, while the invite
                    // counter opens it with type 0.
                    SubordinateListActivity.start(getActivity(), 1);
                }
            }
        });
        rvFunction.setAdapter(mFunctionListAdapter);
    }

    /**
     * One handler serves six bound views and dispatches on the view id.
     */
    @OnClick({R2.id.tv_withdrawal_record, R2.id.tv_immediate_withdrawal, R2.id.tv_copy_invitation_code,
            R2.id.btn_quit_login, R2.id.tv_invite_number, R2.id.tv_set_my_operatpr})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_withdrawal_record) {
            ArmsUtils.startActivity(WithdrawalRecordActivity.class);
        } else if (id == R.id.tv_immediate_withdrawal) {
            // When the info names a QQ group, the join-group dialog is shown instead of
            // withdrawing. With no info yet, or an empty group, the withdrawal screen opens
            // directly.
            if (mUserCenterInfo != null && !TextUtils.isEmpty(mUserCenterInfo.getQqGroup())) {
                showJoinQqGroupDialog(mUserCenterInfo.getQqGroup());
            } else {
                ArmsUtils.startActivity(AccountWithdrawalActivity.class);
            }
        } else if (id == R.id.tv_copy_invitation_code) {
            if (mUserCenterInfo != null) {
                // Copies the invite code through the shared helper; ignored before the info
                // arrives.
                DownloadUtils.copyText(mContext, mUserCenterInfo.getInviteCode());
            }
        } else if (id == R.id.tv_invite_number) {
            SubordinateListActivity.start(getActivity(), 0);
        } else if (id == R.id.tv_set_my_operatpr) {
            if (mUserCenterInfo != null) {
                // Passes the stored operator value, which may be null or empty.
                SetOperatorActivity.start(getActivity(), mUserCenterInfo.getMyOperatpr());
            }
        } else if (id == R.id.btn_quit_login) {
            showSignOutDialog();
        }
    }

    private void showJoinQqGroupDialog(String qqGroup) {
        // A new dialog is created on each click; the tag names it in the child fragment manager.
        new JoinQqGroupDialog(qqGroup).show(getChildFragmentManager(), "JoinQqGroupDialog");
    }

    private void showSignOutDialog() {
        // Only the confirm button signs out; the cancel button just dismisses the dialog.
        new PublicConfirmDialog()
                .setContent("是否确认退出？")
                .setPositiveButton("确认", new PublicConfirmDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, View view) {
                        // The steps run in order: dismiss the dialog, remove the stored token from
                        // the "share_data" preferences, open the login route, and only then finish
                        // the host activity, so the login screen is started while the context is
                        // still live.
                        dialogFragment.dismiss();
                        SPUtils.getInstance("share_data").remove("token");
                        NavigationUtils.navigate(mContext, "/login/LoginActivity");
                        killMyself();
                    }
                })
                .setNegtiveButton("取消", new PublicConfirmDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialogFragment, View view) {
                        dialogFragment.dismiss();
                    }
                }).show(getChildFragmentManager(), "signOutDialog");
    }

    @Override
    public void showVersionUpdateDialog(VersionEntity versionEntity) {
        // The first call creates the dialog; later calls only swap in the new version data.
        if (mVersionUpdateDialog == null) {
            mVersionUpdateDialog = new PublicVersionUpdateDialog(versionEntity);
        } else {
            mVersionUpdateDialog.setVersionEntity(versionEntity);
        }
        // Skips show when the dialog is already added (shown, or still being shown), so repeated
        // checks don't stack dialogs.
        if (mVersionUpdateDialog != null && !mVersionUpdateDialog.isAdded()) {
            mVersionUpdateDialog.show(getChildFragmentManager(), "versionUpdateDialog");
        }
    }

    @Override
    public void setUserCenterInfo(UserInfo userCenterInfo) {
        mUserCenterInfo = userCenterInfo;
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the withdrawal status is 1.
        tvImmediateWithdrawal.setVisibility(userCenterInfo.getWithdrawalStatus() == 1 ? View.INVISIBLE : View.VISIBLE);

        tvNickname.setText(userCenterInfo.getNickname());
        tvLevel.setText(userCenterInfo.getLevel());
        ImageLoader.load(mContext, userCenterInfo.getAvatar(), ivAvatar);
        tvBalance.setText(String.valueOf(userCenterInfo.getBalance()));
        // Each counter prints its number on the first line and its label on the second, so a count
        // of 12 renders as "12" above the label.
        tvGuessedQty.setText(String.format("%d\n答题数量", userCenterInfo.getGuessedQty()));
        tvGuessedReward.setText(String.format("%d\n答题收益", userCenterInfo.getGuessedReward()));
        tvTotalReward.setText(String.format("%d\n累计收益", userCenterInfo.getTotalReward()));
        tvInviteNumber.setText(String.format("%d\n邀请人数", userCenterInfo.getInviteNumber()));
        tvTodayReward.setText(String.format("%d\n今日奖励", userCenterInfo.getTodayCommissionReward()));
        tvTotalCommission.setText(String.format("%d\n累计佣金", userCenterInfo.getTotalCommissionReward()));
        tvMyInviteCode.setText(userCenterInfo.getInviteCode());

        // An absent or empty operator shows a placeholder instead of a blank field.
        if (mUserCenterInfo.getMyOperatpr() == null || mUserCenterInfo.getMyOperatpr().isEmpty()) {
            tvMyOperatpr.setText("暂无");
        } else {
            tvMyOperatpr.setText(mUserCenterInfo.getMyOperatpr());
        }
        // Unlike the operator, the inviter is shown as it is, without a placeholder.
        tvMyInviter.setText(mUserCenterInfo.getMyInviter());

        // Optional entries are shown or hidden according to the status flags of the user info
        FunctionItem totalApp = new FunctionItem(R.mipmap.user_total_app, "汇总");
        // Each optional entry follows the same rule: flag 1 inserts it if it is absent, and any
        // other value removes it. Presence is decided by FunctionItem's equals, with the fresh
        // instances here being compared against entries added on earlier calls.
        if (mUserCenterInfo.getTotalAppStatus() == 1) {
            if (!mFunctionList.contains(totalApp)) {
                // Traced with all flags 1 on the first call: [invite, password, version] becomes
                // [summary, invite, password, version], then [summary, records, invite, password,
                // version], then [summary, records, invite, password, pay password, version].
                mFunctionList.add(0, totalApp);
            }
        } else {
            mFunctionList.remove(totalApp);
        }

        FunctionItem balanceRecord = new FunctionItem(R.mipmap.user_rev_exp_detail, "金币记录");
        if (mUserCenterInfo.getBalanceRecordStatus() == 1) {
            if (!mFunctionList.contains(balanceRecord)) {
                // Right after the total entry, or first without it.
                mFunctionList.add(mFunctionList.contains(totalApp) ? 1 : 0, balanceRecord);
            }
        } else {
            mFunctionList.remove(balanceRecord);
        }

        FunctionItem setPayPassword = new FunctionItem(R.mipmap.user_set_pay_password, "设置二级密码");
        if (mUserCenterInfo.getPayPasswordStatus() == 1) {
            if (!mFunctionList.contains(setPayPassword)) {
                // Inserted just before the last entry, the version entry, so it follows the login
                // password entry whichever optional entries are present.
                mFunctionList.add(mFunctionList.size() - 1, setPayPassword);
            }
        } else {
            mFunctionList.remove(setPayPassword);
        }

        // Hands the edited list to the adapter so the grid redraws with the current entries.
        mFunctionListAdapter.setList(mFunctionList);
    }

    @Override
    public void finishRefresh() {
        // The bound view can be null once the view is gone, so the call is skipped then.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Loads the page data; the spinner keeps running until finishRefresh is called.
        mPresenter.requestDatas();
    }

    private void showProgress(boolean show) {
        if (mProgresDialog == null) {
            mProgresDialog = new ProgressDialog(getContext());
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
        // Empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        // Finishes the host activity, not just this fragment. getActivity must return an activity
        // here, so the call only works while the fragment is attached.
        getActivity().finish();
    }

    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
