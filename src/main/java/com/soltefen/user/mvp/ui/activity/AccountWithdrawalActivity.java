/*
 * Shows the withdrawable balance and the saved payout accounts, and runs withdrawals and account
 * deletions through the presenter. initData sets up the account list and then asks the presenter
 * to load. The presenter sends the result back through setAccountWithdrawalInfo, which caches it
 * and refills the adapter. A withdrawal needs that cached info, a non-empty list, a tapped account
 * and a positive real amount, and a password popup comes before the presenter call. Delete or
 * withdrawal success, a failed-load retry and an OK result from the add-account screen each call
 * requestDatas, so the screen reloads from the presenter instead of being edited in place.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.AccountWithdrawalComponentBuilder;
import com.soltefen.user.mvp.contract.WithdrawalContract;
import com.soltefen.user.mvp.model.entity.BankAccount;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;
import com.soltefen.user.mvp.presenter.AccountWithdrawalPresenter;
import com.soltefen.user.mvp.ui.fragment.WithdrawalAccountAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.popup.PaymentPasswordPopup;

/**
 * Description:账户提现
 */
public class AccountWithdrawalActivity extends BaseActivity<AccountWithdrawalPresenter> implements WithdrawalContract.WithdrawalView {

    /**
     * Set to this activity in initData, before initRecyclerView uses it for the layout manager and
     * the click handlers use it to open screens.
     */
    private Activity mContext;
    @BindView(R2.id.tv_withdrawal_coin)
    TextView tvWithdrawalCoin;
    @BindView(R2.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R2.id.tv_subscription_ratio)
    TextView tvSubscriptionRatio;
    @BindView(R2.id.rv_withdrawal_type)
    RecyclerView rvWithdrawalType;
    @BindView(R2.id.tv_withdrawal_tip)
    TextView tvWithdrawalTip;

    /**
     * Filled by the injection in setupActivityComponent, which must run before initData because
     * initRecyclerView dereferences it at once.
     */
    @Inject
    WithdrawalAccountAdapter mWithdrawalAccountAdapter;

    /**
     * Null until the presenter's first successful load. The submit button and the add menu item
     * treat null as a failed load: they show a message and request the data again.
     */
    private WithdrawalInfo mAccountWithdrawalInfo;
    private PaymentPasswordPopup mPaymentPasswordPopup;
    /**
     * The row the user last tapped. It stays null until a tap and is reset after a delete, and
     * submitting is refused while it is null.
     */
    private BankAccount mCurrentWithdrawalAccount;

    private ProgressDialog mProgresDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component with the app-wide component and this activity, then
        // injects, which fills the @Inject adapter field.
        AccountWithdrawalComponentBuilder.builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_withdrawal;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        // The list is attached to its adapter before the load starts, so setNewData has a bound
        // RecyclerView when the result arrives.
        initRecyclerView();
        mPresenter.initDatas();
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(rvWithdrawalType, new LinearLayoutManager(mContext));

