/*
 * Shows strings as checkable grid cells and checks the cell at the selected index.
 */
package me.jessyan.armscomponent.commonres.adapter;

import android.widget.Checkable;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;

public class StringGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at -1, so no cell is checked until setSelectedIndex is called.
     */
    private int mSelectedIndex = -1;

    public StringGridAdapter(@Nullable List<String> data) {
        super(R.layout.public_item_grid_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        int position = holder.getAdapterPosition();
        holder.setText(R.id.tv_content, item);
        ((Checkable) holder.getView(R.id.tv_content)).setChecked(position == mSelectedIndex);
    }

    public void setSelectedIndex(int mSelectedIndex) {
        this.mSelectedIndex = mSelectedIndex;
        // Rebinds all cells, so the previously checked cell is cleared.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        // Returns -1 while nothing has been selected.
        return mSelectedIndex;
    }
}
