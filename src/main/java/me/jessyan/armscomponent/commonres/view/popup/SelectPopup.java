/*
 * A list picker that slides in at the bottom: subclasses supply convert to bind each item of type
 * T onto a row layout, while SelectPopup handles the window, title, list, cancel button and
 * dimming. The constructors chain down to the five-argument one, with an empty title and the
 * public_item_text row layout as defaults. viewCallback wires the views. Tapping an item forwards
 * it to OnItemClickListener and then dismisses, and cancel only dismisses; either way
 * dismissListener restores the window alpha that show lowered to 0.8.
 */
package me.jessyan.armscomponent.commonres.view.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.widget.CustomPopupWindow;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;

public abstract class SelectPopup<T> {
    private CustomPopupWindow popup;
    private Context context;
    private RecyclerView recyclerView;
    private TextView titleView;
    private Button cancelButton;

    private String title;
    private List<T> items;
    private int layoutRes;
    /**
     * Read at tap time, so replacing it through setOnItemClickListener works even after the popup
     * is built; it may be null.
     */
    private OnItemClickListener itemClickListener;

    public SelectPopup(Context context, List<T> items, OnItemClickListener listener) {
        this(context, "", items, listener);
    }

    public SelectPopup(Context context, String title, List<T> items, OnItemClickListener listener) {
        this(context, R.layout.public_item_text, title, items, listener);
    }

    /**
     * context must be an Activity for the alpha changes; items is kept by reference and passed to
     * the adapter in viewCallback.
     */
    public SelectPopup(Context context, int layoutRes, String title, List<T> items, OnItemClickListener listener) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.title = title;
        this.items = items;
        this.itemClickListener = listener;
        View mView = LayoutInflater.from(context).inflate(R.layout.public_popupwindow_select, null, false);
        popup = CustomPopupWindow.builder().contentView(mView).animationStyle(R.style.public_dialog_inout_anim).isWrap(true).customListener(viewCallback).build();
        popup.setOnDismissListener(dismissListener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(float alpha) {
        // Casts context to Activity and changes the whole window's alpha; show and dismissListener
        // call it as a pair.
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }

    public void show(View view) {
        setWindowAlpha(0.8f);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchored to the bottom of the window at full width; the view argument supplies the
        // window to attach to.
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 弹窗布局回调
     */
    CustomPopupWindow.CustomPopupWindowListener viewCallback = new CustomPopupWindow.CustomPopupWindowListener() {
        @Override
        public void initPopupView(View view) {
            titleView = view.findViewById(R.id.tv_title);
            titleView.setText(title);
            recyclerView = view.findViewById(R.id.recyclerView);
            cancelButton = view.findViewById(R.id.btn_cancel);
            cancelButton.setOnClickListener(cancelClickListener);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            ItemAdapter itemAdapter = new ItemAdapter(items);
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener runs before dismiss, and the popup closes after any item tap
                    // even when no listener is set.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(adapter, view, position);
                    }
                    popup.dismiss();
                }
            });
        }
    };

    /**
     * 弹窗关闭回调
     */
    PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    };
    /**
     * Attached only to the cancel button, so the id check always matches when it runs.
     */
    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_cancel) {
                popup.dismiss();
            }
        }
    };

    /**
     * An inner, non-static class, so it can read layoutRes and route row binding to the outer
     * abstract convert.
     */
    class ItemAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        public ItemAdapter(@Nullable List<T> data) {
            super(layoutRes, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            SelectPopup.this.convert(helper, item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Called for each row the list binds, to fill a row built from layoutRes with one item.
     */
    public abstract void convert(BaseViewHolder helper, T item);
}
