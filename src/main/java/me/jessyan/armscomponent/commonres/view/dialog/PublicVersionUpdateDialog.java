/*
 * Confirm dialog that describes an available update from a VersionEntity: the latest version, the
 * installed app's version name and the change notes. The update status decides whether the user
 * can back out: only status 0 shows the cancel button and makes the dialog cancelable. With any
 * other status the submit button, which dismisses and starts a download, is the only way out.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.AppUtils;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.view2.DownloadUtils;
import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;

/**
 * 版本更新对话框
 */
public class PublicVersionUpdateDialog extends PublicConfirmDialog {
    private VersionEntity mVersionEntity;

    public PublicVersionUpdateDialog(VersionEntity versionEntity) {
        super();
        mVersionEntity = versionEntity;
        mTitle = "有新的版本";
        mContent = "最新版本：v" + versionEntity.getVersionName() + "\n当前版本：v" + AppUtils.getAppVersionName(AppUtils.getAppPackageName()) + "\n更新内容：\n" + versionEntity.getModifyContent() + "\n";
        mPositiveText = "去更新";
        mShowNegtiveButton = mVersionEntity.getUpdateStatus() == 0;
        // DialogFragment's cancelable flag governs back-press and outside-touch cancellation, so a
        // non-zero status blocks both.
        setCancelable(mVersionEntity.getUpdateStatus() == 0);
        setOnClickListener(R.id.btnCancel, new ButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                dialog.dismiss();
            }
        });
        setOnClickListener(R.id.btnSubmit, new ButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View view) {
                dialog.dismiss();
                // The latest entity, so a later setVersionEntity also changes the downloaded URL.
                DownloadUtils.download(mContext, mVersionEntity.getDownloadUrl());
            }
        });
    }

    /**
     * Works before or after the view exists, because setContent and setShowNegtiveButton update
     * the widgets only once they are created; the title and submit text keep their constructor
     * values.
     */
    public void setVersionEntity(VersionEntity versionEntity) {
        mVersionEntity = versionEntity;
        setContent("最新版本：v" + versionEntity.getVersionName() + "\n当前版本：v" + AppUtils.getAppVersionName(AppUtils.getAppPackageName()) + "\n更新内容：\n" + versionEntity.getModifyContent() + "\n");
        setShowNegtiveButton(mVersionEntity.getUpdateStatus() == 0);
        setCancelable(mVersionEntity.getUpdateStatus() == 0);
    }
}
