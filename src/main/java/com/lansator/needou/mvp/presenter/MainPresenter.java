/*
 * Starts the system camera for a result and uploads a local file to a COS bucket through
 * CosXmlSimpleService. uploadFile shows a loading dialog on the top activity and puts the object
 * on an IO thread. Back on the main thread it hides the dialog and reports to the view through
 * onUploadResult with the caller's request code. Uploads still in flight are held in disposables,
 * which onDestroy clears.
 */
package com.lansator.needou.mvp.presenter;

import framework.ui.stack.manager.ActivityStackManager;
import lib.app.module.contract.view.ChatNavigator;
import lib.ui.core.dialog.LoadingDialogHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;

import com.jess.arms.mvp.BasePresenter;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the app module's web dialog: opens the camera for the page and stores the files it
 * uploads, handing each stored address back with the page's request code.
 */
public class MainPresenter extends BasePresenter {
    /**
     * The camera's result comes back to the activity's onActivityResult under this code, so
     * callers match on this value.
     */
    public static final int REQUEST_CAPTURE = 0x5102;

    private static final String COS_REGION = "ap-guangzhou";

    private final ChatNavigator rootView;

    private final Application application;

    public MainPresenter(ChatNavigator rootView, Application application) {
        this.rootView = rootView;
        this.application = application;
    }

    public void openCapture(Activity activity) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    public void uploadFile(String bucket, String filePath, String fileName, final int requestCode, boolean isImage) {
        // The dialog attaches to whatever activity is on top at this moment. doFinally later hides
        // that same captured reference, even if another activity has come up since.
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity != null) {
            LoadingDialogHelper.show(activity);
        }
        // A new client is built on every call and configured only with the region, while the
        // caller supplies the bucket.
        CosXmlSimpleService service = new CosXmlSimpleService(application,
                new CosXmlServiceConfig.Builder().setRegion(COS_REGION).builder());
        // Images and other files go under separate prefixes: fileName "a.jpg" with isImage true is
        // stored at "image/a.jpg", and with isImage false at "file/a.jpg".
        String cosPath = (isImage ? "image/" : "file/") + fileName;
        // putObject blocks, so it runs on an IO thread, and only the result's accessUrl travels
        // on. A success passes that address to the view, any error passes null, and doFinally
        // hides the dialog in both cases.
        disposables.add(Observable.fromCallable(() -> service.putObject(new PutObjectRequest(bucket, cosPath, filePath)).accessUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> LoadingDialogHelper.hide(activity))
                .subscribe(url -> rootView.onUploadResult(requestCode, url),
                        error -> rootView.onUploadResult(requestCode, null)));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }
}
