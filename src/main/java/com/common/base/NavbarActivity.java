/*
 * Base screen that puts a navigation bar above every subclass's content. onCreate installs the
 * shared bar layout, and the overridden setContentView then inflates the subclass layout into
 * mMainLayout instead of replacing the whole window. Subclasses must therefore call super.onCreate
 * before setContentView, because mMainLayout is only looked up there. The class also acts as a
 * DataLoader.TaskListener: when a task ends it closes its loading dialog, and on failure it toasts
 * the error text.
 */
package com.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.common.http.DataLoader;
import com.common.http.TaskType;
import com.common.util.Utils;
import com.zc.hsxy.R;

/**
 * 带导航栏的页面：返回按钮、标题，内容放在导航栏下方
 */
public class NavbarActivity extends Activity implements DataLoader.TaskListener {

    // 导航栏和内容的父布局
    protected ViewGroup mMainLayout;

    protected Handler mHandler = new Handler();

    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setContext(this);
        // This calls the superclass version directly, because calling the overridden
        // setContentView here would inflate the bar into mMainLayout while it is still null.
        super.setContentView(R.layout.activity_navbar);
        mMainLayout = findViewById(R.id.main_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, mMainLayout);
    }

    public void titleText(String title) {
        ((TextView) findViewById(R.id.navbar_title)).setText(title);
    }

    /**
     * 导航栏返回
     */
    public void onBackClick(View view) {
        finish();
    }

    /**
     * 显示加载对话框
     */
    protected void showDialogCustom(int id) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中…");
        }
        mLoadingDialog.show();
    }

    @Override
    public void taskFinished(TaskType taskType, Object result, boolean isSuccess) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (!isSuccess) {
            Toast.makeText(this, String.valueOf(result), Toast.LENGTH_SHORT).show();
        }
    }
}
