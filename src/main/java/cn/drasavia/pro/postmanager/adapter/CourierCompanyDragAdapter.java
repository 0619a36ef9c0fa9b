/*
 * Shows courier companies in a list that supports drag reordering through the library's
 * DraggableModule, using a data list supplied at construction. Each row shows a Glide-loaded logo
 * and the name. The divider is hidden on the last row.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @ClassName CourierCompanyDragAdapter
 * @Description 可拖拽排序的快递公司列表适配器
 **/
public class CourierCompanyDragAdapter extends BaseQuickAdapter<CourierCompanyBean, BaseViewHolder> implements DraggableModule {

    public CourierCompanyDragAdapter(List<CourierCompanyBean> data) {
        super(R.layout.item_courier_company_drag_sort, data);

    }


    @Override
    protected void convert(BaseViewHolder holder, CourierCompanyBean item) {
        final ImageView imageView = holder.getView(R.id.iv_company);
        // Forced visible because every row shows an image, falling back to the default icon when
        // logo is empty.
        imageView.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.logo) ? getContext().getDrawable(R.drawable.icon_company_default) : item.logo)
                .apply(new RequestOptions().override(200, 200))
                .into(imageView);
        holder.setText(R.id.tv_content, item.name);
        // The divider is hidden only when this holder is at the last layout position. For example,
        // with 5 items, position 4 gives 5 == 5 and hides it.
        holder.setGone(R.id.view_line, getData().size() == holder.getLayoutPosition() + 1);
    }

}
