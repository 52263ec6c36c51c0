/*
 * Binds each balance record to a list row, showing the signed change between the balances before
 * and after, the balance afterwards, the creation time and the remark.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.BalanceRecord;

import java.util.List;

public class BalanceRecordAdapter extends BaseQuickAdapter<BalanceRecord, BaseViewHolder> {

    public BalanceRecordAdapter(@Nullable List<BalanceRecord> data) {
        super(R.layout.item_balance_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceRecord item) {
        // The change is the balance after minus the balance before. Only positive values get an
        // explicit plus sign, because negatives already carry a minus: 100 to 130 shows "+30", 100
        // to 80 shows "-20", and equal balances show "0".
        int variableMoney = item.getAfterBalance() - item.getBeforeBalance();
        helper.setText(R.id.tv_change_balance, variableMoney > 0 ? String.format("+%d", variableMoney) : String.valueOf(variableMoney))
                .setText(R.id.tv_balance, String.format("当前余额：%d", item.getAfterBalance()))
                .setText(R.id.tv_create_time, item.getCreateTime())
                .setText(R.id.tv_remark, item.getRemark());
    }
}
