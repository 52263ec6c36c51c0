/*
 * Wraps the gift endpoints of GiftApi as RxJava Observables: one fetches the gift list, one buys
 * or sends a gift, and two fetch paged records. Each method only obtains GiftApi from the
 * repository manager and returns its call unchanged, so nothing is sent until someone subscribes.
 */
package me.jessyan.armscomponent.commonsdk.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.api.GiftApi;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.GiftEntity;

public class GiftModel extends BaseModel {
    public GiftModel(IRepositoryManager appManager) {
        super(appManager);
    }

    public Observable<BaseResponse<List<GiftEntity>>> giftList() {
        return mRepositoryManager.obtainRetrofitService(GiftApi.class)
                .getGiftList();
    }

    public Observable<BaseResponse> buyGift(String expertId,long giftId,int number) {
        return mRepositoryManager.obtainRetrofitService(GiftApi.class)
                .sendGift(expertId,giftId,number);
    }

    /**
     * pageNum goes straight to getGiftSongLog, while giftReceiveRecord uses getGiftSongLogPage,
     * and both return GiftEntity lists.
     */
    public Observable<BaseResponse<List<GiftEntity>>> giftGiveRecord(int pageNum) {
        return mRepositoryManager.obtainRetrofitService(GiftApi.class)
                .getGiftSongLog(pageNum);
    }

    public Observable<BaseResponse<List<GiftEntity>>> giftReceiveRecord(int pageNum) {
        return mRepositoryManager.obtainRetrofitService(GiftApi.class)
                .getGiftSongLogPage(pageNum);
    }
}
