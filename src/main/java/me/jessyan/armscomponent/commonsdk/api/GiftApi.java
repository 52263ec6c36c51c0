/*
 * Declares the Retrofit endpoints for gifts: listing gifts, sending a quantity of one gift to a
 * receiver, and reading the send log by page. Each method returns an RxJava Observable wrapping
 * the shared BaseResponse type.
 */
package me.jessyan.armscomponent.commonsdk.api;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.GiftEntity;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getGiftSongLog and getGiftSongLogPage post the same page field to the same route. Either one
 * returns the same log.
 */
public interface GiftApi {

    //获取礼物列表
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.gift")
    Observable<BaseResponse<List<GiftEntity>>> getGiftList();

    //赠送礼物
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.gift.song")
    Observable<BaseResponse> sendGift(@Field("receive_id") String receiveId, @Field("id") long id, @Field("num") int num);

    //礼物记录
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.gift.song_log")
    Observable<BaseResponse<List<GiftEntity>>> getGiftSongLog(@Field("page") int page);
    //礼物记录
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.gift.song_log")
    Observable<BaseResponse<List<GiftEntity>>> getGiftSongLogPage(@Field("page") int page);


}
