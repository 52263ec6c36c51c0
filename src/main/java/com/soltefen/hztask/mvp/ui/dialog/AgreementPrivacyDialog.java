/*
 * Shows a privacy consent dialog that back presses and outside touches cannot dismiss. Callers set
 * the title, texts, button visibility and click listeners before showing it. onCreateView inflates
 * the layout, applies the stored values, puts the tips text with the app name into the message
 * view, and attaches each registered listener through ClickDispatcher. Two links open the service
 * agreement and the privacy policy in a web page screen. Text and visibility setters also update
 * views that already exist, but listeners are attached only when the view is created.
 */
package com.soltefen.hztask.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soltefen.hztask.R;

import me.jessyan.armscomponent.commonres.ui.WebviewActivity;

public class AgreementPrivacyDialog extends DialogFragment {

    protected String mTitle;
    protected String mContent;
    protected String mPositiveText;
    protected String mNegtiveText;
    protected int mImgResId;
    /**
     * Maps a view id to its listener; registering the same id again keeps only the newest
     * listener.
     */
    private SparseArray<DialogClickListener> mClickArray = new SparseArray<>();
    protected boolean mShowPositiveButton = true;
    /**
     * The cancel button stays hidden unless setNegtiveButton or setShowNegtiveButton turns it on.
     */
    protected boolean mShowNegtiveButton = false;
    private Button btnCancel;
    private Button btnSubmit;
    private TextView tvTitle;
    private TextView tvContent;
    private DialogFragment mDialog;
    public Context mContext;

    /**
     * Holds the placeholder app name that onCreateView replaces with the app name string resource.
     */
    private String mTips = "感谢您使用 灵芝答题 ，在您使用本软件过程中，我们可能会对您的部分个人信息进行收集、使用和共享。" +
            "请您仔细阅读《隐私协议》，并确定完全了解我对您个人信息的处理规则。如您同意《隐私协议》，" +
            "请点击“同意”开始使用灵芝答题，我们会尽权力保护您的个人信息安全。";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDialog = AgreementPrivacyDialog.this;
        mContext = getContext();
        View view = inflater.inflate(R.layout.dialog_agreement_privacy, container);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_message);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSubmit = view.findViewById(R.id.btn_confirm);

        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)) {
            tvContent.setText(mContent);
        }

        if (!TextUtils.isEmpty(mPositiveText)) {
            btnSubmit.setText(mPositiveText);
        }
        if (!TextUtils.isEmpty(mNegtiveText)) {
            btnCancel.setText(mNegtiveText);
        }

        String appName = getString(R.string.public_app_name);
        // Since mTips is reassigned, a recreated view finds the placeholder already replaced and
        // keeps the same text.
        mTips = mTips.replaceAll("灵芝答题", appName);
        // This runs after the content step above, so the tips text replaces any content set before
        // the view was created.
        tvContent.setText(mTips);
        btnSubmit.setVisibility(mShowPositiveButton ? View.VISIBLE : View.GONE);
        btnCancel.setVisibility(mShowNegtiveButton ? View.VISIBLE : View.GONE);
        // Listeners registered after this loop are not attached until the view is created again.
        for (int i = 0; i < mClickArray.size(); i++) {
            new ClickDispatcher(mDialog, view.findViewById(mClickArray.keyAt(i)), mClickArray.valueAt(i));
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        
        view.findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the service agreement page in the shared web view screen, using the
                // context captured in onCreateView.
                WebviewActivity.start(mContext, "服务协议",
                        "http://app.example/app/index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=account.isuser");
            }
        });

        // 显示隐私协议
        view.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebviewActivity.start(mContext, "隐私协议",
                        "http://app.example/index/user/xieyi?gameid=4");
            }
        });

        
        return view;
    }

    @Override
    public void onResume() {
        // Stretches the dialog window to full width with a height that fits its content; the cast
        // holds because window attributes are WindowManager.LayoutParams.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        super.onResume();
    }

    public AgreementPrivacyDialog setTitle(String title) {
        mTitle = title;
        if (tvTitle != null) {
            tvTitle.setText(mTitle);
        }
        return this;
    }


    public AgreementPrivacyDialog setContent(String content) {
        mContent = content;
        if (tvContent != null) {
            tvContent.setText(mContent);
        }
        return this;
    }


    /**
     * The new text reaches the button only when the view is created; the listener is stored for
     * btn_confirm.
     */
    public AgreementPrivacyDialog setPositiveButton(String text, DialogClickListener listener) {
        mPositiveText = text;
        mShowPositiveButton = true;
        return setOnClickListener(R.id.btn_confirm, listener);
    }


    public AgreementPrivacyDialog setNegtiveButton(String text, DialogClickListener listener) {
        mNegtiveText = text;
        mShowNegtiveButton = true;
        return setOnClickListener(R.id.btn_cancel, listener);
    }

    public void setShowPositiveButton(boolean showPositiveButton) {
        this.mShowPositiveButton = showPositiveButton;
        if (btnSubmit != null) {
            btnSubmit.setVisibility(mShowPositiveButton ? View.VISIBLE : View.GONE);
        }
    }

    public void setShowNegtiveButton(boolean showNegtiveButton) {
        this.mShowNegtiveButton = showNegtiveButton;
        if (btnCancel != null) {
            btnCancel.setVisibility(mShowNegtiveButton ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Returns this so calls can be chained.
     */
    public AgreementPrivacyDialog setOnClickListener(@IdRes int id, DialogClickListener listener) {
        mClickArray.put(id, listener);
        return this;
    }

    /**
     * Helper to enable automatic click dispatching for DialogFragment.
     */
    private static class ClickDispatcher implements View.OnClickListener {

        private final DialogFragment dialog;
        private final DialogClickListener listener;

        ClickDispatcher(DialogFragment dialog, View view, DialogClickListener listener) {
            super();
            this.dialog = dialog;
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // Passes the hosting dialog along so the listener can dismiss it or read its state.
            listener.onClick(dialog, v);
        }
    }

    /**
     * V is not checked at runtime, since the dispatcher holds a raw-typed listener.
     */
    public interface DialogClickListener<V extends View> {
        void onClick(DialogFragment dialog, V view);
    }
}
