/*
 * Shows the user's invite QR code and link, lets them copy the link, and saves the rendered QR
 * image to the gallery. initData asks the presenter for the share info, which comes back through
 * showShareQrInfo; that method stores the info and loads the QR image into ivQrCode. Copy and save
 * both read the stored info, so before it arrives copy shows an error toast and save does nothing.
 * Saving requests storage permissions, renders the image view to a bitmap, writes it under the
 * app's external DCIM folder, adds it to MediaStore and broadcasts a media scan; after that, the
 * saved path blocks any further saves.
 */
package com.soltefen.user.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.InviteFriendsComponent;
import com.soltefen.user.mvp.contract.ShareQrContract;
import com.soltefen.user.mvp.model.entity.ShareQrInfo;
import com.soltefen.user.mvp.presenter.InviteFriendsPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view2.DownloadUtils;
import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;

public class InviteFriendsActivity extends BaseActivity<InviteFriendsPresenter> implements ShareQrContract.ShareQrView {

    @BindView(R2.id.iv_qr_code)
    ImageView ivQrCode;

    @Inject
    ImageLoader mImageLoader;
    private FragmentActivity mContext;
    private ProgressDialog mProgresDialog;

    /**
     * Latest info from the presenter; it is null until showShareQrInfo runs, and null again if the
     * presenter passes null.
     */
    private ShareQrInfo mShareQrInfo;
    /**
     * Set only after the bitmap file is written; once it is non-null, savePoster only reports that
     * the image is already saved, for the rest of the activity's life.
     */
    private String mImgLocalPath;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
       InviteFriendsComponent.builder()
               .appComponent(appComponent)
               .view(this)
               .build()
               .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        mPresenter.initDatas();
    }

    @OnClick({R2.id.btn_copy, R2.id.btn_save})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if(viewId == R.id.btn_copy){
            if(mShareQrInfo != null){
                // The copy branch checks only that the info exists, not that the invite URL inside
                // it is non-empty.
                DownloadUtils.copyToClipboard(mContext, mShareQrInfo.getInviteUrl());
            }else{
                showMessage("复制失败，链接为空！！");
            }
        }else if(viewId == R.id.btn_save){
            savePoster();
        }
    }

    @Override
    public void showShareQrInfo(ShareQrInfo shareQrInfo) {
        mShareQrInfo = shareQrInfo;
        if(mShareQrInfo != null){
            String qrCodeUrl = mShareQrInfo.getQrCodeUrl();
            // A non-empty value with no "http" anywhere in it is treated as a path and prefixed
            // with the base stored under "qiniu_url". For example, base B and path q/1.png give
            // B/q/1.png.
            if(!TextUtils.isEmpty(qrCodeUrl) && !qrCodeUrl.contains("http")){
                SPUtils sp = SPUtils.getInstance("share_data");
                String qiNiuCloudUrl = sp.getString("qiniu_url", "http://app.example/");
                qrCodeUrl = qiNiuCloudUrl + "/" + qrCodeUrl;
            }
            if (!TextUtils.isEmpty(qrCodeUrl)) {
                // Loads through the application context; ic_default is used both as the
                // placeholder and as the error image.
                mImageLoader.loadImage(mContext.getApplicationContext(),
                        me.jessyan.armscomponent.commonsdk.image.config.ImageConfigBuilder
                                .builder().url(qrCodeUrl)
                                .placeholder(R.mipmap.ic_default)
                                .errorPic(R.mipmap.ic_default)
                                .imageView(ivQrCode)
                                .build());
            }
        }
    }

    public void savePoster(){
        if(mImgLocalPath != null){
            showMessage("图片已保存!");
            return;
        }
        // Checks the raw QR value from the info; with no info or an empty value it returns without
        // a message.
        if(mShareQrInfo == null || TextUtils.isEmpty(mShareQrInfo.getQrCodeUrl())){
            return;
        }
        // Requests both storage permissions at once; the callback gets true only when all of them
        // are granted.
        new RxPermissions(mContext)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Captures what the image view currently draws, so the saved image is
                        // whatever is displayed at that moment.
                        Bitmap bitmapTmp = ImageUtils.view2Bitmap(ivQrCode);
                        // The millisecond timestamp prefix keeps names distinct across saves.
                        String fileName = System.currentTimeMillis() + "code.png";
                        File dir =  mContext.getExternalFilesDir(Environment.DIRECTORY_DCIM);
                        File imageFile = new File(dir.getPath() + "/" + fileName);
                        // The final true lets ImageUtils recycle the bitmap after writing it.
                        boolean isSuccessed = ImageUtils.save(bitmapTmp, imageFile, Bitmap.CompressFormat.JPEG, true);
                        if (isSuccessed) {
                            try {
                                // If insertImage throws FileNotFoundException, a failure toast is
                                // shown, yet the scan broadcast and the saved path below still
                                // follow, because the file itself was written.
                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), imageFile.getAbsolutePath(), fileName, null);
                                showMessage("保存成功，请您到 相册/图库 中查看");
                            } catch (FileNotFoundException e) {
                                showMessage("保存失败");
                                e.printStackTrace();
                            }
                            // Broadcasts a scan of the file's URI so the copy written under DCIM
                            // gets indexed.
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            File file = new File(imageFile.getPath());
                            Uri contentUri = Uri.fromFile(file);
                            mediaScanIntent.setData(contentUri);
                            mContext.sendBroadcast(mediaScanIntent);
                            mImgLocalPath = imageFile.getAbsolutePath();
                        } else {
                            showMessage("获取图片失败!");
                        }
                    } else { // 拒绝授权
                        showMessage("您没有读写权限,无法操作!");
                    }
                });
    }

    /**
     * Creates the dialog lazily and reuses it for every show and dismiss.
     */
    private void showProgress(boolean isShow) {
        if (mProgresDialog == null) {
            mProgresDialog = new ProgressDialog(this);
            mProgresDialog.setTitle(R.string.public_loading);
        }
        if (isShow) {
            mProgresDialog.show();
        } else {
            mProgresDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
