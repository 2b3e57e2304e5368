/*
 * Draws a filled bar whose width is the progress percentage of the view width, and hides itself
 * once progress reaches 100.
 */
package com.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zc.hsxy.R;

/**
 * 网页加载进度条（0-100），加载完成后隐藏
 */
public class ColorProgressBar extends View {

    private final Paint mPaint = new Paint();
    private int mProgress;

    public ColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(getResources().getColor(R.color.web_progress));
    }

    public void setProgress(int progress) {
        mProgress = progress;
        setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division keeps fractions; for example, a width of 300 at progress 33 fills 99
        // pixels.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
