/*
 * Runs server tasks on a new background thread and reports the outcome on the main thread.
 * startTaskForResult takes the server method from the TaskType name, POSTs the form-encoded params
 * to Configs.ServerUrl plus that method, and parses the reply as JSON. It then posts the result to
 * the listener through a main-looper Handler, so listeners can update views. The class is a lazily
 * created singleton, and the other methods build request parameters or open a resource page in
 * WebViewActivity.
 */
package com.common.http;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.common.util.Utils;
import com.elmevia.WebViewActivity;
import com.elmevia.model.Configs;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 向服务器发送任务，结果在主线程交给 TaskListener
 */
public class DataLoader {

    public interface TaskListener {
        void taskFinished(TaskType taskType, Object result, boolean isSuccess);
    }

    private static DataLoader mInstance;

    /**
     * synchronized stops two threads from each creating a separate instance on first use.
     */
    public static synchronized DataLoader getInstance() {
        if (mInstance == null) {
            mInstance = new DataLoader();
        }
        return mInstance;
    }

    /**
     * 入学须知的请求参数
     */
    public HashMap<String, Object> getInformBook(int type) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        return params;
    }

    /**
     * 打开资源页面
     */
    public void openQrcodeSources(Activity activity, HashMap<String, String> params, String type, String id, boolean isQrcode) {
        // Only type and id reach the page; they are appended as query parameters to
        // Configs.ShareTargetUrl and passed as the url extra.
        HashMap<String, String> sourceParams = new HashMap<String, String>();
        sourceParams.put("type", type);
        sourceParams.put("id", id);
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", Utils.appendUrlParams(sourceParams, Configs.ShareTargetUrl));
        activity.startActivity(intent);
    }

    public void startTaskForResult(final TaskType taskType, final HashMap<String, Object> params, final TaskListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object result;
                boolean isSuccess = false;
                try {
                    // Keeps everything after the first underscore; for example,
                    // TaskOrMethod_SaveNewOrders gives SaveNewOrders. A name without an underscore
                    // gives indexOf -1, and so the whole name is used.
                    String method = taskType.name().substring(taskType.name().indexOf('_') + 1);
                    HttpURLConnection conn = (HttpURLConnection) new URL(Configs.ServerUrl + method).openConnection();
                    conn.setConnectTimeout(Configs.TimeOut * 1000);
                    conn.setReadTimeout(Configs.TimeOut * 1000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(Utils.encodeParams(params).getBytes("UTF-8"));
                    out.close();

                    // Any status other than 200 counts as failure. The body is then read from the
                    // error stream, and its msg field, or a default text, becomes the result
                    // string.
                    isSuccess = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
                    JSONObject json = new JSONObject(read(isSuccess ? conn.getInputStream() : conn.getErrorStream()));
                    result = isSuccess ? json : json.optString("msg", "请求失败");
                } catch (Exception e) {
                    isSuccess = false;
                    result = "网络连接失败，请稍后重试";
                }
                final Object finalResult = result;
                final boolean finalSuccess = isSuccess;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.taskFinished(taskType, finalResult, finalSuccess);
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder text = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            text.append(line).append('\n');
        }
        reader.close();
        return text.toString();
    }
}
