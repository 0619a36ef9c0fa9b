/*
 * Lists picked LocalMedia items as thumbnails in item_images. Glide loads each one from the
 * media's path into iv_img, and the adapter keeps no state beyond the quick adapter's data list.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

public class ImagesAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public ImagesAdapter() {
        super(R.layout.item_images);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(getContext()).load(item.getPath()).into(imageView);
    }
}
