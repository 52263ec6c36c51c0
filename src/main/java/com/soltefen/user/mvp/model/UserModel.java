/*
 * Wraps each user endpoint as a one-line Observable factory. Every method asks the repository
 * manager for the Retrofit UserApi service and returns that call unchanged. Subscription,
 * threading and error handling are left to the caller. Paged lists always send a fixed page size
 * of 15. The two password calls add a fixed event string to the user's input. The class holds no
 * fields of its own beyond what BaseModel keeps from the constructor.
 */
package com.soltefen.user.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.user.mvp.model.api.UserApi;
import com.soltefen.user.mvp.model.entity.BalanceRecord;
import com.soltefen.user.mvp.model.entity.ShareQrInfo;
import com.soltefen.user.mvp.model.entity.SubordinateInfo;
import com.soltefen.user.mvp.model.entity.UserInfo;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;
import com.soltefen.user.mvp.model.entity.WithdrawalRecord;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.response.ListResponse;

public class UserModel extends BaseModel {

    public UserModel(IRepositoryManager repositoryManager) {
        // The superclass keeps this manager, and the methods below reach it through the inherited
        // mRepositoryManager field.
        super(repositoryManager);
    }

    public Observable<BaseResponse<UserInfo>> userCenterInfo() {
        // The service is fetched through the manager on each call. Because the result is a
        // Retrofit Observable, no request is made until something subscribes.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getUserCenterInfo();
    }

    public Observable<ListResponse<BalanceRecord>> balanceRecordList(final String classify, final int page) {
        // classify is sent as the coin_id field. The page size is fixed at 15, so callers cannot
        // change how many rows a page holds.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getCoinRecordList(classify, page, 15);
    }

    public Observable<ListResponse<WithdrawalRecord>> withdrawalRecordList(final int page) {
        // The page number is passed through unchanged with the same fixed limit of 15.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getWithdrawalLog(page, 15);
    }

    public Observable<BaseResponse<WithdrawalInfo>> accountWithdrawalInfo() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getWithdrawalInfo();
    }

    /**
     * The collectionCode argument is sent as collection_code and the account as mobile.
     */
    public Observable<BaseResponse> addAccountWithdrawal(final String bankCode, final String username, final String account, final String collectionCode, final String payPassword) {
        // The arguments are positional. Swapping account and collectionCode here would silently
        // send each one under the other's form field.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).addWithdrawalAccount(bankCode, username, account, collectionCode, payPassword);
    }

    public Observable<BaseResponse> delAccountWithdrawal(final long accountId) {
        // accountId is sent as the ids query parameter of a GET request.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).deleteWithdrawalAccount(accountId);
    }

    public Observable<BaseResponse> submitAccountWithdrawal(final long accountId, final int money, final String payPassword) {
        // money is an int, so a fractional amount cannot be requested. The pay password travels in
        // the same form as the withdrawal.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).submitWithdrawal(accountId, money, payPassword);
    }

    public Observable<BaseResponse<ShareQrInfo>> shareQrInfo() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getShareQrCode();
    }

    public Observable<BaseResponse> changeLoginPassword(final String phoneNumber, final String captcha, final String nPass) {
        // nPass goes out as newpassword, and the literal resetpwd is sent as the event field.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).resetPassword(phoneNumber, captcha, nPass, "resetpwd");
    }

    public Observable<BaseResponse> setOperator(String name, String code) {
        // name and code are posted unchanged to the add-operation endpoint.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).addOperation(name, code);
    }

    public Observable<BaseResponse> setPayPassword(String captcha, final String payPassword) {
        // captcha is sent under the key code. The event is fixed to editPayPwd, unlike the
        // resetpwd used for the login password.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).setPayPassword(captcha, payPassword, "editPayPwd");
    }

    public Observable<ListResponse<SubordinateInfo>> subordinateList(final long userId, final int page) {
        // Requests the team of the given userId, 15 rows per page, through query parameters.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getTeamList(userId, page, 15);
    }

    public Observable<ListResponse<SubordinateInfo>> totalSubordinateList(final String phoneNumber, final int page) {
        // Searches the app-wide list by mobile, 15 rows per page, sending the phoneNumber string
        // as given.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getAppList(phoneNumber, page, 15);
    }
}
