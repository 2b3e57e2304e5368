/*
 * Renders a home-list item as a name, a type bar and a row of three pictures, for ownerResource 4
 * or 9 with styleCode 3. convert binds the text and the bar first. It then pads a copy of the logo
 * list to three entries so that each of the three image views gets an address.
 */
package com.elmevia.delegate;

import android.widget.ImageView;

import com.common.entity.HomeListEntity;
import com.common.util.JsonUtil;
import com.common.view.recyclerviewAdapter.base.ItemViewDelegate;
import com.common.view.recyclerviewAdapter.base.ViewHolder;
import com.common.widget.photo.ImageLoad;
import com.elmevia.view.HomePageTypeBar;
import com.zc.hsxy.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerResourceTypeThreePic implements ItemViewDelegate<HomeListEntity.ItemsBean> {


    @Override
    public boolean isForViewType(HomeListEntity.ItemsBean item, int position) {
        // Null items are left to the small one-picture delegate.
        if (item == null) {
            return false;
        }
        int ownerResource = item.getOwnerResource();
        if (ownerResource == 4) {
            if (item.getStyleCode() == 3) {
                return true;
            }
            return false;
        } else if (ownerResource == 9) {
            if (item.getStyleCode() == 3) {
                return true;
            }
            return false;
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

        holder.setText(R.id.tv_name, itemsBean.getName());
        // The bar gets the item serialized and reparsed as JSON; a JSONException is printed, and
        // the picture binding below still runs.
        try {
            ((HomePageTypeBar) holder.getView(R.id.view_typebar)).setData(new JSONObject(JsonUtil.toJson(itemsBean)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 不足三张图时用空地址补齐
        List<String> logos = itemsBean.getLogos() == null ? null : new ArrayList<>(itemsBean.getLogos());
        // The copy keeps this padding out of the item's own list. For example, two logos get one
        // "" appended, so img_3 receives "". Lists longer than three keep their extra entries,
        // which are never shown.
        if (logos == null || logos.size() == 0) {
            logos = new ArrayList<>();
            logos.add("");
            logos.add("");
            logos.add("");
        } else if (logos.size() == 1) {
            logos.add("");
            logos.add("");
        } else if (logos.size() == 2) {
            logos.add("");
        }
        ImageLoad.displayDefaultImage(logos.get(0), (ImageView) holder.getView(R.id.img_1));
        ImageLoad.displayDefaultImage(logos.get(1), (ImageView) holder.getView(R.id.img_2));
        ImageLoad.displayDefaultImage(logos.get(2), (ImageView) holder.getView(R.id.img_3));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.itemcell_unlinkage_homepage_type_threepic;
    }
}
