/*
 * Manages an image-picker grid in which picked images, typed 2, sit ahead of one trailing add
 * entry built as a bare MultipleImage. The add entry is dropped once an insert pushes the list
 * past maxNum and is appended again when a delete leaves maxNum - 1 images. A tap on the add entry
 * calls addImage, and the caller then feeds results back through addItem or addItemAll. The path
 * getters read the chosen images back out, and all settings come from the nested Builder.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.MultipleImage;
import cn.drasavia.pro.postmanager.ui.common.ImageScaleActivity;
import cn.drasavia.pro.postmanager.utils.LogUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImgSelectAdapter extends BaseMultiItemQuickAdapter<MultipleImage, BaseViewHolder> {
    public static final String TAG = "ImgSelectAdapter";
    private int maxNum = 9;
    private Context context;
    private boolean isDeleteImage = true;

    /**
     * 添加图片的Listener
     */
    public interface OnAddImageListener {
        void addImage();
    }
    /**
     * 删除图片的Listener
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

    public ImgSelectAdapter(Builder build) {
        super(build.getData() == null ? getDefaultList() : build.getData());
        context = build.getContext();
        maxNum = build.getMaxNum();
        isDeleteImage = build.isDelete();
        // -1 means the Builder was given no layout id, so the built-in layout for that type is
        // used.
        addItemType(1, build.getAddResLayId()==-1?R.layout.item_img_add:build.getAddResLayId());
        addItemType(2, build.getShowImgResLayId()==-1?R.layout.item_show_img:build.getShowImgResLayId());
        onAddImageListener = build.getAddImageListener();
        onDeleteImageListener = build.getDeleteImageListener();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleImage item) {
        // Type 1 binds the add button and type 2 binds an image; other types get no binding.
        switch (helper.getItemViewType()) {
            case 1:
                // The listener is read when the tap happens, so a null add listener makes the tap
                // a no-op.
                helper.itemView.setOnClickListener(view -> {
                    if (onAddImageListener != null) {
                        onAddImageListener.addImage();
                    }
                });
                break;
            case 2:
                ImageView imageView = helper.getView(R.id.iv_img);
                Glide.with(context)
                        .load(item.getImagePath())
                        .into(imageView);
                imageView.setOnClickListener(v -> ImageScaleActivity.start(context,item.getImagePath()));

                // Turning deletion off only hides the delete icon; its click listener is still
                // attached below.
                helper.setVisible(R.id.iv_delete, isDeleteImage ? true : false);
                helper.getView(R.id.iv_delete).setOnClickListener(v -> {
                    // read before notifyDataSetChanged(), which invalidates the adapter position
                    int position = helper.getAdapterPosition();
                    getData().remove(position);
                    notifyDataSetChanged();
                    // Logs the size after removal and the holder's position as read again after
                    // the refresh, which need not equal the removed index.
                    LogUtil.d(TAG, "Image size = " + getData().size()+ "\nposition = "+helper.getAdapterPosition());
                    // Without an add entry the list holds maxNum images, and one delete leaves
                    // maxNum - 1. With maxNum 9, 8 >= 8 holds and the entry is appended. When the
                    // entry was already present, the count stays below the threshold and nothing
                    // is appended.
                    if (getImgNum() >= maxNum -1) {
                        showAddItem();
                    }

                    if (onDeleteImageListener != null) {
                        // The listener receives the removed image's index from before removal.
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
        // Only type 2 entries count, so the add entry is excluded from the image total.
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
        // A single bare entry acts as the add button when no initial data is supplied.
        list.add(new MultipleImage());
        return list;
    }

    /**
     * 展示所有图片
     */
    public void showAllImg() {
        // Used after an insert has pushed the list past maxNum, so index maxNum holds the add
        // entry. With maxNum 9, 9 images plus the entry give 10 entries, and remove(9) drops the
        // entry.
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
        // An empty list is left as is; otherwise every entry is cleared and one add entry is
        // appended.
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
        // The bean must not be null, since it is logged here and retyped in addImgData.
        Log.d(TAG, bean.toString());
        // The add entry counts in this size. With maxNum 9, 8 images plus the entry reach 9, so
        // the new image is inserted and showAllImg removes the entry.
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
        // A null list is ignored, and each bean runs through addItem so the limit applies per
        // image.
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
        // Sets the caller's bean to type 2 in place, marking it as an image.
        bean.setItemType(2);
        // Inserting at size - 1 keeps the add entry at the end, and an empty list takes the bean
        // at index 0.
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
            // Entries whose path is null or "" are skipped.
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
            // Only entries with a path that are not flagged local are kept.
            if (!TextUtils.isEmpty(bean.getImagePath()) && !bean.isLocal())
                uris.add(bean.getImagePath());
        }
        return uris;
    }

    /**
     * Collects the settings that the adapter constructor reads once, with chainable setters ending
     * in create.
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
         * 添加图片的Listener
         */
        private OnAddImageListener addImageListener;
        /**
         * 删除图片的Listener
         */
        private OnDeleteImageListener deleteImageListener;


        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        /**
         * The list goes to the adapter's super constructor as given; null falls back to the
         * single-entry default list.
         */
        public Builder setData(List<MultipleImage> data) {
            this.data = data;
            return this;
        }

        public List<MultipleImage> getData() {
            return data;
        }

        /**
         * Governs both the insert check in addItem and the re-add check after a delete.
         */
        public Builder setMaxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public int getMaxNum() {
            return maxNum;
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

        public ImgSelectAdapter create() {
            return new ImgSelectAdapter(this);
        }
    }
}
