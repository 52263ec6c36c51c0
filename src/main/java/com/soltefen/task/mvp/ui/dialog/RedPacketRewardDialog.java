/*
 * Shows a full-screen, non-cancelable reward popup with the maximum coin reward, a rocking coin
 * and a spinning light. The reward comes from the constructor or setMaxRewardCoin and survives
 * recreation through onSaveInstanceState and the saved-state read in onCreateView. The close
 * button only dismisses; the video button dismisses and then hands the dialog to the
 * RewardVideoClickListener, if one was set.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soltefen.task.R;

public class RedPacketRewardDialog extends DialogFragment {

    public Context mContext;
    private TextView tvMaxRewardCoin;
    private int mMaxRewardCoin;
    private ImageView ivRewardCoin;
    private ImageView ivRewardLight;
    private RewardVideoClickListener mOnRewardVideoClickListener;
    /**
     * Points at this dialog so the anonymous click listeners can dismiss it and pass it on.
     */
    private DialogFragment mDialog;
    private ViewGroup mBannerContainer;

    /** Used when the system recreates the dialog; the reward comes back from its saved state. */
    public RedPacketRewardDialog() {
    }

    /**
     * The value is only held in the field until onCreateView writes it into the label.
     */
    public RedPacketRewardDialog(int maxRewardCoin) {
        mMaxRewardCoin = maxRewardCoin;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDialog = this;
        mContext = getContext();
        // A recreated instance reads the reward from the bundle, under the same key that
        // onSaveInstanceState writes.
        if (savedInstanceState != null) {
            mMaxRewardCoin = savedInstanceState.getInt("maxRewardCoin");
        }
        View view = inflater.inflate(R.layout.dialog_redpacket_reward, container);
        ivRewardCoin = view.findViewById(R.id.iv_coin);
        tvMaxRewardCoin = view.findViewById(R.id.tv_max_reward_coin);
        ivRewardLight = view.findViewById(R.id.iv_task_reward_light);
        mBannerContainer = view.findViewById(R.id.banner_container);
        view.findViewById(R.id.ibtn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_redpacket_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, so the listener receives an already dismissed dialog.
                mDialog.dismiss();
                if (mOnRewardVideoClickListener != null) {
                    mOnRewardVideoClickListener.onRewardVideoClick(mDialog);
                }
            }
        });

        // Removes the title and, with setCancelable(false), leaves the two buttons as the only
        // ways to close the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        // A transparent window background lets the decor view's own colour fill the screen behind
        // the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#5c050000"));
        WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
        // MATCH_PARENT in both directions makes the window cover the whole screen.
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(windowParams);
        // For example, 50 gives the label 最高 +50.
        tvMaxRewardCoin.setText(String.format("最高 +%d", mMaxRewardCoin));
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("maxRewardCoin", mMaxRewardCoin);
    }

    /**
     * Call only after onCreateView, since tvMaxRewardCoin is bound there; the new value is also
     * the one saved on recreation.
     */
    public void setMaxRewardCoin(int maxRewardCoin) {
        mMaxRewardCoin = maxRewardCoin;
        tvMaxRewardCoin.setText(String.format("最高 +%d", mMaxRewardCoin));
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置弹出弹入效果
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_style);
        // Rocks the coin between 0 and 10 degrees about its centre, one second each way, forever.
        RotateAnimation raCoin = new RotateAnimation(0f, 10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        raCoin.setDuration(1000);
        raCoin.setRepeatCount(Animation.INFINITE);
        raCoin.setRepeatMode(Animation.REVERSE);
        ivRewardCoin.setAnimation(raCoin);
        raCoin.start();

        // The light turns a full circle over six seconds, then turns back, forever.
        RotateAnimation raLight = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        raLight.setDuration(6000);
        raLight.setRepeatCount(Animation.INFINITE);
        raLight.setRepeatMode(Animation.REVERSE);
        ivRewardLight.setAnimation(raLight);
        raLight.start();
    }

    public void setOnRewardVideoClickListener(RewardVideoClickListener listener) {
        mOnRewardVideoClickListener = listener;
    }

    public interface RewardVideoClickListener {
        void onRewardVideoClick(DialogFragment dialog);
    }
}
