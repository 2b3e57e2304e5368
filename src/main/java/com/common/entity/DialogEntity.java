/*
 * Immutable holder for what DialogUtils.show needs: the context, message, confirm label and click
 * listener. Values are collected on the mutable Builder and copied into final fields by build, so
 * a built entity never changes even if its builder is used again.
 */
package com.common.entity;

import android.content.Context;

import com.common.interfaces.OnDialogClickListener;

/**
 * 对话框的内容，由 Builder 创建
 */
public class DialogEntity {

    public final Context context;
    public final String message;
    public final String confirmStr;
    public final OnDialogClickListener listener;

    private DialogEntity(Builder builder) {
        context = builder.context;
        message = builder.message;
        confirmStr = builder.confirmStr;
        listener = builder.listener;
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * The confirm label keeps this default unless confirmStr is called. Message and listener
         * stay null when they are not set, and DialogUtils skips the callbacks when the listener
         * is null.
         */
        private String confirmStr = "确定";
        private OnDialogClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder confirmStr(String confirmStr) {
            this.confirmStr = confirmStr;
            return this;
        }

        public Builder mOnDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogEntity build() {
            return new DialogEntity(this);
        }
    }
}
