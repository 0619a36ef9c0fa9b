/*
 * Lists the stations from the login data that the user can choose between, each row with a name,
 * an address and a role badge. Roles 1, 2 and 3 set the badge text, text color and a 1-pixel
 * border; any other role leaves the badge as the recycled view last had it.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 网点选择适配器
 */
public class PostChooseAdapter extends BaseQuickAdapter<LoginUserBean.StationRoleBean, BaseViewHolder> {

    /**
     * 初始化
     */
    public PostChooseAdapter () {
        super(R.layout.item_post_choose);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LoginUserBean.StationRoleBean stationsBean) {
        // The divider is hidden only on the first row, so lines appear between rows.
        baseViewHolder.setGone(R.id.view_line, baseViewHolder.getLayoutPosition() == 0);

        baseViewHolder.setText(R.id.tv_post_name, stationsBean.stationName);
        baseViewHolder.setText(R.id.tv_post_address, stationsBean.stationAddr);
        TextView mTvType = baseViewHolder.getView(R.id.tv_type);
        // mutate() gives this badge its own drawable, so changing the stroke does not alter other
        // views that share the same background; the cast requires a GradientDrawable background.
        GradientDrawable drawable = (GradientDrawable) mTvType.getBackground().mutate();
        if (stationsBean.role == 1) {
            mTvType.setText("负责人");
            mTvType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_6eb1ff));
            drawable.setStroke(1, Color.parseColor("#6EB1FF"));
        } else if (stationsBean.role == 2) {
            mTvType.setText("店长");
            mTvType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_efb134));
            drawable.setStroke(1, Color.parseColor("#efb134"));
        } else if (stationsBean.role == 3) {
            mTvType.setText("员工");
            mTvType.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            drawable.setStroke(1, Color.parseColor("#FF0000"));
        }
    }
}
