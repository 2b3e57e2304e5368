/*
 * Builds and shows a two-button AlertDialog from a DialogEntity. The positive button carries the
 * entity's label and calls confirm, and the fixed cancel button calls cancel.
 */
package com.common.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.common.entity.DialogEntity;

public class DialogUtils {

    /**
     * 显示提示对话框：确定和取消各自回调监听
     */
    public static void show(final DialogEntity entity) {
        // The context must be one that can host a dialog, normally an Activity. The dialog closes
        // itself after either button's callback runs.
        new AlertDialog.Builder(entity.context)
                .setMessage(entity.message)
                .setPositiveButton(entity.confirmStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (entity.listener != null) {
                            entity.listener.confirm();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (entity.listener != null) {
                            entity.listener.cancel();
                        }
                    }
                })
                .show();
    }
}
