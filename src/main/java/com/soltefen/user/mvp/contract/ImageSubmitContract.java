package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.c;

/**
 * View callbacks for a screen that uploads an image and then submits it.
 */
public interface ImageSubmitContract {
    interface ImageSubmitView extends c {
        void setImageUrl(String url);

        void submitSuccessfully();
    }
}
