/*
 * Shows selected media paths as a grid, followed by one extra add cell while fewer than nine are
 * selected. getItemCount appends the add cell, and getItemViewType marks the position just past
 * the data as TYPE_ADD. getItem returns null there. convert then draws either the add icon or a
 * thumbnail with delete and play markers. Recycled cells have their image load cleared through the
 * app's shared image loader.
 */
package me.jessyan.armscomponent.commonres.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.utils.MediaImageLoader;
import me.jessyan.armscomponent.commonsdk.image.config.ImageConfigBuilder;
import me.jessyan.armscomponent.commonsdk.utils.MediaUtils;

import java.util.List;

public class AddMediaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static final int TYPE_ADD = 0;
    public static final int TYPE_PICTURE = 1;
    /**
     * Once the data holds this many paths, the add cell is no longer counted.
     */
    public static final int MAX_SELECTABLE = 9;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public AddMediaAdapter(@Nullable List<String> data) {
        super(R.layout.item_media, data);
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(Utils.getApp());
        mImageLoader = mAppComponent.imageLoader();
        // Registers the delete icon for child clicks, so the host's child click listener receives
        // taps on it.
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (getItemViewType(helper.getAdapterPosition()) == TYPE_ADD) {
            ImageView imageView = helper.getView(R.id.imageView);
            imageView.setImageResource(R.mipmap.ic_select_picture);
            helper.setVisible(R.id.iv_del, false);
        } else {
            ImageView imageView = helper.getView(R.id.imageView);
            MediaImageLoader.load(getContext(), item, imageView);
            // The play marker shows only for paths that MediaUtils reports as video.
            helper.setVisible(R.id.iv_play, MediaUtils.isVideoType(item));
            helper.setVisible(R.id.iv_del, true);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.getView(R.id.imageView);
        // Asks the image loader to clear the request tied to this ImageView before the holder is
        // reused.
        mImageLoader.clear(mAppComponent.application(), ImageConfigBuilder.builder().imageViews(new ImageView[]{imageView}).build());
    }

    @Override
    public String getItem(int position) {
        // The add cell is bound with no item (BRVAH 3's getItem throws past the data).
        return getItemOrNull(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits at position data.size(). With nine or more paths, getItemCount never
        // reaches that position, so no cell gets TYPE_ADD. Example: 3 paths give 4 cells, and
        // position 3 is the add cell.
        return isShowAddItem(position) ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        //未满9张时多显示一个添加项
        if (getData().size() < MAX_SELECTABLE) {
            return getData().size() + 1;
        } else {
            return getData().size();
        }
    }

    private boolean isShowAddItem(int position) {
        int size = getData().size() == 0 ? 0 : getData().size();
        return position == size;
    }
}