        rvWithdrawalType.setAdapter(mWithdrawalAccountAdapter);
        mWithdrawalAccountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the tapped account for the submit path and passes the same position to the
                // adapter as the highlighted row.
                mCurrentWithdrawalAccount = (BankAccount) adapter.getItem(position);
                mWithdrawalAccountAdapter.setSelectedIndex(position);
            }
        });

        mWithdrawalAccountAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child view click that the adapter reports on a row opens the delete
                // confirmation for that row's account id.
                BankAccount account = (BankAccount) adapter.getItem(position);
                showDelWithdrawalAccountDialog(account.getId());
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure: loaded info, then at least one
     * account, then a selected account, then a positive real amount.
     */
    @OnClick(R2.id.btn_submit)
    public void onViewClicked() {
        if (mAccountWithdrawalInfo == null) {
            showMessage("加载失败，请重试！！");
            mPresenter.requestDatas();
            return;
        }
        List<BankAccount> list = mWithdrawalAccountAdapter.getData();
        // With no accounts, the add screen opens with the two status flags from the cached info,
        // and its OK result comes back through onActivityResult.
        if (list == null || list.size() == 0) {
            showMessage("请添加提现账号！！");
            AddWithdrawalModeActivity.start(mContext,
                    mAccountWithdrawalInfo.getWithWeChatStatus(), mAccountWithdrawalInfo.getWithAlipayStatus());
            return;
        }
        if (mCurrentWithdrawalAccount == null) {
            showMessage("请选择一个提现账号！！");
            return;
        }
        // For example, a real amount of 0.0 or below shows the balance message and no popup opens.
        if (mAccountWithdrawalInfo.getRealMoney() <= 0) {
            showMessage("余额不足！！");
            return;
        }
        //显示支付弹框
        showPaymentPasswordPopup(findViewById(R.id.btn_submit), mAccountWithdrawalInfo.getRealMoney());

    }

    /**
     * A new popup is built on each call. realMoney is only handed to the popup. On confirm, the
     * presenter gets the selected account id, the cached balance and the typed password, after the
     * popup is dismissed.
     */
    private void showPaymentPasswordPopup(View view, final float realMoney) {
        mPaymentPasswordPopup = new PaymentPasswordPopup(mContext, "提示",
                "请输入您的二级密码", realMoney, new PaymentPasswordPopup.ConfirmListener() {
            @Override
            public void onConfirm(PopupWindow popupWindow, String password) {
                popupWindow.dismiss();
                mPresenter.submitAccountWithdrawal(mCurrentWithdrawalAccount.getId(), mAccountWithdrawalInfo.getBalance(), password);
            }
        });
        mPaymentPasswordPopup.show(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_withdrawal_account, menu);
        // Returning true makes the inflated menu, including the add-account item, appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The add item opens the add screen only when info is loaded, and otherwise retries the
        // load. Home acts as back. Every item returns true, including unknown ones.
        int itemId = item.getItemId();
        if (itemId == R.id.item_add_withdrawal_account) {
            if (mAccountWithdrawalInfo != null) {
                AddWithdrawalModeActivity.start(mContext, mAccountWithdrawalInfo.getWithWeChatStatus(), mAccountWithdrawalInfo.getWithAlipayStatus());
            } else {
                showMessage("加载失败，请重试！！");
                mPresenter.requestDatas();
            }
        } else if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void setAccountWithdrawalInfo(WithdrawalInfo withdrawalInfo) {
        // The info is cached before the views are filled, so later clicks see the same data that
        // is shown. The account list is then replaced as a whole.
        this.mAccountWithdrawalInfo = withdrawalInfo;
        //设置
        tvWithdrawalCoin.setText(String.valueOf(withdrawalInfo.getBalance()));
        tvRealMoney.setText(String.valueOf(withdrawalInfo.getRealMoney()));
        // %s formats the ratio with its own string form, whatever type the getter returns.
        tvSubscriptionRatio.setText(String.format("当前提现比例：%s", withdrawalInfo.getSubscriptionRatio()));
        tvWithdrawalTip.setText(withdrawalInfo.getRemark());

        mWithdrawalAccountAdapter.setNewData(withdrawalInfo.getWithdrawalAccountList());
    }

    /**
     * After a delete, no account stays selected and the whole screen is reloaded from the presenter
     * rather than updated locally.
     */
    @Override
    public void delWithdrawalAccountSuccessfully() {
        mCurrentWithdrawalAccount = null;
        mWithdrawalAccountAdapter.setSelectedIndex(-1);
        //刷新数据
        mPresenter.requestDatas();
    }

    /**
     * Reloads after a withdrawal so that the balance and real amount shown come from the server
     * again.
     */
    @Override
    public void submitWithdrawalSuccessfully() {
        //刷新数据
        mPresenter.requestDatas();
    }

    /**
     * The id is captured in a final parameter for the listener. Only the positive button calls the
     * presenter, and both buttons dismiss the dialog first.
     */
    private void showDelWithdrawalAccountDialog(final long id) {
        PublicConfirmDialog confirmDialog = new PublicConfirmDialog();
        confirmDialog.setContent("是否删除该提现账号？")
                .setPositiveButton("确认", new PublicConfirmDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog, View view) {
                        dialog.dismiss();
                        mPresenter.delAccountWithdrawal(id);
                    }
                })
                .setNegtiveButton("取消", new PublicConfirmDialog.ButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .show(getSupportFragmentManager(), "DelWithdrawalAccountDialog");
    }

    /**
     * 加载进度
     *
     * @param show true：显示   false:隐藏
     */
    private void showProgress(boolean show) {
        // The dialog is created once, on first use, and reused for every later show or hide.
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

    /**
     * 弹框显示进度
     */
    @Override
    public void showLoading() {
        showProgress(true);
    }

    /**
     * 弹框关闭进度
     */
    @Override
    public void hideLoading() {
        showProgress(false);
    }

    /**
     * 显示提示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped without showing a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * 跳转
     */
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here before any activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored. requestCode is not checked, so an OK result from
        // any started screen reloads the data, including the add screen started with code 1.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        //刷新数据
        mPresenter.requestDatas();
    }
}
