/*
 * Shows a complaint feedback conversation with two row kinds. Type 1 is a user message with an
 * optional photo grid, and type 2 is a service reply. The constructor maps each item type to its
 * layout, and convert switches on the holder's view type. User photos go into a nested
 * FbPhotoAdapter in a three-column grid, and tapping a photo opens ImageScaleActivity with that
 * image.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.FeedBackDetailBean;
import cn.drasavia.pro.postmanager.ui.common.ImageScaleActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * 投诉反馈详情
 */
public class FeedBackDetailAdapter extends BaseMultiItemQuickAdapter<FeedBackDetailBean, BaseViewHolder> {

    public FeedBackDetailAdapter(List<FeedBackDetailBean> cacheData) {
        super(cacheData);
        // Each bean's reported item type must be 1 or 2 to match one of these layouts.
        addItemType(1, R.layout.item_user_content);
        addItemType(2, R.layout.item_service_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackDetailBean item) {
        switch (helper.getItemViewType()) {
            case 1: // 用户
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_content, item.getContent());
                if (!item.isImageListEmpty()) {
                    RecyclerView recyclerView = helper.getView(R.id.ry_fb_photo);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new layout manager and adapter are built on every bind, replacing whatever
                    // the recycled row's grid held before.
                    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
                    layoutManager.setInitialPrefetchItemCount(5);
                    // Arrays.asList wraps the image array as a fixed-size list backing the nested
                    // adapter.
                    FbPhotoAdapter adapter = new FbPhotoAdapter(Arrays.asList(item.getImgList()));
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                } else {
                    // The grid is hidden explicitly because a reused row may previously have shown
                    // photos.
                    helper.setGone(R.id.ry_fb_photo, true);
                }
                break;
            case 2:
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_content, item.getContent());
                break;
        }
    }

    private static class FbPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public FbPhotoAdapter(List<String> data) {
            super(R.layout.item_fb_show_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_fb_photo);
            // Glide loads the image string straight into the thumbnail view.
            Glide.with(getContext()).load(item).into(imageView);
            helper.getView(R.id.iv_fb_photo).setOnClickListener((v) -> {
                ImageScaleActivity.start(getContext(), item);
            });
        }
    }
}
