/*
 * Sends a greeting to a photo's owner. When the server accepts it, the owner is recorded in the
 * local pickup list and the view is signalled with code 100000. downloadImage fetches a picture
 * through the model and writes it into the app's external pictures directory, named after the
 * URL's last path segment, then shows a toast. Every request goes through the base presenter's
 * request helper together with errorHandler.
 */
package com.lansator.needou.trend.mvp.presenter;

import core.common.module.trend.contract.view.ChatNavigator;
import app.db.dao.PickupListDao;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.jess.arms.mvp.BasePresenter;
import com.lansator.needou.commonsdk.db.entity.PickupListEntity;
import com.lansator.needou.commonsdk.model.LoginUserService;
import com.lansator.needou.trend.R;
import com.lansator.needou.trend.mvp.model.TrendModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.ResponseBody;

/**
 * Presenter of the big image screen: greets the photo's owner, opens a conversation with them and
 * saves a photo to the pictures folder.
 */
public class MainPresenter extends BasePresenter {
    /**
     * Read at the moment each request is made, not when the presenter is built.
     */
    public RxErrorHandler errorHandler;

    private final TrendModel model;

    private final ChatNavigator rootView;

    private final Context context;

    public MainPresenter(TrendModel model, ChatNavigator rootView, Context context) {
        this.model = model;
        this.rootView = rootView;
        this.context = context;
    }

    public void accostUser(String userId, String from, String photoId) {
        request(model.accost(LoginUserService.getInstance().getId(), userId, from, photoId), errorHandler, response -> {
            // Only code 0 counts as success. Any other code shows the server's message and records
            // nothing.
            if (response.getCode() == 0) {
                // Nickname, avatar and source are passed empty, and the view receives code 100000
                // together with the user's id.
                createConversation(100000, userId, "", "", 0);
            } else {
                rootView.showToast(response.getMessage());
            }
        });
    }

    /**
     * Keeps the user as one the signed-in user has picked up, so the chat opens straight away from
     * now on, and tells the view under code.
     */
    public void createConversation(int code, String userId, String nickname, String avatar, int source) {
        PickupListEntity entity = new PickupListEntity();
        // Each entry pairs the signed-in user with userId, so every account keeps its own list.
        entity.myUserId = LoginUserService.getInstance().getId();
        entity.userId = userId;
        PickupListDao.getInstance().save(entity);
        rootView.onEvent(code, userId);
    }

    public void downloadImage(String url) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file is named after the URL's last segment, so ".../p/abc.jpg" is saved as abc.jpg
        // and saving the same URL again replaces that file.
        File file = new File(folder, Uri.parse(url).getLastPathSegment());
        // The file is written inside map, so a failed write takes the error path just like a
        // network failure, and no toast is shown.
        request(model.download(url).map(body -> save(body, file)), errorHandler,
                saved -> rootView.showToast(context.getString(R.string.picture_saved)));
    }

    private static File save(ResponseBody body, File file) throws IOException {
        // Creates the directory first in case it does not exist yet.
        file.getParentFile().mkdirs();
        // Both streams are closed on success and on failure. FileOutputStream truncates any
        // earlier file of the same name before writing.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file;
    }
}
