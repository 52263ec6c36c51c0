/*
 * The constructor inflates the layout and builds a CustomPopupWindow with viewCallback, which
 * wires the widgets, the amount row and the key handling. show dims the host window to 0.8 alpha,
 * and dismissListener restores it to 1 however the popup closes. The password field is disabled,
 * so the keypad adapter is its only writer, and the popup stays open after confirming, which
 * leaves dismissal to the listener. Tapping the backdrop dismisses it.
 */
package me.jessyan.armscomponent.commonres.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.CustomPopupWindow;

import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.view.PwdEditText;
import me.jessyan.armscomponent.commonres.view.recyclerview.DividerGridItemDecoration;

/**
 * Popup that collects a six-digit password from an on-screen number pad and reports it through
 * ConfirmListener once six digits are entered.
 */
public class PaymentPasswordPopup {
    private CustomPopupWindow popup;
    private Context context;
    private RelativeLayout popupLayout;
    private TextView titleView;
    private TextView messageView;
    private TextView moneyView;
    private LinearLayout moneyLayout;
    private RecyclerView keyboardView;
    private PwdEditText pwdEditText;

    private String title;
    private String message;
    private float money;
    private ConfirmListener confirmListener;
    // -2 is an empty key, -1 is the delete key
    private Integer[] keys = {1, 2, 3, 4, 5, 6, 7, 8, 9, -2, 0, -1};

    /**
     * context must be an Activity, because setWindowAlpha casts it to reach the window.
     */
    public PaymentPasswordPopup(Context context, String title, String message, float money, ConfirmListener listener) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.money = money;
        this.confirmListener = listener;
        View mView = LayoutInflater.from(context).inflate(R.layout.popupwindow_password, null, false);
        popup = CustomPopupWindow.builder().contentView(mView).animationStyle(R.style.public_dialog_inout_anim).isWrap(true).customListener(viewCallback).build();
        popup.setOnDismissListener(dismissListener);
    }

    /**
     * Changes the alpha of the whole activity window; show lowers it and dismissListener restores
     * it.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }

    public void show(View view) {
        setWindowAlpha(0.8f);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 弹窗布局回调
     */
    CustomPopupWindow.CustomPopupWindowListener viewCallback = new CustomPopupWindow.CustomPopupWindowListener() {
        @Override
        public void initPopupView(View view) {
            popupLayout = view.findViewById(R.id.view_popup_password);
            // Setting even a null listener makes the view clickable, so taps inside the password
            // area are consumed there and do not reach the backdrop's dismiss handler.
            view.findViewById(R.id.ll_pwd_edit).setOnClickListener(null);
            titleView = view.findViewById(R.id.tv_title);
            messageView = view.findViewById(R.id.tv_message);
            moneyView = view.findViewById(R.id.tv_money);
            pwdEditText = view.findViewById(R.id.et_pwd_edit);
            moneyLayout = view.findViewById(R.id.ll_money);
            keyboardView = view.findViewById(R.id.rv_number_keyboard);

            popupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });

            pwdEditText.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
                @Override
                public void onTextChanged(String text) {
                    if (confirmListener != null) {
                        // Fires on each change that leaves exactly six characters, so deleting
                        // back to five and typing again fires it a second time.
                        if (text.length() == 6) confirmListener.onConfirm(popup, text);
                    }
                }
            });
            // Disabled so that text comes only from the keypad grid below and not from the system
            // keyboard.
            pwdEditText.setEnabled(false);

            keyboardView.addItemDecoration(new DividerGridItemDecoration(context));
            // Three columns lay the twelve keys out in four rows: 1 to 3, 4 to 6, 7 to 9, then
            // blank, 0 and delete.
            ArmsUtils.configRecyclerView(keyboardView, new GridLayoutManager(context, 3));

            titleView.setText(title);
            messageView.setText(message);
            // A zero amount hides the whole amount row; any other amount shows with two decimals,
            // so 12.5 shows as 12.50.
            if(money == 0) moneyLayout.setVisibility(View.GONE);
            else moneyView.setText(String.format("%.2f", money));

            // keys is an Integer[], so Arrays.asList yields a List<Integer> the adapter accepts.
            NumberAdapter keyboardAdapter = new NumberAdapter(R.layout.public_item_number, Arrays.asList(keys));
            keyboardView.setAdapter(keyboardAdapter);
            keyboardAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Integer key = (Integer) adapter.getItem(position);
                    int textLength = pwdEditText.getText().length();
                    // Example: with "123" entered, the delete key removes the range 2 to 3 and
                    // leaves "12"; on an empty field it does nothing, and a digit key on "12"
                    // inserts at index 2.
                    if (key == -1) {
                        if (textLength != 0) {
                            pwdEditText.getText().delete(textLength - 1, textLength);
                        }
                    } else if (key >= 0) {
                        pwdEditText.getText().insert(textLength, String.valueOf(key));
                    }
                }
            });
        }
    };

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    };

    /**
     * Labels each key: an empty label for -2, the delete text for -1 and the digit itself
     * otherwise.
     */
    private class NumberAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        public NumberAdapter(int layoutResId, @Nullable List<Integer> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            if (item == -2) {
                helper.setText(R.id.tv_content, "");
            } else if (item == -1) {
                helper.setText(R.id.tv_content, "删除");
            } else {
                helper.setText(R.id.tv_content, String.valueOf(item));
            }
        }
    }

    public interface ConfirmListener {
        void onConfirm(PopupWindow popup, String pwd);
    }
}
