package com.soltefen.user.mvp.ui.view.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shown instead of the withdrawal screen when the server names a QQ group: asks the user to join it.
 */
public class JoinQqGroupDialog extends DialogFragment {
    private final String mQqGroup;

    public JoinQqGroupDialog(String qqGroup) {
        mQqGroup = qqGroup;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("提现")
                .setMessage("请加入QQ群提现：" + mQqGroup)
                .setPositiveButton("确定", null)
                .create();
    }
}
