/*
 * Asks for a payment password in a PwdEditText and hands it to OnPasswordConfirmListener.
 * onCreateView inflates the layout, binds both buttons to one shared click listener and applies
 * any title and content set earlier, while later setters update the widgets directly. Cancel
 * dismisses the dialog. Confirm checks the entered length against the length the field reports
 * before it calls the listener, and it leaves dismissing to that listener.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.view.PwdEditText;

/**
 * 支付密码对话框
 */
public class PublicPayPasswordDialog extends DialogFragment {
    public Context mContext;
    private DialogFragment mDialog;
    private TextView tvTitle;
    private TextView tvContent;
    private PwdEditText pwdEditText;
    private Button btnCancel;
    private Button btnSubmit;
    protected String mTitle;
    protected String mContent;
    /**
     * Read at click time, so it may be set before or after the dialog is shown; while it is null
     * the confirm button does nothing.
     */
    private OnPasswordConfirmListener mOnPasswordConfirmListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDialog = this;
        View view = inflater.inflate(R.layout.public_dialog_pay_password, container);

        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        pwdEditText = view.findViewById(R.id.et_pwd_edit);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSubmit = view.findViewById(R.id.btn_confirm);

        // Both buttons share mOnClickListener, which tells them apart by view id.
        btnCancel.setOnClickListener(mOnClickListener);
        btnSubmit.setOnClickListener(mOnClickListener);
        pwdEditText.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChanged(String text) {

            }
        });

        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)) {
            tvContent.setText(mContent);
        }

        // Requested before the fragment sets the returned view as the dialog content, since window
        // features must come before content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onResume() {
        // Stretches the window to full width with content height on every resume, before
        // super.onResume.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes(); //获取对话框当前的参数值
        params.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params); //设置生效
        super.onResume();
    }

    public PublicPayPasswordDialog setTitle(String title) {
        this.mTitle = title;
        if (tvTitle != null) {
            tvTitle.setText(mTitle);
        }
        return this;
    }

    public PublicPayPasswordDialog setContent(String content) {
        this.mContent = content;
        if (tvContent != null) {
            tvContent.setText(mContent);
        }
        return this;
    }

    public PublicPayPasswordDialog setOnPasswordConfirmListener(OnPasswordConfirmListener onPasswordConfirmListener) {
        mOnPasswordConfirmListener = onPasswordConfirmListener;
        return this;
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_cancel) {
                dismiss();
            } else if (id == R.id.btn_confirm) {
                String pwd = pwdEditText.getText().toString();
                // With no listener set, the length is never checked and the tap has no effect.
                if (mOnPasswordConfirmListener != null) {
                    // For example, if the field reports a length of 6 and four digits are typed,
                    // the toast shows 6 in its format string and the listener is not called.
                    if (pwd.length() != pwdEditText.getTextLength()) {
                        ToastUtils.showShort("请输入%d位密码!", pwdEditText.getTextLength());
                        return;
                    }
                    // The dialog stays open here; the listener receives it and decides whether to
                    // dismiss.
                    mOnPasswordConfirmListener.onConfirm(mDialog, pwd);
                }
            }
        }
    };

    public interface OnPasswordConfirmListener {
        void onConfirm(DialogFragment dialog, String pwd);
    }
}
