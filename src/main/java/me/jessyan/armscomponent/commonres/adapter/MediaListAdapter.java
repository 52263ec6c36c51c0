/*
 * Shows media paths as thumbnails and marks videos with a play icon. Each cell's image load is
 * cleared through the app component's shared image loader when the cell is recycled. Unlike
 * AddMediaAdapter, it has no add cell and no delete marker.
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

import java.util.List;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.utils.MediaImageLoader;
import me.jessyan.armscomponent.commonsdk.image.config.ImageConfigBuilder;
import me.jessyan.armscomponent.commonsdk.utils.MediaUtils;

public class MediaListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public MediaListAdapter(@Nullable List<String> data) {
        super(R.layout.item_media, data);
        // The app component comes from the application context, so building the adapter needs no
        // Activity.
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(Utils.getApp());
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.imageView);
        MediaImageLoader.load(getContext(), item, imageView);
        // The play icon is set on every bind, because a recycled holder may still show it from an
        // earlier video row.
        helper.setVisible(R.id.iv_play, MediaUtils.isVideoType(item));
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.getView(R.id.imageView);
        // The clear config names only this holder's ImageView, so the request is scoped to the
        // view being recycled.
        mImageLoader.clear(mAppComponent.application(), ImageConfigBuilder.builder().imageViews(new ImageView[]{imageView}).build());
    }
}
