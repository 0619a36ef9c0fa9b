/*
 * Binds the lights of a smart shelf, one per row: serial, battery, layer number and colour name.
 * The detection button is registered for child clicks. getColor turns the numeric light colour
 * into its Chinese colour name.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SmartShelfDetailsAdapter extends BaseQuickAdapter<SmartShelfDetailsListBean.ListBean, BaseViewHolder> {

    public SmartShelfDetailsAdapter() {
        super(R.layout.item_smart_shelf_details);
        // Taps on tv_detection reach the listener the caller sets on this adapter.
        addChildClickViewIds(R.id.tv_detection);
    }

    @Override
    protected void convert(BaseViewHolder holder, SmartShelfDetailsListBean.ListBean item) {
        holder.setText(R.id.tv_lightSn, item.lightSn + "");
        // A battery of 0 shows "-"; 85 shows "85%".
        holder.setText(R.id.tv_battery, item.battery == 0 ? "-" : item.battery + "%");
        holder.setText(R.id.tv_shelfLayerNo, item.shelfLayerNo + "");
        holder.setText(R.id.tv_lightColor, getColor(item.lightColor) + "");
    }

    /**
     * Codes 1 to 7 each pick a colour character and "色" is appended. For example, 3 gives "蓝色";
     * any other code gives just "色".
     */
    public String getColor(int color) {
        String colorName = "";
        switch (color) {
            case 1:
                colorName = "红";
                break;
            case 2:
                colorName = "绿";
                break;
            case 3:
                colorName = "蓝";
                break;
            case 4:
                colorName = "黄";
                break;
            case 5:
                colorName = "青";
                break;
            case 6:
                colorName = "紫";
                break;
            case 7:
                colorName = "白";
                break;
        }
        return colorName + "色";
    }
}
