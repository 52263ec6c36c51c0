/*
 * Shows age limits as radio buttons and checks the one equal to the value given to setLessThanAge.
 * The value 0 is labelled as the all option, and any other value as at most that age.
 */
package me.jessyan.armscomponent.commonres.adapter;

import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;

public class LessthanAgeListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Defaults to 0, so the all entry starts checked if the list contains 0.
     */
    private int mLessThanAge;

    public LessthanAgeListAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_tag_radio, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        RadioButton radioButton = helper.getView(R.id.radioButton);

        if (item == 0) {
            radioButton.setText("全部");
        } else {
            // Example: an item of 12 is labelled ≤12.
            radioButton.setText(String.format("≤%d", item));
        }

        // item is unboxed and compared by value with the stored limit.
        radioButton.setChecked(item == mLessThanAge);
    }

    public void setLessThanAge(int lessThanAge) {
        mLessThanAge = lessThanAge;
        notifyDataSetChanged();
    }
}
