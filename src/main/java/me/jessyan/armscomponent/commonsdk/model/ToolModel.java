/*
 * Runs local, blocking jobs wrapped in RxJava Observables: parsing a bundled province list,
 * downloading an image into Glide's cache, and compressing one or several images with Luban. Each
 * job runs inside Observable.create, so the work happens on whichever thread subscribes and the
 * caller must choose a background scheduler. On success each job wraps its result in a
 * BaseResponse with status 1 and a message. On failure it prints the stack trace and signals
 * onError with a Throwable holding only a short message, so the original exception never reaches
 * subscribers.
 */
package me.jessyan.armscomponent.commonsdk.model;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.ProvinceEntity;
import me.jessyan.armscomponent.commonsdk.utils.FileUtils;

import org.json.JSONArray;

import top.zibin.luban.Luban;

public class ToolModel extends BaseModel {

    public ToolModel(IRepositoryManager appManager) {
        super(appManager);
    }


    /*
    解析省市区
    */
    public Observable<BaseResponse<List<ProvinceEntity>>> getProvinceEntities() {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<List<ProvinceEntity>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<List<ProvinceEntity>>> emitter) throws Exception {
                BaseResponse<List<ProvinceEntity>> baseEntity = new BaseResponse<>();
                // The asset is read on every subscription and nothing is cached, so each subscribe
                // parses the whole file again.
                String jsonData = FileUtils.readAssetFile("province.json");
                List<ProvinceEntity> provinceList = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(jsonData);
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is turned back into a string and mapped by Gson onto
                        // ProvinceEntity. optJSONObject returns null for a non-object element, and
                        // the resulting NullPointerException lands in the catch block, which fails
                        // the whole list rather than skipping that entry.
                        ProvinceEntity provinceEntity = gson.fromJson(jsonArray.optJSONObject(i).toString(), ProvinceEntity.class);
                        provinceList.add(provinceEntity);
                    }
                    baseEntity.setStatus(1);
                    baseEntity.setMessage("解析成功...");
                    baseEntity.setResult(provinceList);
                    emitter.onNext(baseEntity);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(new Throwable("解析失败..."));
                    emitter.onComplete();
                }
            }
        });
    }

    /*
    下载图片并缓存
    */
    public Observable<BaseResponse<File>> downloadImage(String url) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<File>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<File>> emitter) {
                BaseResponse<File> baseEntity = new BaseResponse<>();
                // Starts as null so the finally block can tell success from failure by this
                // variable alone.
                File cacheFile = null;
                try {
                    // SIZE_ORIGINAL for both sides fetches the image without resizing, and get()
                    // blocks until Glide has the file on disk.
                    cacheFile = Glide.with(Utils.getApp())
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // A failed download never throws out of subscribe: the exception is only
                    // printed, and a null cacheFile turns into onError here.
                    if (cacheFile != null) {
                        baseEntity.setStatus(1);
                        baseEntity.setMessage("下载成功...");
                        baseEntity.setResult(cacheFile);
                        emitter.onNext(baseEntity);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new Throwable("下载失败..."));
                        emitter.onComplete();
                    }
                }
            }
        });
    }

    /*
    压缩图片
    */
    public Observable<BaseResponse<File>> compressImg(String path) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<File>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<File>> emitter) {
                BaseResponse<File> baseEntity = new BaseResponse<>();
                try {
                    // ignoreBy(100) leaves images below 100 KB uncompressed, and get(path) returns
                    // the compressed file for that single path, with no target directory set here.
                    File file = Luban.with(Utils.getApp())
                            .load(path)
                            .ignoreBy(100)
                            .get(path);
                    baseEntity.setStatus(1);
                    baseEntity.setMessage("转换成功...");
                    baseEntity.setResult(file);
                    emitter.onNext(baseEntity);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(new Throwable("转换失败..."));
                    emitter.onComplete();
                }
            }
        });
    }

    /*
        压缩图片
        */
    public Observable<BaseResponse<List<File>>> compressImgs(List<String> paths) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<List<File>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<List<File>>> emitter) {
                BaseResponse<List<File>> baseEntity = new BaseResponse<>();
                try {
                    // A failure on any one path fails the whole batch: the catch emits a single
                    // error and no partial list.
                    List<File> files = Luban.with(Utils.getApp())
                            .load(paths)
                            .ignoreBy(100)
                            .setTargetDir(FileUtils.getCacheDirPath(Utils.getApp()))
                            .get();
                    baseEntity.setStatus(1);
                    baseEntity.setMessage("转换成功...");
                    baseEntity.setResult(files);
                    emitter.onNext(baseEntity);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(new Throwable("转换失败..."));
                    emitter.onComplete();
                }
            }
        });
    }
}
