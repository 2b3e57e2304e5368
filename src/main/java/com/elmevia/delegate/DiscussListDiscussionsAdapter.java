/*
 * Binds one discussion reply per row, building a single clickable line of text that names the
 * author and, when present, the user being replied to. Each row also shows a relative date and the
 * author's avatar. convert picks one of two format strings depending on whether a reply target
 * exists, then lays a TouchableSpan over each name so that name can be pressed on its own. Taps on
 * the avatar group and the content group go to one shared OnDiscussClickListener, which may be set
 * at any time after construction.
 */
package com.elmevia.delegate;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.util.Utils;
import com.common.view.ConsumeTextView;
import com.common.view.TouchableSpan;
import com.common.view.recyclerviewAdapter.CommonAdapter;
import com.common.view.recyclerviewAdapter.base.ViewHolder;
import com.common.widget.emoji.EmojiUtils;
import com.common.widget.photo.ImageLoad;
import com.elmevia.entity.DiscussListDiscussionsEntity;
import com.elmevia.interfaces.OnDiscussClickListener;
import com.zc.hsxy.R;

import java.util.List;

public class DiscussListDiscussionsAdapter extends CommonAdapter<DiscussListDiscussionsEntity.ItemsBean> {

    /**
     * This is read when a click happens, not when a row is bound, so a listener set later also
     * applies to rows already on screen; while it is null, taps do nothing.
     */
    private OnDiscussClickListener mOnDiscussClickListener;

    public DiscussListDiscussionsAdapter(Context context, List<DiscussListDiscussionsEntity.ItemsBean> datas) {
        // Every row inflates the same listcell_postdetails layout, and the data list is handed to
        // CommonAdapter.
        super(context, R.layout.listcell_postdetails, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final DiscussListDiscussionsEntity.ItemsBean itemsBean, final int position) {

        // Either user may be missing. A missing user leaves its name null, and only toUserBean
        // decides which format branch is taken.
        DiscussListDiscussionsEntity.ItemsBean.ToUserBean toUserBean = itemsBean.getToUser();
        DiscussListDiscussionsEntity.ItemsBean.FromUserBean fromUserBean = itemsBean.getFromUser();

        String fromUserName = null;
        String toUserName = null;

        if (fromUserBean != null) {
            fromUserName = fromUserBean.getNickName();
        }
        if (toUserBean != null) {
            toUserName = toUserBean.getNickName();
        }

        String items = null;
        SpannableString ss = null;
        // With a reply target the three-argument reply format is used; otherwise the else branch
        // uses the two-argument one.
        if (toUserBean != null) {
            items = String.format(mContext.getString(R.string.comment_reply_more), fromUserName, toUserName, itemsBean.getContent());
            ss = new SpannableString(EmojiUtils.getEmojiCharSequence(items));
            if (fromUserName != null) {
                TouchableSpan name1 = new TouchableSpan(mContext, Color.argb(0xff, 0x52, 0x6b, 0x92), Color.argb(0xff, 0x52, 0x6b, 0x92), Color.argb(0x5a, 0, 0, 0));
                name1.setPressString(fromUserName);
                name1.setPressUserId(fromUserBean.getId());
                // The span covers the first place the author name occurs in the formatted text;
                // for example, the name "Ann" found at index 0 gives a span from 0 to 3.
                ss.setSpan(name1, items.toString().indexOf(fromUserName), items.toString().indexOf(fromUserName) + fromUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            TouchableSpan name2 = new TouchableSpan(mContext, Color.argb(0xff, 0x52, 0x6b, 0x92), Color.argb(0xff, 0x52, 0x6b, 0x92), Color.argb(0x5a, 0, 0, 0));
            name2.setPressString(toUserName);
            name2.setPressUserId(toUserBean.getId());
            // The search for the target name starts at the author name's length, and
            // String.valueOf turns a null author into "null", four characters long. With author
            // "Ann" the search begins at index 3, so an occurrence within the first three
            // characters is passed over.
            ss.setSpan(name2, items.toString().indexOf(toUserName, String.valueOf(fromUserName).length()), items.toString().indexOf(toUserName, String.valueOf(fromUserName).length()) + toUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            items = String.format(mContext.getString(R.string.comment_reply), fromUserName, itemsBean.getContent());
            ss = new SpannableString(EmojiUtils.getEmojiCharSequence(items));
            if (fromUserName != null) {
                TouchableSpan name1 = new TouchableSpan(mContext, Color.argb(0xff, 0x52, 0x6b, 0x92), Color.argb(0xff, 0x52, 0x6b, 0x92), Color.argb(0x5a, 0, 0, 0));
                name1.setPressString(fromUserName);
                name1.setPressUserId(fromUserBean.getId());
                ss.setSpan(name1, items.toString().indexOf(fromUserName), items.toString().indexOf(fromUserName) + fromUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        ((ConsumeTextView) holder.getView(R.id.textview_title)).setText(ss, TextView.BufferType.SPANNABLE);
        ((ConsumeTextView) holder.getView(R.id.textview_title)).setMovementMethod(ConsumeTextView.LocalLinkMovementMethod.getInstance());
        ((TextView) holder.getView(R.id.textview_date)).setText(Utils.friendlyTime(mContext, itemsBean.getCreateDate()));

        // 显示头像
        ImageLoad.displayImage(Utils.getContext(), fromUserBean == null ? null : fromUserBean.getHeadImage(), ((ImageView) holder.getView(R.id.imageview)), ImageLoad.Type.Picture);

        // Both handlers capture this bind's item and position, and rebinding a recycled row
        // replaces them.
        holder.getView(R.id.group_imageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDiscussClickListener != null) {
                    mOnDiscussClickListener.OnHeaderClickListener(itemsBean, position);
                }
            }
        });

        holder.getView(R.id.group_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDiscussClickListener != null) {
                    // A content tap reports the same item and position as a header tap; only the
                    // callback method differs.
                    mOnDiscussClickListener.OnCommentClickListener(itemsBean, position);
                }
            }
        });
    }

    public void setOnDiscussClickListener(OnDiscussClickListener listener) {
        this.mOnDiscussClickListener = listener;
    }
}
