/*
 * Renders a home-list item as one large picture with its name and a type bar. It handles items
 * whose ownerResource is 3 or 19, or 4 with styleCode 2. isForViewType decides the match, and
 * convert first sets the image to a fixed height, then shows the first logo, the name and the bar.
 */
package com.elmevia.delegate;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.entity.HomeListEntity;
import com.common.util.JsonUtil;
import com.common.util.Utils;
import com.common.view.recyclerviewAdapter.base.ItemViewDelegate;
import com.common.view.recyclerviewAdapter.base.ViewHolder;
import com.common.widget.photo.ImageLoad;
import com.elmevia.view.HomePageTypeBar;
import com.zc.hsxy.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerResourceTypeOnePicBig implements ItemViewDelegate<HomeListEntity.ItemsBean> {

    @Override
    public boolean isForViewType(HomeListEntity.ItemsBean item, int position) {
        // Null items are not taken here; the small one-picture delegate accepts them.
        if (item == null) {
            return false;
        }
        int ownerResource = item.getOwnerResource();
        if (ownerResource == 3) {
            return true;
        } else if (ownerResource == 4) {
            if (item.getStyleCode() == 2) {
                return true;
            }
            return false;
        } else if (ownerResource == 19) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void convert(ViewHolder holder, HomeListEntity.ItemsBean itemsBean, int position) {
        //空数据
        if (itemsBean == null) {
            return;
        }

        // The cast assumes the image's parent is a LinearLayout, and the height is set again on
        // every bind.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ImageView) holder.getView(R.id.img)).getLayoutParams();
        layoutParams.height = (int) (Utils.realUnlinkageOnePicHeight(Utils.getContext()));
        ((ImageView) holder.getView(R.id.img)).setLayoutParams(layoutParams);

        List<String> logo = itemsBean.getLogos();
        // A missing or empty list is replaced by a fresh list holding "", so get(0) below stays in
        // range and the item's own list is left unchanged.
        if (logo == null || logo.size() == 0) {
            logo = new ArrayList<>();
            logo.add("");
        }

        ImageLoad.displayDefaultImage(logo.get(0), (ImageView) holder.getView(R.id.img));
        holder.setText(R.id.tv_name, itemsBean.getName());
        // The whole item is serialized and reparsed into a JSONObject for the bar; a JSONException
        // only prints a stack trace.
        try {
            ((HomePageTypeBar) holder.getView(R.id.view_typebar)).setData(new JSONObject(JsonUtil.toJson(itemsBean)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.itemcell_unlinkage_homepage_type_onepic_big;
    }
}
