/*
 * Retrofit interface for the answer and advert endpoints; paths are relative to the base URL of
 * the Retrofit instance that builds it. GET calls send their argument as a query parameter, and
 * the FormUrlEncoded POST calls send each Field as a form pair in the request body.
 */
package com.soltefen.task.mvp.model.api;

import com.soltefen.task.mvp.model.entity.AnswerResult;
import com.soltefen.task.mvp.model.entity.AnswerStatistics;
import com.soltefen.task.mvp.model.entity.Question;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every method returns an Observable of the common BaseResponse wrapper typed by its result,
 * except checkAdvertInfo, whose raw wrapper carries no typed result.
 */
public interface TaskApi {
    
    /**
     * 获取题目列表
     */
    @GET("auction/answer/lists")
    Observable<BaseResponse<List<Question>>> fetchQuestionList();
    
    /**
     * 提交答案
     */
    @FormUrlEncoded
    @POST("auction/answercore/start_ans")
    Observable<BaseResponse<AnswerResult>> submitAnswer(@Field("ans_id") long questionId,
                                                        @Field("ans_correct") String option);
    
    /**
     * 是否播放广告
     */
    @GET("auction/advert/check_info")
    Observable<BaseResponse> checkAdvertInfo(@Query("channels") String channels);
    
    /**
     * 获取广告奖励信息
     */
    @FormUrlEncoded
    @POST("auction/advert/set_reward")
    Observable<BaseResponse<Integer>> setAdvertReward(@Field("channels") String channels,
                                                      @Field("is_mode") int adClicked,
                                                      @Field("advert_money") float advertMoney);
    
    /**
     * 获取答题信息统计
     */
    @GET("auction/answer/ans_info")
    Observable<BaseResponse<AnswerStatistics>> fetchAnswerStatistics();
    
}
