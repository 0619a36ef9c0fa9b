package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.FuliBean;

import com.bumptech.glide.Glide;

/**
 * Shows benefit images, each loaded by Glide from the item's image URL or from a default icon when
 * the URL is empty. The pending Glide load is cleared when a row is recycled.
 */
public class FuLiAdapter extends BaseAdapter<FuliBean> {
    private Context mContext;

    public FuLiAdapter(Context context) {
        super(context, R.layout.item_fuli);
        mContext = context;

    }

    @Override
    protected void convert(int position, ViewHolder holder, FuliBean item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_logo);
        // A null or empty image passes the default drawable to Glide instead of a URL.
        Glide.with(mContext).load(!TextUtils.isEmpty(item.image) ? item.image : mContext.getDrawable(R.drawable.icon_fuli_default)).into(imageView);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // 释放图片资源
        ImageView imageView = (ImageView) holder.getView(R.id.iv_logo);
        if (imageView != null) {
            // Clearing cancels any pending load and releases the image, so a recycled row does not
            // later receive a stale picture.
            Glide.with(context).clear(imageView);
        }
    }
}
