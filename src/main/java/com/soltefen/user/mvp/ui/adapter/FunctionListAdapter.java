/*
 * Binds each function entry to a grid cell, setting the cell's icon from the entry's image
 * resource and its title. Clicks are handled by whatever listener is registered on the adapter.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.FunctionItem;

import java.util.List;

public class FunctionListAdapter extends BaseQuickAdapter<FunctionItem, BaseViewHolder> {
    public FunctionListAdapter(@Nullable List<FunctionItem> data) {
        super(R.layout.item_function, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionItem item) {
        helper.setImageResource(R.id.iv_icon, item.getImgResId())
                .setText(R.id.tv_title, item.getTitle());
    }
}
