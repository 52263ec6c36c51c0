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
    /**
     * Argument key under which the group text is stored.
     */
    private static final String QQ_GROUP = "qq_group";

    /** Used when the system recreates the dialog; the group comes back from its arguments. */
    public JoinQqGroupDialog() {
    }

    /**
     * The group is kept in the arguments rather than a field, so it survives recreation through
     * the empty constructor.
     */
    public JoinQqGroupDialog(String qqGroup) {
        Bundle arguments = new Bundle();
        arguments.putString(QQ_GROUP, qqGroup);
        setArguments(arguments);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if the empty constructor was used without arguments. A null
        // group shows as the text "null".
        return new AlertDialog.Builder(requireContext())
                .setTitle("提现")
                .setMessage("请加入QQ群提现：" + requireArguments().getString(QQ_GROUP))
                .setPositiveButton("确定", null)
                .create();
    }
}
