/*
 * View callbacks for receiving an image URL and for reporting a successful submit.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface ImageSubmitContract {
    interface ImageSubmitView extends IView {
        void setImageUrl(String url);

        void submitSuccessfully();
    }
}
