/*
 * A gift-picking panel: it inflates a layout with a count field, close, purchase-record, minus,
 * plus and send buttons, a pager and a page indicator. One click listener dispatches on view id.
 * Close and purchase-record go straight to the OnGiftViewClickListener, minus and plus rewrite the
 * count text, and send checks that a gift is selected and the count is positive before calling
 * onGiftSend. GiftAdapter shows one page-sized slice of a shared gift list and writes the tapped
 * item into the view's selectedGift, which every page compares by id when binding. With no
 * listener set, clicks that would call it do nothing, but the validation toasts still appear.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.view.recyclerview.PageIndicatorView;
import me.jessyan.armscomponent.commonres.view.viewpager.AutoHeightViewPager;
import me.jessyan.armscomponent.commonres.view2.ImageLoader;
import me.jessyan.armscomponent.commonsdk.entity.GiftEntity;

public class GiftSelectView extends RelativeLayout {

    private TextView titleView;

    private EditText giftCountEdit;

    private AutoHeightViewPager viewPager;

    private PageIndicatorView pageIndicator;

    private Context context;

    private LayoutInflater inflater;

    private OnGiftViewClickListener listener;

    /**
     * GiftAdapter is an inner class, so every page's adapter reads and writes this one selection.
     */
    private GiftEntity selectedGift; // 当前被选中的礼物
    private int pageSize = 8;    // 每页的礼物个数
    /**
     * When false, item taps are ignored and the current selection stays.
     */
    private boolean selectable = true;  // 是否可选择

    public interface OnGiftViewClickListener {

        /**
         * 送礼
         */
        void onGiftSend(int giftCount, GiftEntity giftEntity);

        /**
         * 关闭按钮点击
         */
        void onCloseClick();

        /**
         * 购买记录按钮点击
         */
        void onPurchaseRecordClick();
    }

    public GiftSelectView(Context context) {
        this(context, null);
    }

    public GiftSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the layout is inflated and the click handlers are
        // bound however the view is created.
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.public_view_gift_send_select, this);
        titleView = findViewById(R.id.tv_title);
        giftCountEdit = findViewById(R.id.et_gift_count);

        // All five clickable children share clickListener, which tells them apart by view id.
        findViewById(R.id.ibtn_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_purchase_record).setOnClickListener(clickListener);
        findViewById(R.id.ibtn_reduce_count).setOnClickListener(clickListener);
        findViewById(R.id.ibtn_add_count).setOnClickListener(clickListener);
        findViewById(R.id.btn_send).setOnClickListener(clickListener);

        viewPager = findViewById(R.id.viewPager);
        pageIndicator = findViewById(R.id.circleIndicator);
    }

    public void setOnGiftViewClickListener(OnGiftViewClickListener listener) {
        this.listener = listener;
    }
    
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.ibtn_close){
                if (listener != null) {
                    listener.onCloseClick();
                }
            }else if(id == R.id.tv_purchase_record){
                if (listener != null) {
                    listener.onPurchaseRecordClick();
                }
            }else if(id == R.id.ibtn_reduce_count){
                // Minus lowers the count only while it is above 1, so it never takes the field
                // below 1; an empty field is left unchanged.
                String curCount = giftCountEdit.getText().toString();
                if (!TextUtils.isEmpty(curCount)) {
                    int count = Integer.valueOf(curCount);

                    if (count > 1) {
                        giftCountEdit.setText(String.valueOf(--count));
                    }
            }}else if(id == R.id.ibtn_add_count){
                String curCount = giftCountEdit.getText().toString();
                // Plus treats an empty field as 0, so the first press gives 1; "5" becomes "6".
                int count = 0;
                if (!TextUtils.isEmpty(curCount)) {
                    count = Integer.valueOf(curCount);
                }
                giftCountEdit.setText(String.valueOf(++count));
            }else if(id == R.id.btn_send){
                // Send checks in order: a gift must be selected, the field must be non-empty, and
                // the parsed count must be above 0; each failure shows a toast and stops.
                if (selectedGift == null) {
                    ToastUtils.showShort(context.getString(R.string.public_please_select_gift));
                    return;
                }

                String countStr = giftCountEdit.getText().toString();
                if (TextUtils.isEmpty(countStr)) {
                    ToastUtils.showShort("礼物数量不能为空~");
                    return;
                }

                int count = Integer.valueOf(countStr);
                if (count <= 0) {
                    ToastUtils.showShort("礼物数量必须大于0~");
                    return;
                }

                if (listener != null) {
                    listener.onGiftSend(count, selectedGift);
                }
            }

        }
    };

    /**
     * Each adapter holds the full gift list plus its page index and page size, and exposes only
     * that page's slice through getItemCount and getItem.
     */
    public class GiftAdapter extends BaseQuickAdapter<GiftEntity, BaseViewHolder> {

        private int mIndex;

        private int mPagerSize;

        public GiftAdapter(@Nullable List<GiftEntity> data, int index, int pagerSize) {
            super(R.layout.public_item_gift_select, data);

            this.mIndex = index;
            this.mPagerSize = pagerSize;
            // A tap selects the gift that the send button hands on.
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // After a tap, notifyDataSetChanged rebinds this adapter's cells so that
                    // convert moves the highlight to the new selection.
                    if (selectable) {
                        // getItem is overridden to add the page offset, so position is relative to
                        // the page.
                        selectedGift = getItem(position);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, GiftEntity item) {
            if (item != null) {
                ImageView imgView = helper.getView(R.id.iv_icon);
                ImageLoader.load(getContext(), item.getIconUrl(), imgView);
                helper.setText(R.id.tv_name, item.getName());
                // Price is printed with no decimals, rounded: 9.6 shows as "10".
                helper.setText(R.id.tv_price, String.format("%.0f", item.getPrice()));

                View convertView = helper.itemView;
                // Matching by id rather than by reference highlights the selected gift even if it
                // is a different object with the same id.
                if (selectedGift != null && item.getId() == selectedGift.getId()) {
                    convertView.setSelected(true);
                } else {
                    convertView.setSelected(false);
                }
            }

        }

        @Override
        public int getItemCount() {
            // For the last page, the count is what is left over. With 19 gifts and 8 per page,
            // pages 0 and 1 return 8; on page 2, 19 <= 24, so it returns 19 - 16 = 3.
            if (getData().size() <= (mIndex + 1) * mPagerSize) {
                return getData().size() - mIndex * mPagerSize;
            }

            return mPagerSize;
        }

        @Nullable
        @Override
        public GiftEntity getItem(int position) {
            // Maps a page-relative position to the full list: position 2 on page 1 with 8 per page
            // reads index 10.
            return getData().get(position + mIndex * mPagerSize);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Keeps the indicator dot in step with the page the pager shows.
            pageIndicator.setSelectedPage(position);
        }
    };
}
