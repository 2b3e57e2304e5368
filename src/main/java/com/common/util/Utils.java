/*
 * Static helpers shared across screens: URL query encoding and parsing, opening the dialer, file
 * URIs and a simple password score. The application context is kept in a static field that
 * NavbarActivity.onCreate sets, and call depends on that having happened first.
 */
package com.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Utils {

    // 应用的 Context，页面创建时设置
    private static Context mContext;

    public static void setContext(Context context) {
        // Storing the application context rather than the activity keeps the static field from
        // holding on to a finished screen.
        mContext = context.getApplicationContext();
    }

    public static int getAndroidSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isTextEmptyNull(String text) {
        // Blank text and the literal string null both count as empty; for example, "  " and "null"
        // both return true.
        return text == null || text.trim().length() == 0 || text.equals("null");
    }

    /**
     * 参数编码为 key=value&key=value
     */
    public static String encodeParams(Map<String, ?> params) {
        StringBuilder query = new StringBuilder();
        try {
            // Entries follow the map's iteration order, which is unspecified for a HashMap; null
            // values become the text null.
            for (Map.Entry<String, ?> param : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    /**
     * 把参数编码后拼接到url后面
     */
    public static String appendUrlParams(HashMap<String, String> params, String url) {
        String query = encodeParams(params);
        // Chooses the joiner: nothing for an empty query, ? when the url has no query yet, nothing
        // after a trailing ? or &, and & otherwise. For example, page?a=1 with id 7 gives
        // page?a=1&id=7.
        if (query.length() == 0) {
            return url;
        }
        if (!url.contains("?")) {
            return url + "?" + query;
        }
        return url.endsWith("?") || url.endsWith("&") ? url + query : url + "&" + query;
    }

    /**
     * 链接的参数，已解码；没有参数时为空
     */
    public static HashMap<String, String> getUrlParamsMap(String url) {
        HashMap<String, String> params = new HashMap<String, String>();
        int index = url.indexOf('?');
        if (index < 0) {
            return params;
        }
        // Empty pairs from a doubled && are skipped, a pair without = maps to an empty value, and
        // a later duplicate key replaces an earlier one.
        for (String pair : url.substring(index + 1).split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    /**
     * 拨打电话（打开拨号界面）
     */
    public static void call(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // This flag is needed because the application context is not an Activity and cannot start
        // one without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 文件的Uri，文件不存在时为null
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        File file = path == null ? null : new File(path);
        return file != null && file.isFile() ? Uri.fromFile(file) : null;
    }

    /**
     * 密码强度：空为0，否则为所含字符种类（数字、字母、其他）的数目
     */
    public static int password2Level(String password) {
        if (TextUtils.isEmpty(password)) {
            return 0;
        }
        boolean hasDigit = false, hasLetter = false, hasOther = false;
        for (char c : password.toCharArray()) {
            if (Character.isDigit(c)) {
                hasDigit = true;
            } else if (Character.isLetter(c)) {
                hasLetter = true;
            } else {
                hasOther = true;
            }
        }
        // Counts character classes, not characters: abc123 scores 2 and abc!1 scores 3.
        return (hasDigit ? 1 : 0) + (hasLetter ? 1 : 0) + (hasOther ? 1 : 0);
    }
}
