/*
 * View callbacks for the user-center screen: stop refreshing, receive the loaded UserInfo, and
 * receive a VersionEntity for the update dialog.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.UserInfo;

import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;

public interface UserCenterContract {
    interface UserCenterView extends IView {
        void finishRefresh();

        void setUserCenterInfo(final UserInfo userInfo);

        void showVersionUpdateDialog(final VersionEntity versionEntity);
    }
}
