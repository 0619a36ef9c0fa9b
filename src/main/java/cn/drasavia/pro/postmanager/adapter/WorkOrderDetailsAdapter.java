/*
 * Binds each work-order detail entry and hides the file and photo sections when their strings are
 * empty. The row's nested grid is filled from the comma-separated images string through getImages.
 * Tapping a grid image opens PictureSelector's preview at that position, using Glide as the image
 * engine and the nested adapter's current list. Taps on the file name are registered as child
 * clicks for the host to handle.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.WorkOrderDetailsBean;
import cn.drasavia.pro.postmanager.utils.GlideEngine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class WorkOrderDetailsAdapter extends BaseQuickAdapter<WorkOrderDetailsBean.ListBean, BaseViewHolder> {

    public WorkOrderDetailsAdapter() {
        super(R.layout.item_work_order_details);
        addChildClickViewIds(R.id.tv_file_name);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkOrderDetailsBean.ListBean listBean) {
        holder.setText(R.id.tv_time, listBean.createTime);
        holder.setText(R.id.tv_name_hint, listBean.title);
        holder.setText(R.id.tv_name, listBean.title);
        holder.setText(R.id.tv_reason, listBean.describe);
        holder.setGone(R.id.ll_file, TextUtils.isEmpty(listBean.files));
        holder.setGone(R.id.ll_photo, TextUtils.isEmpty(listBean.images));
        // A new three-column layout manager and ImagesAdapter are created on every bind, so a
        // recycled row never keeps the previous entry's images or click listener.
        RecyclerView rv_pic = holder.getView(R.id.rv_pic);
        rv_pic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ImagesAdapter imagesAdapter = new ImagesAdapter();
        rv_pic.setAdapter(imagesAdapter);
        // A null or empty images string gives an empty list, which leaves the grid blank inside
        // the hidden photo section.
        imagesAdapter.setList(getImages(listBean.images));
        //    预览图片
        imagesAdapter.setOnItemClickListener((adapter, view, position) ->
                PictureSelector.create(getContext())
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position,
                                false,
                                (ArrayList<LocalMedia>) imagesAdapter.getData()));


    }

    /**
     * Splits on commas and wraps each piece as a LocalMedia path. "a.jpg,b.jpg" gives two items,
     * and null or "" gives an empty list. String.split drops trailing empty pieces, so "a,b,"
     * gives two items, while "a,,b" gives three, one of them with an empty path.
     */
    public ArrayList<LocalMedia> getImages(String images) {
        ArrayList<LocalMedia> imagesBeans = new ArrayList<LocalMedia>();
        if (!TextUtils.isEmpty(images)) {
            String[] split = images.split(",");
            if (split != null && split.length != 0) {
                for (int m = 0; m < split.length; m++) {
                    LocalMedia imagesBean = new LocalMedia();
                    imagesBean.setPath(split[m]);
                    imagesBeans.add(imagesBean);
                }
            }
        }
        return imagesBeans;
    }
}
