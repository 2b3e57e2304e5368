package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's copy of the image picker library com.luck.picture.lib, whose served versions lack the
 * members the app calls. It has those members only and lets the user pick a picture with the system's picker.
 */
public class PictureSelector {

    // the request code the picker's result comes back with
    private static final int CHOOSE_REQUEST = 188;

    private static Context sContext;

    private final Activity mActivity;

    public interface CancleCallback {
        void cancelCallBack();
    }

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** Opens the system's picture picker; the callback hears when there is none. */
    public void openDialogInWebActivity(int maxSelectNum, List<LocalMedia> selectionMedia, boolean enableCrop,
                                        boolean isCamera, CancleCallback callback) {
        try {
            mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), CHOOSE_REQUEST);
        } catch (ActivityNotFoundException e) {
            callback.cancelCallBack();
        }
    }

    /** The pictures picked, as the picker's result gives them; empty when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null && data.getData() != null) {
            result.add(new LocalMedia(pathOf(data.getData())));
        }
        return result;
    }

    private static String pathOf(Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = sContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
