/*
 * Repository layer for the task screen. Each method obtains the TaskApi Retrofit service from the
 * inherited repository manager and returns that call's Observable as is, so no request is sent
 * until the caller subscribes. Threading, error handling and checks on the response all fall to
 * the caller.
 */
package com.soltefen.task.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.task.mvp.model.api.TaskApi;
import com.soltefen.task.mvp.model.entity.AnswerResult;
import com.soltefen.task.mvp.model.entity.AnswerStatistics;
import com.soltefen.task.mvp.model.entity.Question;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public class TaskModel extends BaseModel {
    
    public TaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    
    /**
     * 获取题目列表
     */
    public Observable<BaseResponse<List<Question>>> questionList() {
        // The service is looked up on every call rather than held in a field.
        return mRepositoryManager.obtainRetrofitService(TaskApi.class).fetchQuestionList();
    }
    
    /**
     * 提交答案
     */
    public Observable<BaseResponse<AnswerResult>> submitQuestionOption(long questionId, String option) {
        // QuestionId goes out as form field ans_id and option as ans_correct.
        return mRepositoryManager.obtainRetrofitService(TaskApi.class).submitAnswer(questionId, option);
    }
    
    /**
     * 获取答题统计信息
     */
    public Observable<BaseResponse<AnswerStatistics>> answerStatisticalInfo() {
        return mRepositoryManager.obtainRetrofitService(TaskApi.class).fetchAnswerStatistics();
    }
    
    /**
     * 检查广告权限信息
     */
    public Observable<BaseResponse> canWatchRewardAd(String channel) {
        // Returns a raw BaseResponse with no typed result; TaskPresenter reads only its success
        // flag and message.
        return mRepositoryManager.obtainRetrofitService(TaskApi.class).checkAdvertInfo(channel);
    }
    
    /**
     * 获取金币
     */
    public Observable<BaseResponse<Integer>> getVideoAdReward(String channel, int adClicked, float reward) {
        // AdClicked is sent as is_mode and reward as advert_money, both as form fields.
        return mRepositoryManager.obtainRetrofitService(TaskApi.class).setAdvertReward(channel, adClicked, reward);
    }
    
}
