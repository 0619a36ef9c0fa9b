/*
 * Drives an image-picker grid whose data list holds picked images, each typed 2, followed by one
 * trailing add entry that is a bare MultipleImage. Adding inserts each image just before that
 * entry and removes the entry once the list grows past maxNum. Deleting an image brings the entry
 * back when the count falls to maxNum - 1. Add taps hand the configured selectViewType back to the
 * caller, which feeds images in through addItem or addItemAll.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.MultipleImage;
import cn.drasavia.pro.postmanager.ui.common.ImageScaleActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImgSelect2Adapter extends BaseMultiItemQuickAdapter<MultipleImage, BaseViewHolder> {
    public static final String TAG = "HealthMarkAdapter";
    private int maxNum = 9;
    private Context context;
    private boolean isDeleteImage = true;
    /**
     * An opaque value handed back unchanged to the add listener on every add tap.
     */
    private int selectViewType = 0;

    /**
     * 添加图片的ListenerLr
     */
    public interface OnAddImageListener {
        void addImage(int selectViewType);
    }
    /**
     * 删除图片的ListenerLr
     */
    public interface OnDeleteImageListener {
        void onImageDelete(int position);
    }
    /**
     * 添加图片监听器
     */
    private OnAddImageListener onAddImageListener;
    /**
     * 删除图片监听器
     */
    private OnDeleteImageListener onDeleteImageListener;

    public ImgSelect2Adapter(Builder build) {
        super(build.getData() == null ? getDefaultList() : build.getData());
        context = build.getContext();
        maxNum = build.getMaxNum();
        isDeleteImage = build.isDelete();
        selectViewType = build.getSelectViewType();
        // A layout id of -1 means none was set on the Builder, so the built-in layout for that
        // item type is used.
        addItemType(1, build.getAddResLayId()==-1?R.layout.item_img_add2:build.getAddResLayId());
        addItemType(2, build.getShowImgResLayId()==-1?R.layout.item_show_img:build.getShowImgResLayId());
        onAddImageListener = build.getAddImageListener();
        onDeleteImageListener = build.getDeleteImageListener();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleImage item) {
        // Type 1 entries are the add button and type 2 entries are images; any other type is drawn
        // with no binding.
        switch (helper.getItemViewType()) {
            case 1:
                // The listener field is checked at tap time, so with no add listener the tap does
                // nothing.
                helper.itemView.setOnClickListener(view -> {
                    if (onAddImageListener != null) {
                        onAddImageListener.addImage(selectViewType);
                    }
                });
                break;
            case 2:
                ImageView imageView = helper.getView(R.id.iv_img);
                Glide.with(context)
                        .load(item.getImagePath())
                        .into(imageView);
                imageView.setOnClickListener(v -> ImageScaleActivity.start(context,item.getImagePath()));

                helper.setVisible(R.id.iv_delete, isDeleteImage ? true : false);
                helper.getView(R.id.iv_delete).setOnClickListener(v -> {
                    // read before notifyDataSetChanged(), which invalidates the adapter position
                    int position = helper.getAdapterPosition();
                    getData().remove(position);
                    notifyDataSetChanged();
                    // Once the add entry is gone the list holds maxNum images, so one delete
                    // leaves maxNum - 1 and the entry is appended again: with maxNum 9, 9 images
                    // become 8 and 8 >= 8 holds. If the entry was still present the count is
                    // lower, and nothing is appended.
                    if (getImgNum() >= maxNum -1) {
                        showAddItem();
                    }

                    if (onDeleteImageListener != null) {
                        // The listener gets the index the removed image held before removal.
                        onDeleteImageListener.onImageDelete(position);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 从图片列表中获得当前图片数量
     *
     * @return
     */
    private int getImgNum() {
        // Counts only type 2 entries, so the add entry never counts toward the limit.
        int num = 0;
        for (MultipleImage bean : getData()) {
            if (bean.getItemType() == 2) {
                num++;
            }
        }
        return num;
    }

    /**
     * 默认数据，显示添加图片
     *
     * @return
     */
    public static List<MultipleImage> getDefaultList() {
        List<MultipleImage> list = new ArrayList<>();
        // A single bare entry acts as the add button on an otherwise empty grid.
        list.add(new MultipleImage());
        return list;
    }

    /**
     * 展示所有图片
     */
    public void showAllImg() {
        // addItem calls this only after an insert has pushed the list past maxNum, so the add
        // entry sits at index maxNum. With maxNum 9, 9 images plus the entry make 10 entries, and
        // remove(9) drops the entry.
        if (getData().size() >= maxNum) {
            getData().remove(maxNum);
            notifyDataSetChanged();
        }
    }

    /**
     * 追加一个添加按钮
     */
    public void showAddItem() {
        getData().add(new MultipleImage());
        notifyDataSetChanged();
    }

    /**
     * 重置列表，恢复到之前状态
     */
    public void reset() {
        // An empty list stays empty; otherwise the images are dropped and a single add entry is
        // restored.
        if (getData().isEmpty()) {
            return;
        }
        getData().clear();
        showAddItem();
    }

    /**
     * 添加一个图片
     *
     * @param bean
     */
    public void addItem(MultipleImage bean) {
        // The size is checked before inserting and includes the add entry. With maxNum 9, 8 images
        // plus the entry make 9, so the ninth image is inserted and showAllImg then removes the
        // entry.
        if (getData().size() >= maxNum) {
            addImgData(bean);
            showAllImg();
        } else {
            addImgData(bean);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加多个图片
     *
     * @param beans
     */
    public void addItemAll(List<MultipleImage> beans) {
        // A null list is ignored, and each bean goes through addItem so the limit check runs once
        // per image.
        if (beans == null) {
            return;
        }
        for (MultipleImage bean : beans) {
            addItem(bean);
        }
    }

    /**
     * 添加数据
     *
     * @param bean
     */
    private void addImgData(MultipleImage bean) {
        // Marks the bean as an image, changing the caller's object in place.
        bean.setItemType(2);
        // Inserting at size - 1 keeps the add entry last, and an empty list takes the bean at
        // index 0.
        int position = getData().size() == 0 ? 0 : getData().size() - 1;
        getData().add(position, bean);
    }

    /**
     * 获得所有图片路径
     *
     * @return
     */
    public List<String> getAllPictureUris() {
        List<String> uris = new ArrayList<>();
        if (getData().isEmpty()) {
            return uris;
        }
        for (MultipleImage bean : getData()) {
            // TextUtils.isEmpty treats null and "" alike, so entries with either kind of path are
            // skipped.
            if (!TextUtils.isEmpty(bean.getImagePath()))
                uris.add(bean.getImagePath());
        }
        return uris;
    }

    /**
     * 获得所有已经上传了图片路径
     *
     * @return
     */
    public List<String> getAllNoLocalPictureUris() {
        List<String> uris = new ArrayList<>();
        if (getData().isEmpty()) {
            return uris;
        }
        for (MultipleImage bean : getData()) {
            if (!TextUtils.isEmpty(bean.getImagePath()) && !bean.isLocal())
                uris.add(bean.getImagePath());
        }
        return uris;
    }

    /**
     * Holds the settings that the adapter constructor reads once. Each setter returns the Builder
     * so calls can be chained before create.
     */
    public static class Builder {
        /**
         * 上下文
         */
        private Context context;
        /**
         * 最多添加多少张图片，默认为9张
         */
        private int maxNum = 9;
        /**
         * 初始数据
         */
        private List<MultipleImage> data;
        /**
         * 添加图片item自定义layoutId
         */
        private int addResLayId = -1;
        /**
         * 显示图片item自定义layoutId
         */
        private int showImgResLayId = -1;

        /**
         * 是否删除图片，默认为true
         */
        private boolean isDelete = true;
        /**
         * 添加图片时，选择的文件类型
         */
        private int selectViewType = 0;
        /**
         * 添加图片的ListenerLr
         */
        private OnAddImageListener addImageListener;
        /**
         * 删除图片的ListenerLr
         */
        private OnDeleteImageListener deleteImageListener;


        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        /**
         * The list is passed to the adapter's super constructor as given; leaving it null gives
         * the single-entry default list instead.
         */
        public Builder setData(List<MultipleImage> data) {
            this.data = data;
            return this;
        }

        public List<MultipleImage> getData() {
            return data;
        }

        /**
         * This value feeds both the insert check in addItem and the check that re-adds the add
         * entry after a delete.
         */
        public Builder setMaxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public int getSelectViewType() {
            return selectViewType;
        }

        public Builder setSelectViewType(int selectViewType) {
            this.selectViewType = selectViewType;
            return this;
        }

        public Builder setAddResLayId(int addResLayId) {
            this.addResLayId = addResLayId;
            return this;
        }

        public int getAddResLayId() {
            return addResLayId;
        }

        public Builder setShowImgResLayId(int showImgResLayId) {
            this.showImgResLayId = showImgResLayId;
            return this;
        }

        public int getShowImgResLayId() {
            return showImgResLayId;
        }

        public Builder setAddImageListener(OnAddImageListener addImageListener) {
            this.addImageListener = addImageListener;
            return this;
        }

        public OnAddImageListener getAddImageListener() {
            return addImageListener;
        }

        public Builder setDeleteImageListener(OnDeleteImageListener deleteImageListener) {
            this.deleteImageListener = deleteImageListener;
            return this;
        }

        public OnDeleteImageListener getDeleteImageListener() {
            return deleteImageListener;
        }

        public Builder setDelete(boolean delete) {
            isDelete = delete;
            return this;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public ImgSelect2Adapter create() {
            return new ImgSelect2Adapter(this);
        }
    }
}
