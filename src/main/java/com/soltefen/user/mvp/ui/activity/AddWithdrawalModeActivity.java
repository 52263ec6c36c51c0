/*
 * Adds a payout account: a real name, an account number, a payment QR code image and a WeChat or
 * Alipay type. start passes flags that hide a type that may not be added. Tapping the QR image
 * opens the album, and onActivityResult sends the chosen file to the presenter, which returns a
 * URL through setImageUrl. Submitting checks the fields, asks for the payment password, then calls
 * the presenter. On success, submitSuccessfully returns RESULT_OK to the caller and finishes.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.AddWithdrawalModeComponentBuilder;
import com.soltefen.user.mvp.contract.ImageSubmitContract;
import com.soltefen.user.mvp.presenter.AddWithdrawalModePresenter;

import java.util.Arrays;

import me.jessyan.armscomponent.commonres.view.popup.PaymentPasswordPopup;
import me.jessyan.armscomponent.commonres.view.popup.SelectPopup;
import me.jessyan.armscomponent.commonres.view2.DownloadUtils;
import me.jessyan.armscomponent.commonres.view2.ImageLoader;
import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;
import me.jessyan.armscomponent.commonsdk.utils.FileUtils;

/**
 * Description:添加提现方式
 */
public class AddWithdrawalModeActivity extends BaseActivity<AddWithdrawalModePresenter> implements ImageSubmitContract.ImageSubmitView {

    /**
     * Labels for the picture-source popup. Position 0 takes a photo and any other position opens
     * the album.
     */
    private static final String[] mPictureFrom = {"拍摄", "从相册选择"};
    private FragmentActivity mContext;
    @BindView(R2.id.rbtn_wechat)
    RadioButton rbtnWechat;
    @BindView(R2.id.rbtn_alipay)
    RadioButton rbtnAlipay;
    @BindView(R2.id.rg_withdrawal_type)
    RadioGroup rgWithdrawalType;
    @BindView(R2.id.et_real_name)
    EditText etRealName;
    @BindView(R2.id.et_phone)
    EditText etPhone;

    @BindView(R2.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * Set only by setImageUrl after an upload. While it is null, submit stops with the add-QR-code
     * message.
     */
    private String mQrImageUrl;
    private SelectPopup mSelectPicturePopupWindow;
    /**
     * Created just before the camera opens and read back when the REQUEST_CAMERA result arrives.
     */
    private String mCameraSavePath;//拍摄的图片保存地址

    private PaymentPasswordPopup mPaymentPasswordPopup;
    private ProgressDialog mProgresDialog;

    private int mWithWechatStatus;//是否不可以添加微信(0:可以添加,1:不允许)
    private int mWithAlipayStatus;//是否不可以添加支付宝(0:可以添加,1:不允许)


    /**
     * Starts this screen for a result with request code 1. The caller's onActivityResult gets
     * RESULT_OK after a successful add.
     */
    public static void start(Activity activity, int withWechatStatus, int withAlipayStatus) {
        Intent intent = new Intent(activity, AddWithdrawalModeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("withWechatStatus", withWechatStatus);
        bundle.putInt("withAlipayStatus", withAlipayStatus);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AddWithdrawalModeComponentBuilder.builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_withdrawal_mode;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;

        // Without extras, both flags stay 0 and both radio buttons stay visible. A flag of exactly
        // 1 hides its button, and any other value shows it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mWithWechatStatus = bundle.getInt("withWechatStatus", 0);
            mWithAlipayStatus = bundle.getInt("withAlipayStatus", 0);

            rbtnWechat.setVisibility(
                    mWithWechatStatus == 1 ? View.GONE : View.VISIBLE);
            rbtnAlipay.setVisibility(
                    mWithAlipayStatus == 1 ? View.GONE : View.VISIBLE);
        }
    }


    @OnClick({R2.id.iv_qr_code, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_qr_code) {
            // The QR image opens the album directly. The picked image is handled in
            // onActivityResult under REQUEST_ALBUM.
            DownloadUtils.openAlbum(mContext);
        } else if (viewId == R.id.btn_submit) {
            // Only emptiness is checked, in order: name, account, then the uploaded QR URL. The
            // first failure shows a message and stops.
            if (TextUtils.isEmpty(etRealName.getText().toString())) {
                showMessage("真实姓名不能为空!");
                return;
            }
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                showMessage("收款账号不能为空!");
                return;
            }
            if (mQrImageUrl == null) {
                showMessage("请添加收款码!");
                return;
            }
            //输入二级密码后提交
            showPaymentPasswordPopup(view);
        }
    }

