/*
 * One message in a feedback thread. getItemType returns its type, so a BaseQuickAdapter multi-type
 * adapter picks the user or reply layout per message.
 */
package cn.drasavia.pro.postmanager.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 反馈详情中的一条消息. type 1 为用户反馈(可带图片), 2 为客服回复
 */
public class FeedBackDetailBean implements MultiItemEntity {
    private int type;
    private String content;
    private String createTime;
    private String[] imgList;

    @Override
    public int getItemType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String[] getImgList() {
        return imgList;
    }

    /**
     * Null and a zero-length array both count as having no images, so callers need no separate
     * null check.
     */
    public boolean isImageListEmpty() {
        return imgList == null || imgList.length == 0;
    }
}
