package com.soltefen.user.mvp.ui.fragment;

import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.BankAccount;

import java.util.List;

/**
 * Each row shows one payout account (type, real name, account), whether it is the selected one, and
 * a delete view that reports a child click.
 */
public class WithdrawalAccountAdapter extends BaseQuickAdapter<BankAccount, BaseViewHolder> {
    /**
     * -1 is the starting state and marks no row as selected.
     */
    private int mSelectedIndex = -1;

    public WithdrawalAccountAdapter(@Nullable List<BankAccount> data) {
        super(R.layout.item_withdrawal_account, data);
        addChildClickViewIds(R.id.iv_delete);
    }

    /**
     * -1 selects no row.
     */
    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        // Rebinds every row so both the old and the new selected buttons update.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BankAccount item) {
        // Any bank code other than exactly "ALIPAY", null included, gets the second label.
        helper.setText(R.id.tv_account_type, "ALIPAY".equals(item.getBankCode()) ? "支付宝" : "微信")
                .setText(R.id.tv_account_name, item.getUsername())
                .setText(R.id.tv_account, item.getAccount());
        RadioButton selected = helper.getView(R.id.rb_selected);
        selected.setChecked(getItemPosition(item) == mSelectedIndex);
    }
}
