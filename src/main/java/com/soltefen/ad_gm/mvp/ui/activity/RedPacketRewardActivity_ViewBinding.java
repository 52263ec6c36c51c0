/*
 * Binds the views of RedPacketRewardActivity to that activity's fields and sends clicks on two
 * buttons to its onViewClicked method. The constructor looks up four views in source and stores
 * them on target. It also wires the close button and the red-packet video button through
 * debouncing listeners, so rapid repeated taps are dropped. unbind reverses this: it nulls the
 * fields and detaches both listeners, and it can run only once.
 */
package com.soltefen.ad_gm.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.ad_gm.R;

public class RedPacketRewardActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so null here marks the bindings as already
     * released.
     */
    private RedPacketRewardActivity target;

    private View viewIbtnClose;
    private View viewBtnRedpacketVideo;

    @UiThread
    public RedPacketRewardActivity_ViewBinding(final RedPacketRewardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.ivRewardLight = Utils.findRequiredViewAsType(source, R.id.iv_reward_light, "field 'ivRewardLight'",
                ImageView.class);
        target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
        target.tvMaxRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_max_reward_coin, "field " +
                "'tvMaxRewardCoin'", TextView.class);
        target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'",
                FrameLayout.class);
        // Both clickable views go to the same onViewClicked, so the target must tell them apart by
        // the clicked view's id.
        view = Utils.findRequiredView(source, R.id.ibtn_close, "method 'onViewClicked'");
        viewIbtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_redpacket_video, "method 'onViewClicked'");
        viewBtnRedpacketVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketRewardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind call hits the check above instead of
        // touching the views again.
        this.target = null;

        target.ivRewardLight = null;
        target.ivCoin = null;
        target.tvMaxRewardCoin = null;
        target.mBannerContainer = null;

        // Listeners are removed because each one holds a reference to target.
        viewIbtnClose.setOnClickListener(null);
        viewIbtnClose = null;
        viewBtnRedpacketVideo.setOnClickListener(null);
        viewBtnRedpacketVideo = null;
    }
}
