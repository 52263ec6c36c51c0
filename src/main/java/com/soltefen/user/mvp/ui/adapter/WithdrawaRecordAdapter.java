/*
 * Binds each withdrawal record to a row and maps its status string to a label and a text colour.
 * The row shows the paid amount with two decimals, the coins withdrawn, the time and the remark,
 * and the remark is visible only for rejected records.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.WithdrawalRecord;

import java.util.List;

public class WithdrawaRecordAdapter extends BaseQuickAdapter<WithdrawalRecord, BaseViewHolder> {
    public WithdrawaRecordAdapter(@Nullable List<WithdrawalRecord> data) {
        super(R.layout.item_withdrawa_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecord item) {
        // The status must not be null, because the remark visibility and every branch below call
        // equals on it.
        String status = item.getStatus();
        // The money is printed with two decimals and a leading plus, so 1.5 becomes "+1.50".
        helper.setText(R.id.tv_real_money, String.format("+%.2f", item.getRealMoney()))
                .setText(R.id.tv_withdrawal_coin, String.format("提现金币：%d", item.getBalance()))
                .setText(R.id.tv_create_time, item.getCreateTime())
                .setText(R.id.tv_remark, item.getRemark())
                .setGone(R.id.tv_remark, !status.equals("rejected"));
        // The known statuses are "successed", "rejected", "created" and "dkz". Any other value
        // falls through to the red unknown label. Colours are resolved through the adapter's
        // context each time a row is bound.
        if (status.equals("successed")) {
            helper.setText(R.id.tv_status, "已通过")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.public_text_green));
        } else if (status.equals("rejected")) {
            helper.setText(R.id.tv_status, "已拒绝")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.public_text_red));
        } else if (status.equals("created")) {
            helper.setText(R.id.tv_status, "申请中")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.public_common_text));
        } else if (status.equals("dkz")) {
            helper.setText(R.id.tv_status, "打款中")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.public_common_text));
        } else {
            helper.setText(R.id.tv_status, "未知")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.public_text_red));
        }
    }
}
