/*
 * Item model for a multi-type list adapter: getItemType returns one of three view-type constants
 * so the adapter can pick a layout per item. A new instance reports ADD until setItemType changes
 * it. The item also carries a current and a previous image path, an optional attachment id and a
 * local flag. It is Serializable, so the model can be handed over as a whole.
 */
package cn.drasavia.pro.postmanager.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultipleImage implements MultiItemEntity, Serializable {


    public static final int ADD = 1;
    public static final int IMG= 2;
    public static final int TAKE_PHOTO= 3;

    /**
     * Starts as ADD (1), so an item that has just been created is treated as the add cell.
     */
    private int itemType = ADD;
    private String imagePath;
    private String oldImagePath;
    /**
     * Boxed Integer, so it stays null until setAttachmentId is called, rather than defaulting to
     * 0.
     */
    private Integer attachmentId;
    private boolean isLocal;

    public void setOldImagePath(String oldImagePath) {
        this.oldImagePath = oldImagePath;
    }

    public String getOldImagePath() {
        return oldImagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Integer getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Integer attachmentId) {
        this.attachmentId = attachmentId;
    }

    @Override
    public String toString() {
        return "MultipleImage{" +
                "itemType=" + itemType +
                ", imagePath='" + imagePath + '\'' +
                ", oldImagePath='" + oldImagePath + '\'' +
                ", attachmentId=" + attachmentId +
                ", isLocal=" + isLocal +
                '}';
    }
}
