/*
 * A single view callback that hands a loaded ShareQrInfo to the screen.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.ShareQrInfo;

public interface ShareQrContract {
    interface ShareQrView extends IView {
        void showShareQrInfo(final ShareQrInfo info);
    }
}
