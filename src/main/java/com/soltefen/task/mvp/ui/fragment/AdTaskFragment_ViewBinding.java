/*
 * Connects AdTaskFragment's view fields to the inflated layout by id and routes clicks on the
 * red-packet button to onViewClicked. The constructor binds everything at once; unbind reverses it
 * by nulling every field and removing the click listener, after which the fragment's view fields
 * are null.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.task.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AdTaskFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private AdTaskFragment target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View redpacketVideoView;

  @UiThread
  public AdTaskFragment_ViewBinding(final AdTaskFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field's name if the id is missing or the view has another type.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_reward_coin, "field 'tvRewardCoin'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tvCurrentProgress'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up once as a plain View and then cast, because the same view also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_redpacket_video, "field 'btnRedpacketVideo' and method 'onViewClicked'");
    target.btnRedpacketVideo = Utils.castView(view, R.id.btn_redpacket_video, "field 'btnRedpacketVideo'", Button.class);
    redpacketVideoView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llQuestionCy = Utils.findRequiredViewAsType(source, R.id.ll_question_cy, "field 'llQuestionCy'", LinearLayout.class);
    target.tvWord1 = Utils.findRequiredViewAsType(source, R.id.tv_word_1, "field 'tvWord1'", TextView.class);
    target.tvWord2 = Utils.findRequiredViewAsType(source, R.id.tv_word_2, "field 'tvWord2'", TextView.class);
    target.tvWord3 = Utils.findRequiredViewAsType(source, R.id.tv_word_3, "field 'tvWord3'", TextView.class);
    target.tvWord4 = Utils.findRequiredViewAsType(source, R.id.tv_word_4, "field 'tvWord4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of nulling the fields again.
    this.target = null;

    target.tvBalance = null;
    target.tvRewardCoin = null;
    target.tvQuestion = null;
    target.tvCurrentProgress = null;
    target.rvOptions = null;
    target.refreshLayout = null;
    target.btnRedpacketVideo = null;
    target.llQuestionCy = null;
    target.tvWord1 = null;
    target.tvWord2 = null;
    target.tvWord3 = null;
    target.tvWord4 = null;

    // Removing the listener drops the button's reference back to the fragment.
    redpacketVideoView.setOnClickListener(null);
    redpacketVideoView = null;
  }
}
