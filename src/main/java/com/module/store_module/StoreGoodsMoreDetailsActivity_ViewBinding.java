/*
 * Connects the views of a goods detail layout to fields of StoreGoodsMoreDetailsActivity and
 * routes clicks on eight of them to the activity's onViewClicked. The two-argument constructor
 * looks up each view by resource id under a source view, casts it to the field's type and stores
 * it on the target. For each clickable view it also keeps the view in a private field and installs
 * a debouncing listener. unbind reverses this: it nulls the target's fields, detaches the
 * listeners and drops its own references. Construction needs the layout already in place, and
 * unbind may run only once per binding.
 */
package com.module.store_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.view.CustomWebView;
import com.convenientbanner.ConvenientBanner;
import com.zc.hsxy.R;

/**
 * Implements ButterKnife's Unbinder, holding the target and the clickable views between
 * construction and unbind so the listeners can be removed later.
 */
public class StoreGoodsMoreDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and relies on that to detect
     * a second call.
     */
    private StoreGoodsMoreDetailsActivity target;

    /**
     * Each of these eight fields holds one view that received a click listener, so unbind can
     * clear exactly those listeners.
     */
    private View view2131297172;
    private View view2131297175;
    private View view2131297174;
    private View view2131297352;
    private View view2131298380;
    private View view2131297354;
    private View view2131297353;
    private View view2131298375;

    /**
     * Binds against the window's decor view, so every id lookup searches the whole window; the
     * activity's content view must already be set, or the required lookups fail.
     */
    @UiThread
    public StoreGoodsMoreDetailsActivity_ViewBinding(StoreGoodsMoreDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written; a missing id or a wrong view type makes ButterKnife throw
     * an IllegalStateException naming the quoted field, and fields assigned before the failure
     * stay set.
     */
    @UiThread
    public StoreGoodsMoreDetailsActivity_ViewBinding(final StoreGoodsMoreDetailsActivity target, View source) {
        // Stored before any lookup so unbind can reach the target later.
        this.target = target;

        View view;
        // The untyped lookup is used here because the same view is needed both for the cast and
        // for attaching the listener.
        view = Utils.findRequiredView(source, R.id.iv_goods_details_back, "field 'mIvGoodsDetailsBack' and method 'onViewClicked'");
        target.mIvGoodsDetailsBack = Utils.castView(view, R.id.iv_goods_details_back, "field 'mIvGoodsDetailsBack'", ImageView.class);
        // Kept so unbind can detach this listener; nulling the target field alone would leave the
        // listener on the view.
        view2131297172 = view;
        // The debouncing base class drops further clicks on any debounced view until the main
        // thread runs the re-enable it posts, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners forward to the same onViewClicked, so that method must tell
                // the views apart from p0, the clicked view passed on unchanged.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_goods_details_shopping_car, "field 'mIvGoodsDetailsShoppingCar' and method 'onViewClicked'");
        target.mIvGoodsDetailsShoppingCar = Utils.castView(view, R.id.iv_goods_details_shopping_car, "field 'mIvGoodsDetailsShoppingCar'", ImageView.class);
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // step and keeps no extra reference here.
        target.mTvGoodsDetailsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_count, "field 'mTvGoodsDetailsCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_goods_details_share, "field 'mIvGoodsDetailsShare' and method 'onViewClicked'");
        target.mIvGoodsDetailsShare = Utils.castView(view, R.id.iv_goods_details_share, "field 'mIvGoodsDetailsShare'", ImageView.class);
        view2131297174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlGoodsDetailsTitle = Utils.findRequiredViewAsType(source, R.id.rl_goods_details_title, "field 'mRlGoodsDetailsTitle'", RelativeLayout.class);
        // The cast succeeds only if the inflated view is a ConvenientBanner or a subclass of it.
        target.mCbGoodsDetails = Utils.findRequiredViewAsType(source, R.id.cb_goods_details, "field 'mCbGoodsDetails'", ConvenientBanner.class);
        target.mTvGoodsDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_name, "field 'mTvGoodsDetailsName'", TextView.class);
        target.mTvGoodsDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_price, "field 'mTvGoodsDetailsPrice'", TextView.class);
        target.mTvGoodsDetailsMarkPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_mark_price, "field 'mTvGoodsDetailsMarkPrice'", TextView.class);
        target.mTvGoodsDetailsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_stock, "field 'mTvGoodsDetailsStock'", TextView.class);
        // Divider lines are bound as plain View, so no cast is made and any view type under that
        // id is accepted.
        target.mLineGoodsDetails = Utils.findRequiredView(source, R.id.line_goods_details, "field 'mLineGoodsDetails'");
        target.mGroupDeliver0 = Utils.findRequiredViewAsType(source, R.id.group_deliver_0, "field 'mGroupDeliver0'", LinearLayout.class);
        target.mGroupDeliver1 = Utils.findRequiredViewAsType(source, R.id.group_deliver_1, "field 'mGroupDeliver1'", LinearLayout.class);
        target.mLineGoodsDetails2 = Utils.findRequiredView(source, R.id.line_goods_details_2, "field 'mLineGoodsDetails2'");
        target.mTvGoodsDetailsChoose = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_choose, "field 'mTvGoodsDetailsChoose'", TextView.class);
        // A whole row is made clickable here, so taps anywhere in the layout reach onViewClicked
        // with this LinearLayout as the view.
        view = Utils.findRequiredView(source, R.id.ll_goods_details_choose, "field 'mLlGoodsDetailsChoose' and method 'onViewClicked'");
        target.mLlGoodsDetailsChoose = Utils.castView(view, R.id.ll_goods_details_choose, "field 'mLlGoodsDetailsChoose'", LinearLayout.class);
        view2131297352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvGoodsDetailsEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_evaluate, "field 'mTvGoodsDetailsEvaluate'", TextView.class);
        target.mLineGoodsDetails3 = Utils.findRequiredView(source, R.id.line_goods_details_3, "field 'mLineGoodsDetails3'");
        target.mTvGoodsDetailsNullEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_null_evaluate, "field 'mTvGoodsDetailsNullEvaluate'", TextView.class);
        target.mRvGoodsDetailsEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_goods_details_evaluate, "field 'mRvGoodsDetailsEvaluate'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_goods_details_more_evaluate, "field 'mTvGoodsDetailsMoreEvaluate' and method 'onViewClicked'");
        target.mTvGoodsDetailsMoreEvaluate = Utils.castView(view, R.id.tv_goods_details_more_evaluate, "field 'mTvGoodsDetailsMoreEvaluate'", TextView.class);
        view2131298380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLineGoodsDetails4 = Utils.findRequiredView(source, R.id.line_goods_details_4, "field 'mLineGoodsDetails4'");
        target.mTvGoodsDetailsShow = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_show, "field 'mTvGoodsDetailsShow'", TextView.class);
        // As with the banner, the layout must declare a CustomWebView or subclass under this id,
        // or the cast throws.
        target.mWvGoodsDetailsShow = Utils.findRequiredViewAsType(source, R.id.wv_goods_details_show, "field 'mWvGoodsDetailsShow'", CustomWebView.class);
        target.mSvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.sv_goods_details, "field 'mSvGoodsDetails'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.ll_goods_details_store, "field 'mLlGoodsDetailsStore' and method 'onViewClicked'");
        target.mLlGoodsDetailsStore = Utils.castView(view, R.id.ll_goods_details_store, "field 'mLlGoodsDetailsStore'", LinearLayout.class);
        view2131297354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_details_collect, "field 'mLlGoodsDetailsCollect' and method 'onViewClicked'");
        target.mLlGoodsDetailsCollect = Utils.castView(view, R.id.ll_goods_details_collect, "field 'mLlGoodsDetailsCollect'", LinearLayout.class);
        view2131297353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvGoodsDetailsCollect = Utils.findRequiredViewAsType(source, R.id.iv_goods_details_collect, "field 'mIvGoodsDetailsCollect'", ImageView.class);
        // Last clickable view bound; its stored view is also the last one cleared in unbind.
        view = Utils.findRequiredView(source, R.id.tv_goods_details_add_shopping_car, "field 'mTvGoodsDetailsAddShoppingCar' and method 'onViewClicked'");
        target.mTvGoodsDetailsAddShoppingCar = Utils.castView(view, R.id.tv_goods_details_add_shopping_car, "field 'mTvGoodsDetailsAddShoppingCar'", TextView.class);
        view2131298375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper means a subclass overriding unbind must still call this version, or the fields and
     * listeners stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared first while the target's fields are still
        // reachable.
        StoreGoodsMoreDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind at most
        // once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the views be collected while the activity object lives on; the
        // activity must not use them after unbind.
        target.mIvGoodsDetailsBack = null;
        target.mIvGoodsDetailsShoppingCar = null;
        target.mTvGoodsDetailsCount = null;
        target.mIvGoodsDetailsShare = null;
        target.mRlGoodsDetailsTitle = null;
        target.mCbGoodsDetails = null;
        target.mTvGoodsDetailsName = null;
        target.mTvGoodsDetailsPrice = null;
        target.mTvGoodsDetailsMarkPrice = null;
        target.mTvGoodsDetailsStock = null;
        target.mLineGoodsDetails = null;
        target.mGroupDeliver0 = null;
        target.mGroupDeliver1 = null;
        target.mLineGoodsDetails2 = null;
        target.mTvGoodsDetailsChoose = null;
        target.mLlGoodsDetailsChoose = null;
        target.mTvGoodsDetailsEvaluate = null;
        target.mLineGoodsDetails3 = null;
        target.mTvGoodsDetailsNullEvaluate = null;
        target.mRvGoodsDetailsEvaluate = null;
        target.mTvGoodsDetailsMoreEvaluate = null;
        target.mLineGoodsDetails4 = null;
        target.mTvGoodsDetailsShow = null;
        target.mWvGoodsDetailsShow = null;
        target.mSvGoodsDetails = null;
        target.mLlGoodsDetailsStore = null;
        target.mLlGoodsDetailsCollect = null;
        target.mIvGoodsDetailsCollect = null;
        target.mTvGoodsDetailsAddShoppingCar = null;

        // Removing the listener drops the anonymous listener, and with it the reference to the
        // target, from the view before the field itself is cleared.
        view2131297172.setOnClickListener(null);
        view2131297172 = null;
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
        view2131297174.setOnClickListener(null);
        view2131297174 = null;
        view2131297352.setOnClickListener(null);
        view2131297352 = null;
        view2131298380.setOnClickListener(null);
        view2131298380 = null;
        view2131297354.setOnClickListener(null);
        view2131297354 = null;
        view2131297353.setOnClickListener(null);
        view2131297353 = null;
        // These pairs mirror the eight listener assignments in the constructor; a new clickable
        // binding there needs its own field and a matching pair here.
        view2131298375.setOnClickListener(null);
        view2131298375 = null;
    }
}
