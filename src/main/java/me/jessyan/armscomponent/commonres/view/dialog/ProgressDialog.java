package me.jessyan.armscomponent.commonres.view.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import me.jessyan.armscomponent.commonres.R;

/**
 * Loading dialog shown while a request runs; a touch outside does not close it.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(@NonNull Context context) {
        // The style sets the window look; the layout supplies the spinner content.
        super(context, R.style.public_dialog_progress);
        setContentView(R.layout.public_dialog_progress);
        // Back still cancels the dialog; only touches outside it are ignored.
        setCanceledOnTouchOutside(false);
    }
}
