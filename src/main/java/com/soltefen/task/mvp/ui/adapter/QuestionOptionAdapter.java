/*
 * Binds each option string into a row of the layout given by the caller, writing the text into
 * tv_option and giving that view the task_option_bg background; the fragment swaps the rows
 * through setNewData.
 */
package com.soltefen.task.mvp.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltefen.task.R;

import java.util.List;

public class QuestionOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QuestionOptionAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_option, item);
        holder.setBackgroundResource(R.id.tv_option, R.mipmap.task_option_bg);
    }
}
