/*
 * Preset confirm dialog for a not-logged-in prompt. Cancel dismisses; submit dismisses and then
 * routes to the login screen.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.utils.NavigationUtils;

public class PublicNoLoginDialog extends PublicConfirmDialog {
    public PublicNoLoginDialog() {
        super();
        mTitle = "温馨提示";
        mContent = "您还未登陆，是否前往登录?";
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
                // mContext was captured in onCreateView, so it is still set after dismiss; the
                // path string is resolved by NavigationUtils.
                NavigationUtils.navigate(mContext, "/login/LoginActivity");
            }
        });
    }
}
