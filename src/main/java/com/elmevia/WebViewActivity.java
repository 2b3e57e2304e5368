/*
 * Shows a web page inside the screen and links it to native features such as payment, QR scanning,
 * file picking and sharing. onCreate reads intent extras to set up the close icon, the share icon
 * and the title. initWebView then adds login or client parameters to the URL and configures the
 * WebView. It either loads the page directly or first fetches content through DataLoader, whose
 * reply arrives in taskFinished. The WebViewClient turns custom addresses the page navigates to
 * into phone calls, payment flows, resource pages or a scanner launch, and picker and scanner
 * results come back through onActivityResult to the page.
 */
package com.elmevia;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.base.NavbarActivity;
import com.common.entity.DialogEntity;
import com.common.helper.ShareHander;
import com.common.helper.ShareItem;
import com.common.http.DataLoader;
import com.common.http.TaskType;
import com.common.interfaces.OnDialogClickListener;
import com.common.util.Des3Utils;
import com.common.util.DialogUtils;
import com.common.util.MD5;
import com.common.util.Utils;
import com.common.view.ColorProgressBar;
import com.common.widget.qrcode.QRcodeCaptureActivity;
import com.elmevia.model.Configs;
import com.elmevia.model.EventManager;
import com.elmevia.model.SharedPreferenceHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.module.pay_module.CommodityDetails;
import com.module.store_module.StorePayFinishActivity;
import com.zc.hsxy.R;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开H5网页
 */
