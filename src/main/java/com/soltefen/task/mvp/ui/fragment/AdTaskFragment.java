/*
 * Runs a guessing quiz screen. The presenter pushes statistics and question lists into the view
 * callbacks, and each tapped option is submitted for the current question. mQuestionIndex walks
 * mQuestionList; answerSuccessfully and answerFail both step it forward and request a fresh list
 * once it runs past the end. A separate button asks the presenter whether a reward ad may be
 * watched, and red-packet results return through onActivityResult to claim the ad reward. A
 * SoundPool plays short answer and reward sounds and is released in onDestroy.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.task.R;
import com.soltefen.task.R2;
import com.soltefen.task.di.component.AdTaskComponentBuilder;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.entity.AnswerStatistics;
import com.soltefen.task.mvp.model.entity.Question;
import com.soltefen.task.mvp.presenter.TaskPresenter;
import com.soltefen.task.mvp.ui.adapter.QuestionOptionAdapter;
import com.soltefen.task.mvp.ui.dialog.RedPacketRewardDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.ui.XlxVoiceAdActivity;
import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;

/**
 * Registered under the ARouter path /task/CyTaskFragment, so it is looked up by that string rather
 * than by class.
 */
@Route(path = "/task/CyTaskFragment")
public class AdTaskFragment extends BaseFragment<TaskPresenter> implements TaskContract.TaskView, OnRefreshListener {

    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_reward_coin)
    TextView tvRewardCoin;
    @BindView(R2.id.tv_question)
    TextView tvQuestion;
    @BindView(R2.id.tv_current_progress)
    TextView tvCurrentProgress;
    @BindView(R2.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.btn_redpacket_video)
    Button btnRedpacketVideo;
    @BindView(R2.id.ll_question_cy)
    LinearLayout llQuestionCy;
    @BindView(R2.id.tv_word_1)
    TextView tvWord1;
    @BindView(R2.id.tv_word_2)
    TextView tvWord2;
    @BindView(R2.id.tv_word_3)
    TextView tvWord3;
    @BindView(R2.id.tv_word_4)
    TextView tvWord4;
    /**
     * Questions of the current batch; setQuestionList replaces the whole list.
     */
    private List<Question> mQuestionList;
    /**
     * The question on screen; its id is what an option tap submits.
     */
    private Question mCurrentQuestion;
    private QuestionOptionAdapter mQuestionOptionAdapter;
    /**
     * Position of the shown question in mQuestionList; reset to 0 for each new list and advanced
     * by one per answer callback.
     */
    private int mQuestionIndex;
    private ProgressDialog mProgresDialog;
    private RedPacketRewardDialog mRedPacketRewardDialog;
    /**
     * How many red packets pass between banner ads; stays 0 when no config is available.
     */
    private int mRedpacketBannerAdShowInterval;
    /**
     * The four character cells in screen order, so character i of the title lands in cell i.
     */
    private List<TextView> mTvWords = new ArrayList<>();
    /**
     * Counts red-packet screens opened by this fragment; it is used with the interval above.
     */
    private int mShowRedPacketNumber = 0;


    public static AdTaskFragment newInstance() {
        return new AdTaskFragment();
    }

    //------------------------------生命周期-Start------------------------------
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this fragment's
        // fields.
        AdTaskComponentBuilder.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container, since the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_task_cy, container, false);
    }

    private AppConfigInfo mAppConfigInfo;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The config may be null here; both later uses of mAppConfigInfo check for that.
        mAppConfigInfo = ConfigManager.getInstance().getAppConfigInfo();
        if (mAppConfigInfo != null) {
            mRedpacketBannerAdShowInterval = mAppConfigInfo.getRedpacketBannerAdShowInterval();
        }

        // Order matters: showQuestionInfoByIndex writes character i into mTvWords.get(i).
        mTvWords.add(tvWord1);
        mTvWords.add(tvWord2);
        mTvWords.add(tvWord3);
        mTvWords.add(tvWord4);

        initRefreshLayout();
        initRecyclerView();
        initSoundPool();
        tvQuestion.setVisibility(View.VISIBLE);
        tvBalance.setVisibility(View.INVISIBLE);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerView() {
        int padding = getResources().getDimensionPixelSize(R.dimen.public_dp_2);
        rvOptions.addItemDecoration(new SpaceItemDecoration(padding, 2));

        ArmsUtils.configRecyclerView(rvOptions, new LinearLayoutManager(mContext));

        // Starts with no data; options arrive per question through setNewData.
        mQuestionOptionAdapter = new QuestionOptionAdapter(R.layout.item_question_option_cy, null);
        rvOptions.setAdapter(mQuestionOptionAdapter);

        mQuestionOptionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tap sound plays before submitting, so it sounds regardless of the answer's
                // outcome.
                playAnswer();
                String selectedOption = (String) adapter.getItem(position);
                // Nothing advances here; the shown question changes only in setQuestionList,
                // answerSuccessfully or answerFail.
                mPresenter.submitQuestionOption(mCurrentQuestion.getId(), selectedOption);
            }
        });
    }

    /**
     * Maps a local key (1 for answer, 2 for reward) to the sample id returned by SoundPool.load.
     */
    private HashMap<Integer, Integer> soundID = new HashMap<>();
    private SoundPool mSoundPool;

    private void initSoundPool() {
        mSoundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 5);

        // Loading is asynchronous, so a play call made before it finishes may produce no sound.
        soundID.put(1, mSoundPool.load(getContext(), R.raw.answer, 1));
        soundID.put(2, mSoundPool.load(getContext(), R.raw.reward, 1));
    }

    private void playAnswer() {
        try {
            // Full volume on both channels, priority 0, no loop, normal rate; any exception, such
            // as after onDestroy has nulled mSoundPool, is caught and printed.
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playReward() {
        try {
            mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the loaded samples; nulling the field makes later play calls fail inside
        // their try blocks.
        mSoundPool.release();
        mSoundPool = null;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
    //------------------------------生命周期-End------------------------------

    @OnClick(R2.id.btn_redpacket_video)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.btn_redpacket_video) {
            // Only asks the presenter, with the source "home"; the ad itself is started in
            // watchRewardAd.
            mPresenter.canWatchRewardAd("home");
        }
    }

    @Override
    public void showAnswerStatisticalInfo(AnswerStatistics answerStatistics) {
        tvBalance.setText(String.valueOf(answerStatistics.getBalance()));
        // Fills tvCurrentProgress in three lines: today's count in red over the daily limit, then
        // guessed and correct counts, then accuracy and streak; an accuracy of 83.333 prints as
        // 83.33%.
        SpanUtils spanUtils = SpanUtils.with(tvCurrentProgress)
                .append(String.valueOf(answerStatistics.getTodayAnswerQty())).setFontSize(18, true).setBold().setForegroundColor(ContextCompat.getColor(mContext, R.color.public_text_red))
                .append("/").append(String.valueOf(answerStatistics.getAnswerQty())).setFontSize(18, true).setBold().appendLine()
                .append("已猜: ")
                .append(String.valueOf(answerStatistics.getGuessedQty())).setFontSize(18, true).setBold()
                .append("，猜对: ")
                .append(String.valueOf(answerStatistics.getGuessRightQty())).setFontSize(18, true).setBold().appendLine()
                .append("正确率: ")
                .append(String.format("%.2f%%", answerStatistics.getGuessAccuracy())).setFontSize(18, true).setBold()
                .append("，连对: ")
                .append(String.valueOf(answerStatistics.getKeepGuessRightQty())).setFontSize(18, true).setBold();
        // create applies the built spans to tvCurrentProgress, the view passed to with.
        spanUtils.create();

        // Once today's answers reach the limit, for example 5 of 5, the question text is replaced,
        // the options are emptied and the red-packet button is hidden.
        if (answerStatistics.getTodayAnswerQty() >= answerStatistics.getAnswerQty()) {
            tvQuestion.setText("今日答题次数已用完！");
            mQuestionOptionAdapter.setNewData(null);
            btnRedpacketVideo.setVisibility(View.INVISIBLE);
        }

        // With 2 of 5 ads watched, the button stays enabled and its label ends in 2/5; at 5 of 5
        // it is disabled and greyed.
        if (answerStatistics.getTodayAdvertQty() >= answerStatistics.getAdvertQty()) {
            btnRedpacketVideo.setEnabled(false);
            btnRedpacketVideo.setText("今日观看次数已用完");
            btnRedpacketVideo.setTextColor(ContextCompat.getColor(mContext, R.color.public_text_gray));
        } else {
            btnRedpacketVideo.setEnabled(true);
            btnRedpacketVideo.setText(String.format("看广告赚金币 %d/%d", answerStatistics.getTodayAdvertQty(), answerStatistics.getAdvertQty()));
            btnRedpacketVideo.setTextColor(ContextCompat.getColor(mContext, R.color.public_text_red));
        }
    }

    @Override
    public void setQuestionList(List<Question> questionList) {
        mQuestionList = questionList;
        // A new list always restarts at its first question.
        mQuestionIndex = 0;
        showQuestionInfoByIndex(mQuestionIndex);
    }

    @Override
    public void answerSuccessfully(int rewardCoin) {
        // With 10 questions, answering index 9 moves to 10, which is past the end, so a new list
        // is requested instead of shown.
        mQuestionIndex++;
        if (mQuestionList != null && mQuestionList.size() > mQuestionIndex) {
            showQuestionInfoByIndex(mQuestionIndex);
        } else {
            mPresenter.questionList();
        }
        // The reward sound plays whether or not a new list had to be fetched.
        showRewardCoin(rewardCoin);
    }

    @Override
    public void answerFail() {
        // Same advance as on success, without the reward sound.
        mQuestionIndex++;
        if (mQuestionList != null && mQuestionList.size() > mQuestionIndex) {
            showQuestionInfoByIndex(mQuestionIndex);
        } else {
            mPresenter.questionList();
        }
    }

    @Override
    public void watchRewardAd() {
        // Needs a config with a non-empty ad code id; otherwise only a toast is shown.
        if (mAppConfigInfo != null && !TextUtils.isEmpty(mAppConfigInfo.getXlxVoiceRedpacketCodeId())) {
            XlxVoiceAdActivity.start(getActivity(), mAppConfigInfo.getXlxVoiceRedpacketCodeId());
        } else {
            showMessage("广告位不能为空！！");
        }
    }

    public void cannotWatchRewardAd() {
        btnRedpacketVideo.setEnabled(false);
        btnRedpacketVideo.setBackgroundResource(R.drawable.public_shape_radius5_gray);
    }

    @Override
    public void showRewardCoin(int rewardCoin) {
        // Only plays the reward sound; rewardCoin is not displayed here.
        playReward();
    }

    @Override
    public void showRedPacketRewardDialog(int maxRewardCoin) {
        // Counted before the check, so with an interval of 3 the 3rd, 6th and 9th calls request
        // the banner.
        mShowRedPacketNumber++;
        // banner_num may be 0 (missing from the config): then no red packet shows the banner
        boolean isShowBannerAd = mRedpacketBannerAdShowInterval > 0 && mShowRedPacketNumber % mRedpacketBannerAdShowInterval == 0;
        // Opened for a result with request code 274, which onActivityResult turns into an "answer"
        // reward claim.
        ARouter.getInstance().build("/csj/RedPacketRewardActivity")
                .withInt("maxRewardCoin", maxRewardCoin)
                .withBoolean("isShowBannerAd", isShowBannerAd)
                .navigation(getActivity(), 274);
    }

    private void showQuestionInfoByIndex(int questionIndex) {
        // A missing list or an index past its end leaves the current question on screen.
        if (mQuestionList == null || mQuestionList.size() <= questionIndex) {
            return;
        }

        mCurrentQuestion = mQuestionList.get(questionIndex);
        String title = mCurrentQuestion.getTitle();
        tvQuestion.setText(title);
        // Split into single characters; "(?!^)" gives no leading empty element on any runtime
        String[] words = title.trim().split("(?!^)");
        // Only four-character titles fill the cells; any other length leaves them showing the
        // previous characters.
        if (words != null && words.length == 4) {
            for (int i = 0; i < words.length; i++) {
                String word = words[i];
                mTvWords.get(i).setText(word);
                // Both the ASCII and the full-width question mark mark the blank, which gets the
                // focused background; for example AB?D highlights the third cell.
                if (word.equals("?") || word.equals("？")) {
                    mTvWords.get(i).setBackgroundResource(R.mipmap.task_word_focused);
                } else {
                    mTvWords.get(i).setBackgroundResource(R.mipmap.task_word_normal);
                }
            }
        }
        // Options are replaced even when the title is not four characters long.
        mQuestionOptionAdapter.setNewData(mCurrentQuestion.getOptions());
    }

    @Override
    public void finishRefresh() {
        // Null once the views are unbound, so a late callback does nothing.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads through the presenter; finishRefresh stops the spinner.
        mPresenter.requestDatas();
    }

    private void showProgress(boolean show) {
        // Created on first use and reused for every later show and hide.
        if (mProgresDialog == null) {
            mProgresDialog = new ProgressDialog(getContext());
            mProgresDialog.setTitle(R.string.public_loading);
        }
        if (show) {
            mProgresDialog.show();
        } else {
            mProgresDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 274) {
            // Missing extras default to not clicked and a reward of 0; the click flag is sent as 1
            // or 0.
            boolean isClicked = data.getBooleanExtra("AdClicked", false);
            float reward = data.getFloatExtra("reward", 0);
            mPresenter.getVideoAdReward("answer", isClicked ? 1 : 0, reward);
        } else if (requestCode == 275) {
            boolean isClicked = data.getBooleanExtra("AdClicked", false);
            float reward = data.getFloatExtra("reward", 0);
            mPresenter.getVideoAdReward("home", isClicked ? 1 : 0, reward);
        }
    }
}
