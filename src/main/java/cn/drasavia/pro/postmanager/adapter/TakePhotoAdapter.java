/*
 * Manages a photo-picking grid where image entries (type 2) sit in front of a single trailing add
 * tile (type 1) that triggers the take-photo callback. New images are inserted just before the
 * last entry, and once the list passes maxNum the entry at index maxNum is dropped, so the add
 * tile disappears; deleting an image brings it back. Configuration comes only through Builder, and
 * the list given there, or a one-entry default, is handed to the superclass as the data.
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

public class TakePhotoAdapter extends BaseMultiItemQuickAdapter<MultipleImage, BaseViewHolder> {

    public static final String TAG = "TakePhotoAdapter";
    private Context context;
    /**
     * 最多能选多少图片
     */
    private int maxNum = 9;
    /**
     * 是否展示删除
     */
    private boolean isDeleteImage = true;
    private OnTakePhotoListener mOnTakePhotoListener;
    private OnDeleteImageListener onDeleteImageListener;

    public TakePhotoAdapter(Builder builder) {
        // Without supplied data, the list starts with one fresh MultipleImage, the same kind of
        // entry that showAddItem appends as the add tile.
        super(builder.getData() == null ? getDefaultList() : builder.getData());

        this.context = builder.getContext();

        this.maxNum = builder.getMaxNum();

        this.isDeleteImage = builder.isDelete();

        // 1：添加项，2：图片项
        addItemType(1,
                builder.getAddResLayId() == -1 ?
                        R.layout.item_img_take_photo : builder.getAddResLayId());

        addItemType(2,
                builder.getShowImgResLayId() == -1 ?
                        R.layout.item_show_img : builder.getShowImgResLayId());

        mOnTakePhotoListener = builder.getTakePhotoListener();
        onDeleteImageListener = builder.getDeleteImageListener();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleImage item) {
        switch (helper.getItemViewType()) {

            case 1:

                // The whole add tile is the tap target; nothing happens when no take-photo
                // listener was set.
                helper.itemView.setOnClickListener(v -> {
                    if (mOnTakePhotoListener != null)
                        mOnTakePhotoListener.takePhoto();
                });

                break;

            case 2:

                ImageView picView = helper.getView(R.id.iv_img);

                // Glide loads from item.getImagePath() using the context passed to the Builder,
                // and that same context starts ImageScaleActivity on tap.
                Glide.with(context)
                        .load(item.getImagePath())
                        .into(picView);

                //图片放大查看
                picView.setOnClickListener(v -> ImageScaleActivity.start(context, item.getImagePath()));

                // isDeleteImage only toggles the delete icon's visibility; the click handler below
                // is attached either way.
                helper.setVisible(R.id.iv_delete, isDeleteImage);
                helper.getView(R.id.iv_delete).setOnClickListener(v -> {

                    /**
                     * 删除后图片数达到 maxNum - 1 时，重新加上添加项
                     */
                    int position = helper.getAdapterPosition();
                    // The position is read at click time, not bind time, so it follows any shifts
                    // made since the row was bound.
                    getData().remove(position);
                    notifyDataSetChanged();
                    // Example with maxNum 9: with nine images and no add tile, deleting one leaves
                    // eight images, and 8 >= 8, so an add tile is appended. The delete listener
                    // then receives the removed position.
                    if (getImgNum() >= maxNum - 1) {
                        showAddItem();
                    }

                    if (onDeleteImageListener != null) {
                        onDeleteImageListener.onImageDelete(position);
                    }
                });
                break;
        }
    }

    /**
     * Counts only type 2 entries, so the add tile is never included.
     */
    private int getImgNum() {
        int imgNum = 0;
        for (MultipleImage multipleImage : getData()) {
            if (multipleImage.getItemType() == 2) {
                imgNum++;
            }
        }
        return imgNum;
    }

    public static List<MultipleImage> getDefaultList() {
        List<MultipleImage> multipleImageList = new ArrayList<>();
        MultipleImage multipleImage = new MultipleImage();
        multipleImageList.add(multipleImage);
        return multipleImageList;
    }

    public void showAllImg() {
        if (getData().size() >= maxNum) {
            getData().remove(maxNum);
            notifyDataSetChanged();
        }
    }

    public void showAddItem() {

        // Appends at the end, which is where addImgData expects the add tile to be.
        getData().add(new MultipleImage());
        notifyDataSetChanged();
    }

    public void reset() {
        // An empty list is left empty, so reset adds no add tile in that case; otherwise the list
        // ends up as a single add tile.
        if (getData().isEmpty()) return;

        getData().clear();
        showAddItem();
    }

    public void addItem(MultipleImage multipleImage) {
        // Example with maxNum 9: eight images plus the add tile make size 9, so the new image goes
        // to index 8 and size becomes 10. showAllImg then removes index 9, which is the add tile,
        // leaving nine images.
        if (getData().size() >= maxNum) {
            addImgData(multipleImage);
            showAllImg();
        } else {
            addImgData(multipleImage);
            notifyDataSetChanged();
        }
    }

    public void addItemAll(List<MultipleImage> imgList) {
        if (imgList == null) {
            return;
        }
        for (MultipleImage multipleImage : imgList) {
            addItem(multipleImage);
        }
    }

    /**
     * 添加图片数据
     */
    private void addImgData(MultipleImage multipleImage) {
        // Forcing type 2 means any MultipleImage passed in is shown as an image, whatever type it
        // had before.
        multipleImage.setItemType(2);
        // Inserts before the last entry to keep the add tile last, so [img, add] becomes [img,
        // new, add]; on an empty list the image goes to index 0.
        getData().add(getData().size() == 0 ?
                0 : getData().size() - 1, multipleImage);
    }

    //返回所有的图片uri
    public List<String> getAllPictureUris() {
        List<String> picUris = new ArrayList<>();
        if (!getData().isEmpty()) {
            for (MultipleImage multipleImage : getData()) {
                // Entries whose path is null or empty, as judged by TextUtils.isEmpty, are
                // skipped.
                if (!TextUtils.isEmpty(multipleImage.getImagePath())) {
                    picUris.add(multipleImage.getImagePath());
                }
            }
        }
        return picUris;
    }

    //返回所有非本地图片的uri
    public List<String> getAllNoLocalPictureUris() {
        List<String> picUris = new ArrayList<>();
        if (!getData().isEmpty()) {
            for (MultipleImage multipleImage : getData()) {
                if (!TextUtils.isEmpty(multipleImage.getImagePath())) {
                    // Same as getAllPictureUris, but entries flagged isLocal are also left out.
                    if (!multipleImage.isLocal()) {
                        picUris.add(multipleImage.getImagePath());
                    }
                }
            }
        }
        return picUris;
    }

    public interface OnTakePhotoListener {

        void takePhoto();
    }

    public interface OnDeleteImageListener {
        void onImageDelete(int position);
    }

    /**
     * The constructor copies maxNum, the delete flag, the layouts and the listeners, so setter
     * calls made on the Builder after create() do not affect an adapter that already exists.
     */
    public static class Builder {

        private Context context;
        /**
         * 最多能选多少图片
         */
        private int maxNum = 9;

        /**
         * 自定义添加的item
         */
        private int addResLayId = -1;

        /**
         * 自定义展示大图的item
         */
        private int showImgResLayId = -1;

        /**
         * 是否展示删除
         */
        private boolean isDelete = true;

        /**
         * 图片数据源
         */
        private List<MultipleImage> data;

        private OnTakePhotoListener mOnTakePhotoListener;
        private OnDeleteImageListener deleteImageListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Builder setData(List<MultipleImage> data) {
            this.data = data;
            return this;
        }

        public List<MultipleImage> getData() {
            return data;
        }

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
            return this.addResLayId;
        }

        public Builder setShowImgResLayId(int showImgResLayId) {
            this.showImgResLayId = showImgResLayId;
            return this;
        }

        public int getShowImgResLayId() {
            return this.showImgResLayId;
        }

        public Builder setTakePhotoListener(OnTakePhotoListener listener) {
            this.mOnTakePhotoListener = listener;
            return this;
        }

        public OnTakePhotoListener getTakePhotoListener() {
            return mOnTakePhotoListener;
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

        public TakePhotoAdapter create() {

            return new TakePhotoAdapter(this);
        }
    }
}
