/*
 * Preset confirm dialog for an insufficient-balance prompt; the constructor fills in the title and
 * message and wires both buttons only to dismiss.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonres.R;

/**
 * 余额不足对话框
 */
public class PublicNoBalanceDialog extends PublicConfirmDialog {
    public PublicNoBalanceDialog() {
        super();
        mTitle = "温馨提示";
        mContent = "您的余额不足，是否前往充值?";
        // The cancel handler matters only if the cancel button is made visible, because the base
        // class hides it by default.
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
            }
        });
    }
}
