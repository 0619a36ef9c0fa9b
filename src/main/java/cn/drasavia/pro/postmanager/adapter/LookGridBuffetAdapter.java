/*
 * Binds one compartment of a grid list from LookGridTwoListBean. Each row shows its description, a
 * state label from StringUtils, a coloured status dot and an optional selection marker. The item's
 * status code drives both the label and the dot, while isShowSelect and isSelectOne drive the
 * marker.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.LookGridTwoBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LookGridBuffetAdapter extends BaseQuickAdapter<LookGridTwoBean.LookGridTwoListBean, BaseViewHolder> {

    private Context mContext = null;

    public LookGridBuffetAdapter(Context context) {
        super(R.layout.item_look_grid_buffet);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookGridTwoBean.LookGridTwoListBean item) {

        ImageView ivStatus = (ImageView) helper.getView(R.id.iv_status);
        helper.setText(R.id.tv_box_desc, item.desc);
        helper.setText(R.id.tv_box_status, StringUtils.getInstance().getGridState(item.status));


        // Status 11101, 11102 and 11103 map to green, red and grey dots; any other status leaves
        // the ImageView's current drawable unchanged.
        switch (item.status) {
            case 11101:
                ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.green_dot_bg));
                break;
            case 11102:
                ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.red_dot_bg));
                break;
            case 11103:
                ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.grey_dot_bg));
                break;
            default:
                break;
        }
        //选中的样式
        helper.getView(R.id.iv_select_one).setVisibility(item.isShowSelect ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_select_one).setSelected(item.isSelectOne);


    }
}
