package me.jessyan.armscomponent.commonsdk.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

/**
 * The envelope of a paged list: its result holds one page of items.
 */
public class ListResponse<T> extends BaseResponse<ListResponse.Page<T>> {

    /**
     * listData is null when the data key is absent, so check it before iterating.
     */
    public static class Page<T> {
        @SerializedName("total")
        private int total;
        @SerializedName("data")
        private List<T> listData;

        public int getTotal() {
            return total;
        }

        public List<T> getListData() {
            return listData;
        }
    }
}
