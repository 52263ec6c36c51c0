/*
 * Declares the Retrofit endpoints behind UserModel. Each one returns an RxJava Observable of a
 * BaseResponse or ListResponse wrapper. The paths have no leading slash, so they resolve against
 * the configured Retrofit base URL. Every method that sends @Field values is marked
 * @FormUrlEncoded, as Retrofit requires. The list lookups and the account delete use GET query
 * strings instead.
 */
package com.soltefen.user.mvp.model.api;

import com.soltefen.user.mvp.model.entity.BalanceRecord;
import com.soltefen.user.mvp.model.entity.ShareQrInfo;
import com.soltefen.user.mvp.model.entity.SubordinateInfo;
import com.soltefen.user.mvp.model.entity.UserInfo;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;
import com.soltefen.user.mvp.model.entity.WithdrawalRecord;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.response.ListResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * The method takes no parameters, so which user is returned depends on the request context,
     * not on arguments.
     */
    @GET("auction/user/user_counts")
    Observable<BaseResponse<UserInfo>> getUserCenterInfo();

    @FormUrlEncoded
    @POST("auction/user/detailedScore")
    Observable<ListResponse<BalanceRecord>> getCoinRecordList(@Field("coin_id") String id, @Field("page") int page, @Field("limit") int perPage);

    @FormUrlEncoded
    @POST("wanlshop/pay/withdrawLog")
    Observable<ListResponse<WithdrawalRecord>> getWithdrawalLog(@Field("page") int page, @Field("limit") int perPage);

    @POST("wanlshop/pay/initialWithdraw")
    Observable<BaseResponse<WithdrawalInfo>> getWithdrawalInfo();

    /**
     * The parameter names differ from the form keys: phoneNumber is sent as mobile and account as
     * collection_code, so callers must match arguments by position.
     */
    @FormUrlEncoded
    @POST("wanlshop/pay/addPayAccount")
    Observable<BaseResponse> addWithdrawalAccount(@Field("bankCode") String availableAccount, @Field("username") String name, @Field("mobile") String phoneNumber, @Field("collection_code") String account, @Field("pay_password") String payPassword);

    /**
     * A delete done as a GET, with the single id sent as ids.
     */
    @GET("wanlshop/pay/delPayAccount")
    Observable<BaseResponse> deleteWithdrawalAccount(@Query("ids") long id);

    /**
     * money is posted as a decimal integer string, so 100 becomes money=100.
     */
    @FormUrlEncoded
    @POST("wanlshop/pay/withdraw")
    Observable<BaseResponse> submitWithdrawal(@Field("account_id") long accountId, @Field("money") int money, @Field("pay_password") String payPassword);

    /**
     * UserModel fills event with resetpwd, and nPass is sent under the key newpassword.
     */
    @FormUrlEncoded
    @POST("wanlshop/user/resetpwd")
    Observable<BaseResponse> resetPassword(@Field("mobile") String phoneNumber, @Field("captcha") String captcha, @Field("newpassword") String nPass, @Field("event") String event);

    /**
     * The captcha goes out under the key code, and UserModel fixes event to editPayPwd.
     */
    @FormUrlEncoded
    @POST("wanlshop/user/setPayPassword")
    Observable<BaseResponse> setPayPassword(@Field("code") String captcha, @Field("pay_password") String payPassword, @Field("event") String event);

    /**
     * Both values are sent as plain form strings.
     */
    @FormUrlEncoded
    @POST("auction/user/add_operation")
    Observable<BaseResponse> addOperation(@Field("name") String name, @Field("code") String code);

    /**
     * All three values travel in the query string, for example user_id=7&page=1&limit=15.
     */
    @GET("auction/user/team_list")
    Observable<ListResponse<SubordinateInfo>> getTeamList(@Query("user_id") long userId, @Query("page") int page, @Query("limit") int perPage);

    /**
     * Works like getTeamList, but filters by mobile instead of by user id.
     */
    @GET("auction/user/app_list")
    Observable<ListResponse<SubordinateInfo>> getAppList(@Query("mobile") String phoneNumber, @Query("page") int page, @Query("limit") int perPage);

    /**
     * A POST with no body. The reply is read into ShareQrInfo's qrcode and inviteUrl keys.
     */
    @POST("wanlshop/common/qrcode")
    Observable<BaseResponse<ShareQrInfo>> getShareQrCode();
}
