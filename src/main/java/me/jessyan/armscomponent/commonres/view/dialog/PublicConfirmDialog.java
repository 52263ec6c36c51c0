/*
 * Shows a configurable confirm dialog with an optional icon, a title, content text and up to two
 * buttons. The setters store values in fields and, once the view exists, also push them to the
 * widgets; onCreateView copies whatever was stored beforehand onto the freshly inflated layout.
 * Button callbacks are kept in a SparseArray keyed by view id and are bound only in onCreateView,
 * so they must be registered before the dialog is shown. By default only the submit button is
 * visible, and subclasses preset the protected fields in their constructors.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonres.R;

/**
 * 提示确认对话框
 */
public class PublicConfirmDialog extends DialogFragment {
    /**
     * Set from getContext() in onCreateView, so it stays null until the view is created; subclass
     * click handlers read it at click time, when it is filled.
     */
    public Context mContext;
    private DialogFragment mDialog;
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnCancel;
    private Button btnSubmit;
    protected int mImgResId;
    protected String mTitle;
    protected String mContent;
    protected boolean mShowNegtiveButton;
    protected boolean mShowPositiveButton;
    protected String mPositiveText;
    protected String mNegtiveText;

    //储存点击事件
    private SparseArray<ButtonClickListener> mClickArray = new SparseArray<>();

    /**
     * Only the submit button shows unless setNegtiveButton or setShowNegtiveButton(true) is
     * called.
     */
    public PublicConfirmDialog() {
        super();
        mShowPositiveButton = true;
        mShowNegtiveButton = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDialog = this;
        mContext = getContext();
        View view = inflater.inflate(R.layout.public_confirm_dialog, container);

        tvTitle = view.findViewById(R.id.tvTitle);
        ivIcon = view.findViewById(R.id.iv_icon);
        tvContent = view.findViewById(R.id.tvContent);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        // A value of 0 means no icon, so the icon view keeps the visibility the layout gives it.
        if (mImgResId != 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(mImgResId);
        }
        // Null or empty strings leave the layout's own text in place; the same rule holds for the
        // content and button texts below.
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
        btnSubmit.setVisibility(mShowPositiveButton ? View.VISIBLE : View.GONE);
        btnCancel.setVisibility(mShowNegtiveButton ? View.VISIBLE : View.GONE);

        // Setup the button click handlers
        for (int i = 0; i < mClickArray.size(); i++) {
            // Each ClickHandler attaches itself to its view in its constructor, so the view keeps
            // it alive and nothing here stores it; every registered id must exist in this layout,
            // since the looked-up view is used directly.
            new ClickHandler(mDialog, view.findViewById(mClickArray.keyAt(i)), mClickArray.valueAt(i));
        }

        // Requested here, before the fragment sets the returned view as the dialog's content,
        // because window features must be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, before super.onResume, to stretch the dialog window to full width
        // while its height follows the content; getAttributes returns WindowManager.LayoutParams,
        // which is why the cast below holds.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes(); //获取对话框当前的参数值
        params.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params); //设置生效
        super.onResume();
    }

    public PublicConfirmDialog setImgResId(int imgResId) {
        this.mImgResId = imgResId;
        if (ivIcon != null) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(mImgResId);
        }
        return this;
    }

    public PublicConfirmDialog setTitle(String title) {
        this.mTitle = title;
        if (tvTitle != null) {
            tvTitle.setText(mTitle);
        }
        return this;
    }

    public PublicConfirmDialog setContent(String content) {
        this.mContent = content;
        if (tvContent != null) {
            tvContent.setText(mContent);
        }
        return this;
    }

    /**
     * Text, visibility and listener are all applied in onCreateView, so this takes effect only on
     * a dialog whose view is not yet created.
     */
    public PublicConfirmDialog setPositiveButton(String text, ButtonClickListener listener) {
        this.mPositiveText = text;
        mShowPositiveButton = true;
        setOnClickListener(R.id.btnSubmit, listener);
        return this;
    }

    public PublicConfirmDialog setNegtiveButton(String text, ButtonClickListener listener) {
        this.mNegtiveText = text;
        mShowNegtiveButton = true;
        setOnClickListener(R.id.btnCancel, listener);
        return this;
    }

    /**
     * 设置是否显示确认按钮
     */
    public void setShowPositiveButton(boolean showButton) {
        mShowPositiveButton = showButton;
        if (btnSubmit != null) {
            btnSubmit.setVisibility(mShowPositiveButton ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置是否显示取消按钮
     */
    public void setShowNegtiveButton(boolean showButton) {
        mShowNegtiveButton = showButton;
        if (btnCancel != null) {
            btnCancel.setVisibility(mShowNegtiveButton ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Callback for a button click.
     */
    public interface ButtonClickListener<V extends View> {
        public void onClick(DialogFragment dialog, V view);
    }

    /**
     * A second registration for the same id replaces the first, so a caller can override a
     * listener that a subclass set in its constructor.
     */
    public PublicConfirmDialog setOnClickListener(@IdRes int viewId, ButtonClickListener listener) {
        mClickArray.put(viewId, listener);
        return this;
    }

    /**
     * Bridges a platform click to ButtonClickListener and passes the owning dialog along, so the
     * callback can dismiss it.
     */
    private static class ClickHandler implements View.OnClickListener {
        private final DialogFragment dialog;
        private final ButtonClickListener listener;

        ClickHandler(DialogFragment dialog, View view, ButtonClickListener listener) {
            this.dialog = dialog;
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            listener.onClick(dialog, v);
        }
    }
}
