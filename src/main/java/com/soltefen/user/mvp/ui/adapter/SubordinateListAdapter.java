/*
 * Binds each subordinate's record to a row: the game name, the phone number, and the total and
 * today figures for answer reward and commission, each printed as a whole number. A type set
 * through setType decides whether the row also shows a recruitment reward.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.SubordinateInfo;

import java.util.List;

public class SubordinateListAdapter extends BaseQuickAdapter<SubordinateInfo, BaseViewHolder> {
    /**
     * The row mode defaults to 0, so the recruitment reward is shown until setType stores another
     * value. setType only stores the value, so rows already bound keep their old state until they
     * are bound again.
     */
    private int mType;

    public SubordinateListAdapter(@Nullable List<SubordinateInfo> data) {
        super(R.layout.item_subordinate, data);
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubordinateInfo item) {
        // setGone hides the view when its condition is true. The recruitment reward view is
        // therefore visible when the type is 0 and gone for any other type.
        helper.setGone(R.id.tv_recruitment_reward, mType != 0);
        if (mType == 0) {
            // The text is set only in mode 0, because in every other mode the view is hidden
            // anyway.
            helper.setText(R.id.tv_recruitment_reward, String.format("%d", item.getRecruitmentReward()));
        }

        helper.setText(R.id.tv_game_name, item.getGameName())
                .setText(R.id.tv_phone_number, item.getPhoneNumber())
                .setText(R.id.tv_total_answer_reward, String.format("%d", item.getTotalAnswerReward()))
                .setText(R.id.tv_total_commission, String.format("%d", item.getTotalCommission()))
                .setText(R.id.tv_today_answer_reward, String.format("%d", item.getTodayAnswerReward()))
                .setText(R.id.tv_today_commission, String.format("%d", item.getTodayCommission()));
    }
}
