/*
 * Lists area names as checkable text rows and checks the row whose adapter position equals the
 * selected index.
 */
package me.jessyan.armscomponent.commonres.adapter;

import android.widget.Checkable;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.entity.AreaBean;

public class CityAreaAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {

    /**
     * Index 0 checks the first row by default; a value outside the data checks no row.
     */
    private int mSelectedIndex = 0;

    public CityAreaAdapter(@Nullable List<AreaBean> data) {
        super(R.layout.public_select_item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaBean item) {
        int position = holder.getAdapterPosition();
        holder.setText(R.id.tv_content, item.getName());
        ((Checkable) holder.getView(R.id.tv_content)).setChecked(position == mSelectedIndex);
    }

    /**
     * notifyDataSetChanged rebinds all rows, so only the row at the new index stays checked.
     */
    public void setSelectedIndex(int mSelectedIndex) {
        this.mSelectedIndex = mSelectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }
}
