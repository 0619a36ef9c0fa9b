/*
 * Binds each HomeBean to the item_home_scanner row, taking the background, the icon and the label
 * from the item's mScanerEnums. The two drawables are looked up by resource name at bind time, not
 * by id, so those names must match drawables in the cn.drasavia.pro.postmanager package.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.HomeBean;

public class HomeScannerAdapter extends BaseAdapter<HomeBean> {

    private Context mContext;
    public HomeScannerAdapter(Context context) {
        super(context, R.layout.item_home_scanner);
        mContext = context;
    }

    @Override
    protected void convert(int position, ViewHolder holder, HomeBean item) {
        holder.getView(R.id.ll_content).setBackground(mContext.getDrawable
                (context.getResources().getIdentifier(item.mScanerEnums.backgroundId,"drawable","cn.drasavia.pro.postmanager")));
        holder.setImageResource(context,R.id.iv_item
                , context.getResources().getIdentifier(item.mScanerEnums.resId,"drawable","cn.drasavia.pro.postmanager"));
        holder.setText(R.id.tv_name,item.mScanerEnums.title+"");
    }
}
