/*
 * Text to share: a title used as the subject and as the chooser heading, and body text that
 * appends the optional URL after the content.
 */
package com.common.helper;

/**
 * 分享的内容
 */
public class ShareItem {

    public enum ShareType {
        Share_AboutHS
    }

    private final String mTitle;
    private final String mContent;
    private String mUrl;

    /**
     * 分享面板只分享文字，类型和图片不用
     */
    public ShareItem(ShareType shareType, String title, String content, String imageUrl) {
        mTitle = title;
        mContent = content;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    String getTitle() {
        return mTitle;
    }

    /**
     * 分享的文字：内容和链接
     */
    String getText() {
        // No separator is inserted; for example, content "Read: " with url "u" gives "Read: u".
        return mUrl == null ? mContent : mContent + mUrl;
    }
}
