/*
 * Opens the system share chooser for a ShareItem and passes the returned result to a Handler.
 * Callers create it with openShare, call openSharboard, and then forward their onActivityResult
 * arguments to shareResultWithActivity. releaseHander drops the activity reference once the screen
 * goes away, after which openSharboard must not be called.
 */
package com.common.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

/**
 * 打开分享面板（系统的分享选择），结果交给 resultHandler
 */
public class ShareHander {

    private static final int REQUEST_SHARE = 0x5A;

    private Activity mActivity;
    private final ShareItem mShareItem;
    private final Handler mResultHandler;

    private ShareHander(Activity activity, ShareItem shareItem, Handler resultHandler) {
        mActivity = activity;
        mShareItem = shareItem;
        mResultHandler = resultHandler;
    }

    public static ShareHander openShare(Activity activity, ShareItem shareItem, Handler resultHandler) {
        return new ShareHander(activity, shareItem, resultHandler);
    }

    public void openSharboard() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mShareItem.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, mShareItem.getText());
        mActivity.startActivityForResult(Intent.createChooser(intent, mShareItem.getTitle()), REQUEST_SHARE);
    }

    public void shareResultWithActivity(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SHARE && mResultHandler != null) {
            // The Activity result code becomes the message's what, so the handler sees RESULT_OK
            // or RESULT_CANCELED directly.
            mResultHandler.sendEmptyMessage(resultCode);
        }
    }

    public void releaseHander() {
        mActivity = null;
    }
}
