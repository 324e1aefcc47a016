/*
 * Sends POST requests through one shared OkHttp client, either as form fields built from a JSON
 * object or as a raw JSON body, and hands each outcome to a CallBackData on the main thread.
 */
package com.lansator.needou.commonsdk.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain HTTP posts to the app server; answers come back on the main thread.
 */
public class OkHttpUtils {
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the members of a JSON object as form fields.
     */
    public void postFormData(String url, String json, CallBackData callBack) {
        FormBody.Builder form = new FormBody.Builder();
        // The text must parse to a JSON object; each member becomes a field through getAsString,
        // so {"age":18} gives age=18, while nested objects, arrays or nulls throw before any
        // request is made.
        JsonObject fields = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            form.add(field.getKey(), field.getValue().getAsString());
        }
        enqueue(url, form.build(), callBack);
    }

    /**
     * Posts a JSON body.
     */
    public void postData(String url, String json, CallBackData callBack) {
        enqueue(url, RequestBody.create(json, MediaType.get("application/json; charset=utf-8")), callBack);
    }

    private void enqueue(String url, RequestBody body, CallBackData callBack) {
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // OkHttp calls back on its own worker thread; posting to the main handler lets
                // callers touch views.
                main.post(() -> callBack.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body;
                try {
                    // Any HTTP status, 404 or 500 included, arrives here; string reads the whole
                    // body on the worker thread and closes it.
                    body = response.body().string();
                } catch (IOException e) {
                    main.post(() -> callBack.onFail(e.getMessage()));
                    return;
                }
                // The url goes back with the body, so one callback shared by several posts can
                // tell them apart.
                main.post(() -> callBack.onResponse(url, body));
            }
        });
    }

    public interface CallBackData {
        void onFail(String message);

        void onResponse(String url, String resultData);
    }
}
