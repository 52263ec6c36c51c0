/*
 * Drives the answer-question screen by turning TaskModel requests into view calls. On each resume
 * it loads the question list until one load succeeds; a successful load then fetches the answer
 * statistics, and submitting an answer or claiming an advert reward refreshes them too. Network
 * errors go to the injected RxErrorHandler, while non-success responses are handled per call.
 * Refresh is ended by the statistics request after a good list load and by the list's failure
 * paths otherwise.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.TaskModel;
import com.soltefen.task.mvp.model.entity.AnswerResult;
import com.soltefen.task.mvp.model.entity.AnswerStatistics;
import com.soltefen.task.mvp.model.entity.Question;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class TaskPresenter extends BasePresenter<IModel, TaskContract.TaskView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    TaskModel mTaskModel;
    
    /**
     * False until a question-list response reports success and never reset, so later resumes skip
     * the reload; requestDatas itself ignores the flag.
     */
    private boolean mIsInit;
    
    @Inject
    public TaskPresenter(TaskContract.TaskView rootView) {
        super(rootView);
    }
    
    /**
     * Runs on every ON_RESUME of the lifecycle this presenter observes, but loads only while
     * mIsInit is still false.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void initDatas() {
        if (!mIsInit) {
            requestDatas();
        }
    }
    
    public void requestDatas() {
        questionList();
    }
    
    /**
     * 获取题目列表
     */
    public void questionList() {
        mTaskModel.questionList()
                  .compose(RxUtils.applySchedulers(mRootView))
                  .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                      @Override
                      public void onNext(BaseResponse response) {
                          // The subscriber is typed with raw BaseResponse, so the response is
                          // handed to a helper declared with the list-typed wrapper to read the
                          // result without a cast.
                          handleQuestionList(response);
                      }
    
                      public void handleQuestionList(BaseResponse<List<Question>> response) {
                          if (response.isSuccess()) {
                              // Refresh is not ended on this path; the doFinally in
                              // answerStatisticalInfo ends it once that request terminates.
                              mIsInit = true;
                              mRootView.setQuestionList(response.getResult());
                              answerStatisticalInfo();
                          } else {
                              // A non-success response leaves mIsInit false, so the next resume
                              // tries again, and since no statistics request follows, refresh must
                              // end here.
                              mRootView.showMessage(response.getMessage());
                              mRootView.finishRefresh();
                          }
                      }
    
                      @Override
                      public void onError(Throwable t) {
                          // super.onError hands the throwable to the RxErrorHandler; mIsInit stays
                          // false, so the list is fetched again on the next resume.
                          super.onError(t);
                          mRootView.finishRefresh();
                      }
                  });
    }
    
    /**
     * 获取答案信息统计
     */
    public void answerStatisticalInfo() {
        // Schedulers are set by hand here rather than through RxUtils.applySchedulers: the request
        // runs on the IO scheduler and results arrive on the main thread.
        mTaskModel.answerStatisticalInfo()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .doFinally(() -> {
                      mRootView.finishRefresh();
                  })
                  .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                      @Override
                      public void onNext(BaseResponse response) {
                          handleStatisticalInfo(response);
                      }
    
                      public void handleStatisticalInfo(BaseResponse<AnswerStatistics> response) {
                          // A non-success response is dropped without any message.
                          if (response.isSuccess()) {
                              mRootView.showAnswerStatisticalInfo(response.getResult());
                          }
                      }
                  });
    }
    
    /**
     * 提交答案
     */
    public void submitQuestionOption(long questionId, String option) {
        mTaskModel.submitQuestionOption(questionId, option)
                  .compose(RxUtils.applySchedulers(mRootView))
                  .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                      @Override
                      public void onNext(BaseResponse response) {
                          handleSubmitResult(response);
                      }
    
                      public void handleSubmitResult(BaseResponse<AnswerResult> response) {
                          // Statistics are refreshed first, whatever the submit outcome.
                          answerStatisticalInfo();
                          AnswerResult result = response.getResult();
                          // The red packet dialog depends only on a result being present, so it
                          // can also show for a non-success response, and it is requested before
                          // answerSuccessfully or answerFail.
                          if (result != null) {
                              mRootView.showRedPacketRewardDialog(result.getMaxReward());
                          }
                          if (response.isSuccess()) {
                              mRootView.answerSuccessfully(result.getReward());
                          } else {
                              // On failure the server message is shown before the view is told the
                              // answer failed.
                              mRootView.showMessage(response.getMessage());
                              mRootView.answerFail();
                          }
                        
                      }
                  });
    }
    
    /**
     * 是否可以播放广告
     */
    public void canWatchRewardAd(String channel) {
        mTaskModel.canWatchRewardAd(channel)
                  .compose(RxUtils.applySchedulers(mRootView))
                  .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                      @Override
                      public void onNext(BaseResponse response) {
                          handleRewardAdCheck(response);
                      }
                      
                      public void handleRewardAdCheck(BaseResponse response) {
                          // Only the success flag matters; this response carries no result to
                          // read.
                          if (response.isSuccess()) {
                              mRootView.watchRewardAd();
                          } else {
                              mRootView.showMessage(response.getMessage());
                          }
                      }
                  });
    }
    
    
    /**
     * 获取广告金币
     */
    public void getVideoAdReward(String channel, int adClicked, float reward) {
        mTaskModel.getVideoAdReward(channel, adClicked, reward)
                  .compose(RxUtils.applySchedulers(mRootView))
                  .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                      @Override
                      public void onNext(BaseResponse response) {
                          handleRewardResult(response);
                      }
    
                      public void handleRewardResult(BaseResponse<Integer> response) {
                          // Statistics are refreshed on every response, success or not.
                          answerStatisticalInfo();
                          if (response.isSuccess()) {
                              mRootView.showRewardCoin(response.getResult());
                          }
                          // The server message is shown in both cases, after the coin amount on
                          // success.
                          mRootView.showMessage(response.getMessage());
                      }
                  });
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the injected framework objects once the base presenter has been
        // destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
    
}