@SuppressLint({"SetJavaScriptEnabled", "DefaultLocale","InflateParams"})
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class WebViewActivity extends NavbarActivity {

    // The one WebView this screen drives. It is taken from the layout in initWebView and destroyed
    // in onDestroy, and the back and lifecycle methods check it for null first.
    private WebView mWebView;

    // Request code for the scanner started from shouldOverrideUrlLoading; onActivityResult matches
    // on it.
    private static final int SCAN_QR_CODE = 102;

    // Order fields parsed from the latest payment link. shouldOverrideUrlLoading writes it, and
    // the event Handler reads it later when message 52 arrives, so it holds only the most recent
    // order.
    private JSONObject mThirdPayObj;

    // Starts as the "url" extra and gets query parameters appended in initWebView. taskFinished
    // may replace it with the address returned by the notice request.
    private String mUrl = null;

    private int currentType = -1;
    // Created on the first share click and reused after that. It also receives every activity
    // result and is released in onDestroy.
    private ShareHander shareHander;

    // Set to 1 before loading, driven by onProgressChanged, and hidden when a load error is
    // reported.
    private ColorProgressBar mColorProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // 是否为问答页面
        if (!getIntent().getBooleanExtra("isQues", false)) {
            // Question pages skip this block, so they keep only back navigation and get no close
            // icon.
            findViewById(R.id.ico_webclose).setVisibility(View.VISIBLE);
            findViewById(R.id.ico_webclose).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        //是否为关于我页面的分享
        if(getIntent().getBooleanExtra("isAboutMe",false)){
            findViewById(R.id.ico_share).setVisibility(View.VISIBLE);
            findViewById(R.id.ico_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShareClick(v);
                }
            });
        }
        //判断是否需要显示标题
        titleText(getIntent().getStringExtra("title"));
        initWebView();
    }

    /**
     * 关于我的onShareClick
     */
    private void onShareClick(View v){
        // The share item and handler are built once; later clicks only reopen the share board.
        if(shareHander==null) {
            // The app name serves both as the share title and inside the invitation text.
            String appName = getApplication().getString(com.jpegkit.R.string.app_name);
            ShareItem shareItem = new ShareItem(ShareItem.ShareType.Share_AboutHS,appName, "我已经使用"+appName+"来报名考试、查成绩、查课表、充值一卡通，你也一起来使用吧！\n",null);
            shareItem.setUrl("http://app.example/download/index.html");
            shareHander = ShareHander.openShare(WebViewActivity.this, shareItem, null);
        }
        shareHander.openSharboard();
    }

    @SuppressLint("NewApi")
    private void initWebView() {
        // The url may be null or empty; then no parameters are added.
        mUrl = getIntent().getStringExtra("url");

        // 参数拼接
        if (mUrl != null && mUrl.length() > 0) {
            HashMap<String, String> params = new HashMap<String, String>();

            // 携带参数
            if (mUrl.contains("needLogin=1")) {
                // Pages marked with needLogin=1 get the stored token and user id. The marker is a
                // plain substring test, so it matches anywhere in the address, including inside
                // another parameter.
                params.put("token", SharedPreferenceHandler.getXPSToken(this));
                params.put("XPS-UserId", SharedPreferenceHandler.getXPSUserId(this));
            }

            // 携带参数
            if (mUrl.contains("needClientCode=1")) {
                // needClientCode=1 is checked on its own, so a URL carrying both markers gets all
                // three parameters.
                params.put("XPS-ClientCode", Configs.ClientCode);
            }
            mUrl = Utils.appendUrlParams(params, mUrl);
        }

        mColorProgressBar = findViewById(R.id.progress);
        mWebView = findViewById(R.id.webview);

        // 添加js交互接口类，并起别名 Phone
        mWebView.addJavascriptInterface(new JsInteration(), "Phone");

        // removeJavascriptInterface exists only from HONEYCOMB on, hence the version check before
        // dropping the platform's "searchBoxJavaBridge_" object.
        if (Utils.getAndroidSDKVersion() >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        }

        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        // JavaScript must be on for the Phone bridge, for the javascript: calls made after scans
        // and payments, and for the image script run in onPageFinished.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 载入网页超出屏幕设置自适应
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        // 启动数据库
        settings.setDatabaseEnabled(true);
        // 启动缓存
        settings.setAppCacheEnabled(true);
        // 设置地理位置
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 启动插件支持
        settings.setPluginState(WebSettings.PluginState.ON);
        // 设置渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 解决在Android5.0加载不了https混合加载资源（图片等）的问题，http脚本仍不加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        try {
            // Failure to switch to software layering is only printed, so page loading continues
            // either way.
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Progress starts at 1 so the bar is visible before the first onProgressChanged call.
        mColorProgressBar.setVisibility(View.VISIBLE);
        mColorProgressBar.setProgress(1);

        // Both clients are set before any load below, so the first navigation already passes
        // through URL handling.
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(webViewClient);

        // Content comes from one of three sources. A notice book and leave-school details are
        // fetched first under a waiting dialog and loaded in taskFinished. Otherwise the inline
        // "result" HTML or the URL is loaded at once.
        if (getIntent().getBooleanExtra("isInformBook", false)) {
            showDialogCustom(1001);

            DataLoader.getInstance().startTaskForResult(TaskType.TaskOrMethod_GetNewcomersInform,
                    DataLoader.getInstance().getInformBook(1), WebViewActivity.this);
        } else if (getIntent().getLongExtra("leaveSchoolId", -1) != -1) {
            // 获取离校服务详情
            showDialogCustom(1001);

            // This branch is reached only when the leaveSchoolId extra is present and not -1, so
            // the default 0 on the next line is not used.
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("id", getIntent().getLongExtra("leaveSchoolId", 0));
            params.put("type", "1");

            DataLoader.getInstance().startTaskForResult(TaskType.TaskOrMethod_LeaveSchoolGetLeaveSchoolServiceInfo,
                    params, WebViewActivity.this);
        } else {
            // An inline "result" HTML string takes priority over the URL and is loaded as UTF-8
            // with an empty base URL.
            if (null != getIntent().getStringExtra("result")) {
                mWebView.loadDataWithBaseURL("", getIntent().getStringExtra("result"), "text/html", "UTF-8", "");
            } else {
                mWebView.loadUrl(mUrl);
            }
        }
    }

    /**
     * 解决5.0上拍照和相册选择图片
     */
    ValueCallback mUploadMessage;
    // mUploadMessage serves the older single-Uri chooser and mUploadMessageList the newer
    // Uri-array chooser. A pending callback is answered with a value or null and then cleared, so
    // it is never answered twice.
    ValueCallback<Uri[]> mUploadMessageList;

    // Answers a pending array request with null so the page sees a cancel. It runs when a new
    // request starts and when the picker dialog is dismissed.
    private void cancelCallBack(){
        if (mUploadMessageList != null) {
            mUploadMessageList.onReceiveValue(null);
            mUploadMessageList = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The share handler sees every result first, whatever the request code; the switch then
        // handles this screen's own codes.
        if (shareHander != null)
            shareHander.shareResultWithActivity(requestCode,resultCode,data);
        switch (requestCode) {
            case SCAN_QR_CODE:
                // With no data, for example when the scanner is closed, the page gets no call. A
                // missing "result" extra becomes the text "null" through String.valueOf.
                if (data != null) {
                    String result = data.getStringExtra("result");
                    // 扫码结果作为JS字符串字面量传入
                    mWebView.loadUrl("javascript:returnQrcodeResult(" + JSONObject.quote(String.valueOf(result)) + ")");
                }
                break;
        // 旧版文件选择结果
        case 10020:
            // Older chooser: null is sent when the pick was cancelled or returned no data, so the
            // page stops waiting. The callback is then cleared.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
                mUploadMessage = null;
            }
            break;
        // 图片选择结果
        case 188:
            // With no pending array callback, the result has nobody to go to and is ignored.
            if (mUploadMessageList == null) {
                return;
            }
            switch (resultCode) {
                case RESULT_OK:
                    // Only the first selected item is used. Its compressed path is turned into a
                    // content Uri, and if that fails null is sent so the page sees a cancel.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        Uri[] uris = new Uri[1];
                        uris[0] = Utils.getMediaUriFromPath(this,selectList.get(0).getCompressPath());
                        if (uris[0] != null) {
                            mUploadMessageList.onReceiveValue(uris);
                            mUploadMessageList = null;
                        } else {
                            mUploadMessageList.onReceiveValue(null);
                            mUploadMessageList = null;
                        }
                    }
                    break;
                // Any result code other than RESULT_OK counts as a cancel.
                default:
                    mUploadMessageList.onReceiveValue(null);
                    mUploadMessageList = null;
                    break;
            }
            break;
        default:
            break;
        }
    }

    // shouldOverrideUrlLoading checks the schemes in a fixed order. Each handled case returns
    // true, so the WebView never tries to load the custom address itself.
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only the bar is hidden; whatever the WebView shows for the failed load stays on
            // screen.
            mColorProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时取消加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 处理拨打电话
            if (url.startsWith("tel:")) {

                // Every "tel:" occurrence is removed, so "tel:12345" dials "12345".
                Utils.call(url.replace("tel:", ""));
                return true;
            }

            // 判断是跳转支付结果
            if (url.toLowerCase().contains("localaccesshsej://paymentresult")) {

                // 是否从体育部赛事进入支付
                if (getIntent().getBooleanExtra("isTybs", false)) {
                    // For entry from the sports-event page, the payment result is broadcast as
                    // event 29. The screen then closes without setting a result or opening the
                    // success page.
                    EventManager.getInstance().sendMessage(
                            29, new Object());
                    finish();
                    return true;
                }

                // With isNeedSuccessPage, the success screen opens only if the result address
                // carries dealNumber. Either way the activity finishes below.
                if (getIntent().getBooleanExtra("isNeedSuccessPage", false)) {
                    // 跳转到支付成功页面
                    HashMap<String, String> params = Utils.getUrlParamsMap(url);
                    if (params.containsKey("dealNumber")) {
                        Intent successIntent = new Intent(
                                WebViewActivity.this,
                                StorePayFinishActivity.class);
                        // 交易单号
                        successIntent.putExtra("dealNumber",
                                params.get("dealNumber"));
                        startActivity(successIntent);
                    }

                } else {
                    // The caller gets RESULT_OK only on this path; the success-page path sets no
                    // result.
                    setResult(RESULT_OK);
                }
                // 支付成功
                finish();

                return true;
            }

            // 判断跳转第三方支付
            if (url.toLowerCase().contains("accessresource://gotohtmlpay")) {

                // A new Handler is registered on every payment link, before the link is parsed. On
                // message 52 it acts only when mThirdPayObj has been set.
                EventManager.getInstance().setHandlerListenner(mHandler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if(msg.what==52&&mThirdPayObj!=null){
                            if (!Utils.isTextEmptyNull(mThirdPayObj.optString("clienturl")) && mThirdPayObj.optString("clienturl") .startsWith("http")) {
                                StringBuffer desUrl = new StringBuffer();
                                desUrl.append(mThirdPayObj.optString("clienturl")).append(mThirdPayObj.optString("thirdordernum"));
                                System.out.println(desUrl.toString());
                                mWebView.loadUrl(mThirdPayObj.optString("clienturl")+"?orderno="+mThirdPayObj.optString("thirdordernum"));
                            }else{
                                //增加一个特定方法通知，订单数据有变化
                                mWebView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posting runs the script on the WebView's thread after
                                        // the current message has been handled.
                                        mWebView.loadUrl("javascript:apppaynotify("+ JSONObject.quote(mThirdPayObj.optString("thirdordernum"))+")");
                                    }
                                });
                            }
                        }
                    }
                });
                HashMap<String, String> params = Utils.getUrlParamsMap(url);
                // A payment link without parameters is still consumed, so nothing is loaded for
                // it.
                if (params == null || params.size() == 0) return true;
                // All seven keys must be present. Otherwise no order is built or sent, and the
                // link is still consumed.
                if (params.containsKey("description") && params.containsKey("money") && params.containsKey("feetype")
                        && params.containsKey("thirdordernum") && params.containsKey("uniqueid") && params.containsKey("clienturl")
                        && params.containsKey("remark")) {
                    // The sign input joins six values with no separators, in the order
                    // description, feetype, money, uniqueid, thirdordernum, clienturl; remark is
                    // left out. Reordering them changes the sign value.
                    String md5Str = params.get("description") + params.get("feetype") + params.get("money") + params.get("uniqueid")
                            + params.get("thirdordernum") + params.get("clienturl");
                    mThirdPayObj = new JSONObject();
                    try {
                        // 商品标题
                        mThirdPayObj.put("description", params.get("description"));

                        // 商品总金额
                        mThirdPayObj.put("money", params.get("money"));

                        // 支付类型
                        mThirdPayObj.put("feetype", params.get("feetype"));

                        // 第三方订单号
                        mThirdPayObj.put("thirdordernum", params.get("thirdordernum"));

                        // 用户帐号
                        mThirdPayObj.put("uniqueid", params.get("uniqueid"));

                        // 回调路径
                        mThirdPayObj.put("clienturl", params.get("clienturl"));

                        // 交易备注
                        mThirdPayObj.put("remark", params.get("remark"));

                        // md5 校验码
                        mThirdPayObj.put("sign", MD5.getStringMD5String(md5Str).toUpperCase());

                        // The order JSON is encrypted with Des3Utils and sent as resourceType 3.
                        // The reply arrives in taskFinished as TaskOrMethod_SaveNewOrders, which
                        // opens the payment screen.
                        HashMap<String, Object> data = new HashMap<String, Object>();
                        data.put("resourceType", 3);
                        data.put("data", Des3Utils.encodeText(mThirdPayObj.toString()));
                        DataLoader.getInstance().startTaskForResult(TaskType.TaskOrMethod_SaveNewOrders, data, WebViewActivity.this);

                    } catch (JSONException e) {
                        // Errors are only printed; the link is still consumed by the return below.
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return true;
            }

            // 跳转到资源页面（比如活动、栏目资源等）
            if (url.contains("accessResource://gotopage") || url.contains("accessresource://gotopage")) {

                // Both spellings of the scheme are matched. A link without "type" is consumed
                // without opening anything, and a missing "id" is passed as null.
                HashMap<String, String> params = Utils.getUrlParamsMap(url);
                if (params == null || params.size() == 0) return true;

                if (params.containsKey("type")) {

                    DataLoader.getInstance().openQrcodeSources(WebViewActivity.this, params, params.get("type"), params.get("id"),false);
                }
                return true;
            }

            // 支付宝/微信支付跳转
            if (url.startsWith("alipays:") || url.startsWith("alipay") || url.startsWith("weixin://wap/pay?")) {
                // Payment-app links are handed to the system. If no app accepts them,
                // startActivity throws and a dialog offers to install one.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    DialogUtils.show(
                            new DialogEntity.Builder(WebViewActivity.this)
                                    .message("未检测到支付客户端，请安装后重试。")
                                    .confirmStr("立即安装").mOnDialogClickListener(new OnDialogClickListener() {


                                        @Override
                                        public void confirm() {
                                            // Confirming opens the download page in whatever app
                                            // handles the address.
                                            Uri alipayUrl = Uri.parse("https://d.alipay.com");

                                            startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                        }

                                        @Override
                                        public void cancel() {

                                        }

                                    }).build()
                    );
                }
                return true;
            }

            // 打开扫码
            if (url.contains("scanQrcode")) {

                // "scanQrcode" is matched anywhere in the address. The current load stops, and the
                // scan result comes back in onActivityResult under SCAN_QR_CODE.
                mWebView.stopLoading();
                Intent qrcodeIntent = new Intent(WebViewActivity.this, QRcodeCaptureActivity.class);
                qrcodeIntent.putExtra("isWebViewScanCode",true);
                startActivityForResult(qrcodeIntent, SCAN_QR_CODE);
                return true;
            }

            // Any other address falls back to default handling, so the WebView loads it itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        public void onPageFinished(WebView view, String url) {
            // The page title is used only when no title extra was given. Notice book pages return
            // early, which keeps the name set in taskFinished and also skips the image script
            // below.
            if (!getIntent().hasExtra("title")) {
                if(getIntent().getBooleanExtra("isInformBook", false)){
                    return;
                }
                // After the title, the injected script caps every img at the view width and keeps
                // its aspect ratio. It runs on every finished load, including HTML strings.
                titleText(view.getTitle());
            }

            // 图片自动缩放
            mWebView.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName('img'); " + "for(var i=0;i<objs.length;i++)  "
                    + "{var img = objs[i];    " + "img.style.maxWidth = '100%';img.style.height='auto';" + "}" + "})()");
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The reported value, from 0 to 100, is passed straight to the bar.
            mColorProgressBar.setProgress(newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // 同意允许定位
            callback.invoke(origin, true, false);
        }

        // For Android > 4.1
        public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
            // Older chooser path: a still-pending callback is answered with null before the new
            // one is stored, so at most one waits. Any file type is offered, and the result
            // returns under 10020.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult( Intent.createChooser(intent, "File Chooser"), 10020);
        }

        //For Android > 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Newer chooser path: a pending array request is cancelled first. The picker's cancel
            // hook calls the activity's cancelCallBack, so a dismissed dialog releases the page.
            // Returning true tells the WebView the callback will be answered.
            cancelCallBack();
            mUploadMessageList = filePathCallback;
            PictureSelector.create(WebViewActivity.this).openDialogInWebActivity(1, null,true,false,new PictureSelector.CancleCallback() {
                @Override
                public void cancelCallBack() {
                    WebViewActivity.this.cancelCallBack();
                }
            });
            return true;
        }
    };


    // Exposed to page scripts as "Phone"; only methods marked @JavascriptInterface can be called
    // from the page.
    public class JsInteration {
        /**
         * 这里添加的 @JavascriptInterface 是在android jelly bean(4.2) API 17+版本中，
         * 加上这个注解才能正常调用上面方法，如果忽略掉这个版本，可以忽略注解
         * 此方法用于H5调用，返回到原生
         */
        @JavascriptInterface
        public void backToNative(final String url) {
            // Bridge calls arrive off the UI thread, so the load is posted to it. Only addresses
            // starting with "http", https included, are loaded; null and other values are ignored.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (url != null) {
                        if (url.startsWith("http")) {
                            mWebView.loadUrl(url);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBackClick(View view) {
        // Back steps through page history first and closes the screen only when there is none.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back button follows the same history-first logic.
        onBackClick(null);
    }

    /**
     * 重写 onKeyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void callHiddenWebViewMethod(String name) {
        if (mWebView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(mWebView);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            // The page's work is paused and resumed together with the activity.
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is hidden, removed from mMainLayout, stripped of child views and then
        // destroyed. The share handler is released after that.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            if (mMainLayout != null) {
                mMainLayout.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        if (shareHander != null) shareHander.releaseHander();
    }

    @Override
    public void taskFinished(TaskType taskType, Object result, boolean isSuccess) {
        // The superclass runs first for every task before the type-specific handling below.
        super.taskFinished(taskType, result, isSuccess);

        switch (taskType) {
            // The notice response keeps its data under "itme": url, info and name. Content
            // priority is the inline "result" extra, then the URL when info is empty, then the
            // info HTML. The title always comes from name.
            case TaskOrMethod_GetNewcomersInform:
                if (result instanceof JSONObject) {
                    JSONObject resultObj = (JSONObject) result;

                    if (resultObj.has("itme")) {
                        JSONObject itemObj = resultObj.optJSONObject("itme");

                        mUrl = itemObj.optString("url");

                        try {
                            if(mUrl.contains("?")){
                                mUrl+="&token="+SharedPreferenceHandler.getXPSToken(this);
                            } else {
                                mUrl+="?token="+SharedPreferenceHandler.getXPSToken(this);
                            }
                        } catch (Exception e) { }

                        try {
                            mUrl+="&&userId="+SharedPreferenceHandler.getXPSUserId(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if(null != getIntent().getStringExtra("result")){
                            mWebView.loadDataWithBaseURL("", getIntent().getStringExtra("result"), "text/html", "UTF-8", "");
                        } else if(Utils.isTextEmptyNull(itemObj.optString("info"))){
                            mWebView.loadUrl(mUrl);
                        } else {
                            mWebView.loadDataWithBaseURL("", itemObj.optString("info"), "text/html", "UTF-8", "");
                        }

                        titleText(itemObj.optString("name"));
                    }
                }

                break;

            case TaskOrMethod_LeaveSchoolGetLeaveSchoolServiceInfo:
                if (result instanceof JSONObject) {
                    JSONObject resultObj = (JSONObject) result;
                    // 获取离校服务详情
                    if (resultObj.has("items")) {
                        // A text replacement adds height and width attributes to every img tag so
                        // images fit the view width before the HTML is loaded.
                        String responseStr = resultObj.optString("items").replace("<img", "<img height=\"auto\"; width=\"100%\"");
                        mWebView.loadDataWithBaseURL("", responseStr, "text/html", "UTF-8", "");
                    }
                }
                break;

            case TaskOrMethod_SaveNewOrders:
                // The saved order's description, order number and money go to the payment screen
                // with PAY_TYPE_WEB. payTools is read from the top level of the reply, not from
                // item.
                if (result instanceof JSONObject) {
                    JSONObject resultObj = (JSONObject) result;
                    if (resultObj.has("item")) {
                        Intent intent = new Intent(WebViewActivity.this, CommodityDetails.class);
                        intent.putExtra("name", resultObj.optJSONObject("item").optString("description"));
                        intent.putExtra("orderNum", resultObj.optJSONObject("item").optString("orderNum"));
                        intent.putExtra("money", resultObj.optJSONObject("item").optDouble("money"));
                        intent.putExtra("pay_show", resultObj.optString("payTools"));
                        intent.putExtra("pay_type", CommodityDetails.PAY_TYPE_WEB);
                        startActivity(intent);
                    }
                }
                break;

            default:
                break;
        }
    }
}
