/*
 * Connects a StoreDetailActivity to the views in its layout using ButterKnife: the constructor
 * finds each view, checks its type, stores it in the activity's field and wires click listeners,
 * and unbind reverses that work. Every click listener forwards to the activity's single
 * onViewClicked, which receives the clicked view. The views that carry listeners are also kept in
 * fields here so that unbind can detach them. Binding must happen after the layout is inflated,
 * and unbind may be called only once.
 */
package com.module.store_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.refreshview.SwipeRecyclerView;
import com.zc.hsxy.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  private StoreDetailActivity target;

  /**
   * Each of these fields holds a view that got a click listener. Only unbind reads them, to remove
   * that listener again.
   */
  private View view2131296748;

  private View view2131297383;

  private View view2131297381;

  private View view2131297193;

  private View view2131298542;

  private View view2131298543;

  private View view2131298545;

  private View view2131297380;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity window.
    // The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    // Lookups search only below source, so source must contain every view bound here.
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the view is missing. The quoted
    // description goes into that exception's message to name the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.fl_store_details_back, "field 'mFlStoreDetailsBack' and method 'onViewClicked'");
    // castView checks that the found view is a FrameLayout and fails with the same kind of
    // descriptive message if it is not.
    target.mFlStoreDetailsBack = Utils.castView(view, R.id.fl_store_details_back, "field 'mFlStoreDetailsBack'", FrameLayout.class);
    // Kept so that unbind can clear this view's listener later.
    view2131296748 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. The inner class
    // captures the final target parameter, so it holds the activity for as long as the view keeps
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method, so onViewClicked has to tell the views
        // apart using p0.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call, and no reference to them
    // is stored here because unbind only needs to null the activity field.
    target.mTvStoreDetialsType = Utils.findRequiredViewAsType(source, R.id.tv_store_detials_type, "field 'mTvStoreDetialsType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_details_type_list, "field 'mLlStoreDetailsTypeList' and method 'onViewClicked'");
    target.mLlStoreDetailsTypeList = Utils.castView(view, R.id.ll_store_details_type_list, "field 'mLlStoreDetailsTypeList'", LinearLayout.class);
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStoreDetailsSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_store_details_search_result, "field 'mTvStoreDetailsSearchResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_details_search, "field 'mLlStoreDetailsSearch' and method 'onViewClicked'");
    target.mLlStoreDetailsSearch = Utils.castView(view, R.id.ll_store_details_search, "field 'mLlStoreDetailsSearch'", LinearLayout.class);
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store_details_style, "field 'mIvStoreDetailsStyle' and method 'onViewClicked'");
    target.mIvStoreDetailsStyle = Utils.castView(view, R.id.iv_store_details_style, "field 'mIvStoreDetailsStyle'", ImageView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlStoreDetialsChangeStyle = Utils.findRequiredViewAsType(source, R.id.fl_store_detials_changeStyle, "field 'mFlStoreDetialsChangeStyle'", FrameLayout.class);
    target.mLlStoreDetailsTitle = Utils.findRequiredViewAsType(source, R.id.ll_store_details_title, "field 'mLlStoreDetailsTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_store_details_alls, "field 'mTvStoreDetailsAlls' and method 'onViewClicked'");
    target.mTvStoreDetailsAlls = Utils.castView(view, R.id.tv_store_details_alls, "field 'mTvStoreDetailsAlls'", TextView.class);
    view2131298542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_details_news, "field 'mTvStoreDetailsNews' and method 'onViewClicked'");
    target.mTvStoreDetailsNews = Utils.castView(view, R.id.tv_store_details_news, "field 'mTvStoreDetailsNews'", TextView.class);
    view2131298543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_details_sales, "field 'mTvStoreDetailsSales' and method 'onViewClicked'");
    target.mTvStoreDetailsSales = Utils.castView(view, R.id.tv_store_details_sales, "field 'mTvStoreDetailsSales'", TextView.class);
    view2131298545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStoreDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_store_details_price, "field 'mTvStoreDetailsPrice'", TextView.class);
    target.mIvStoreDetailsPrice = Utils.findRequiredViewAsType(source, R.id.iv_store_details_price, "field 'mIvStoreDetailsPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_details_price, "field 'mLlStoreDetailsPrice' and method 'onViewClicked'");
    target.mLlStoreDetailsPrice = Utils.castView(view, R.id.ll_store_details_price, "field 'mLlStoreDetailsPrice'", LinearLayout.class);
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last. Its order does not matter because no step here depends on an earlier lookup.
    target.mSrvStoreDetails = Utils.findRequiredViewAsType(source, R.id.srv_store_details, "field 'mSrvStoreDetails'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second unbind fails here rather than dereferencing the view fields, which are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below are reset, so the guard above also rejects a later call even
    // if this method throws partway through.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.mFlStoreDetailsBack = null;
    target.mTvStoreDetialsType = null;
    target.mLlStoreDetailsTypeList = null;
    target.mTvStoreDetailsSearchResult = null;
    target.mLlStoreDetailsSearch = null;
    target.mIvStoreDetailsStyle = null;
    target.mFlStoreDetialsChangeStyle = null;
    target.mLlStoreDetailsTitle = null;
    target.mTvStoreDetailsAlls = null;
    target.mTvStoreDetailsNews = null;
    target.mTvStoreDetailsSales = null;
    target.mTvStoreDetailsPrice = null;
    target.mIvStoreDetailsPrice = null;
    target.mLlStoreDetailsPrice = null;
    target.mSrvStoreDetails = null;

    // Removing each listener breaks the reference chain from view to listener to activity that the
    // constructor created. Nulling the stored view afterwards releases this object's own hold on
    // it.
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131298542.setOnClickListener(null);
    view2131298542 = null;
    view2131298543.setOnClickListener(null);
    view2131298543 = null;
    view2131298545.setOnClickListener(null);
    view2131298545 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
  }
}