    public void submitAccountWithdrawal(String payPassword) {
        String realName = etRealName.getText().toString();
        String account = etPhone.getText().toString();
        // Only a checked Alipay button gives "ALIPAY". Any other state gives "WECHAT", including
        // no button checked, where the id is -1.
        String type = R.id.rbtn_alipay == rgWithdrawalType.getCheckedRadioButtonId() ? "ALIPAY" : "WECHAT";

        mPresenter.addAccountWithdrawal(type, realName, account, mQrImageUrl, payPassword);
    }

    private void showPaymentPasswordPopup(View view) {

        // The amount is 0 because adding an account moves no money. The password is passed on to
        // submitAccountWithdrawal after the popup closes.
        mPaymentPasswordPopup = new PaymentPasswordPopup(mContext, "提示",
                "请输入您的二级密码", 0, new PaymentPasswordPopup.ConfirmListener() {
            @Override
            public void onConfirm(PopupWindow popupWindow, String payPassword) {
                popupWindow.dismiss();
                //提交添加提现请求
                submitAccountWithdrawal(payPassword);
            }
        });
        mPaymentPasswordPopup.show(view);
    }


    /**
     * The popup is built on first use and then reused. Its item handler creates a camera file path
     * before opening the camera, so the result handler has a path to upload.
     */
    private void showSelectPicturePopupWindow(View view) {
        if (mSelectPicturePopupWindow == null) {
            mSelectPicturePopupWindow = new SelectPopup<String>(mContext, Arrays.asList(mPictureFrom),
                    (adapter, itemView, position) -> {
                        if (position == 0) {
                            //1调用拍照
                            mCameraSavePath = FileUtils.createImageFile(mContext, 0);
                            DownloadUtils.openCamera(mContext, mCameraSavePath);
                        } else {
                            //2调用相册
                            DownloadUtils.openAlbum(mContext);
                        }
                    }) {
                @Override
                public void convert(BaseViewHolder helper, String item) {
                    helper.setText(R.id.tv_content, item);
                }
            };
        }
        mSelectPicturePopupWindow.show(view);
    }

    /**
     * 加载进度
     *
     * @param show true：显示   false:隐藏
     */
    private void showProgress(boolean show) {
        // The progress dialog is created lazily once and reused.
        if (mProgresDialog == null) {
            mProgresDialog = new ProgressDialog(this);
            mProgresDialog.setTitle(R.string.public_loading);
        }
        if(show) {
            mProgresDialog.show();
        } else {
            mProgresDialog.dismiss();
        }
    }

    /**
     * 弹框显示进度
     */
    @Override
    public void showLoading() {
        showProgress(true);
    }

    /**
     * 弹框关闭进度
     */
    @Override
    public void hideLoading() {
        showProgress(false);
    }

    /**
     * 显示提示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * 跳转
     */
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 关闭
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. An album pick is resolved from its Uri to a file
        // path before upload. A camera result uploads the path saved before capture.
        if (Activity.RESULT_OK != resultCode)
            return;
        if (requestCode == DownloadUtils.REQUEST_ALBUM) {
            //相册
            Uri photoUri = DownloadUtils.getAlbumUri(mContext, data);
            String path = FileUtils.getFilePath(mContext, photoUri);
            mPresenter.uploadImageFile(path);
        } else if (requestCode == DownloadUtils.REQUEST_CAMERA) {
            //相机
            mPresenter.uploadImageFile(mCameraSavePath);
        }
    }

    @Override
    public void setImageUrl(String url) {
        // The URL is stored before the image loads, so submit can go ahead as soon as the upload
        // result arrives.
        mQrImageUrl = url;
        ImageLoader.load(mContext, url, ivQrCode);
    }

    @Override
    public void submitSuccessfully() {
        //返回页面
        setResult(Activity.RESULT_OK);
        this.killMyself();
    }
}
