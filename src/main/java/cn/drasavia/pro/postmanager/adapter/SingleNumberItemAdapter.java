/*
 * Binds one waybill binding per row: courier name, logo, remaining tickets and the station label.
 * It also shows an unbind button only when the binding has a station. Taps on that button are
 * reported as child clicks, which the enclosing SingleNumberAdapter turns into unbind requests.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.SingleNumberBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SingleNumberItemAdapter extends BaseQuickAdapter<SingleNumberBean.ListBean, BaseViewHolder> {


    public SingleNumberItemAdapter() {
        super( R.layout.item_single_number_item);
        // Only tv_relieve is registered, so it is the only view whose taps reach the parent's
        // child-click listener.
        addChildClickViewIds(R.id.tv_relieve);
    }

    @Override
    protected void convert(BaseViewHolder holder, SingleNumberBean.ListBean listBean) {

        // The rounded white background with a 2-px grey border is rebuilt on each bind: corner
        // radius 60, border colour color_e9e9e9.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(60);
        drawable.setStroke(2, ContextCompat.getColor(getContext(),R.color.color_e9e9e9));
        drawable.setColor(ContextCompat.getColor(getContext(),R.color.white));

        holder.getView(R.id.tv_relieve).setBackground(drawable);
        // Without a stationId the unbind button is removed from the layout; otherwise it is shown
        // again, which also resets recycled rows.
        if (TextUtils.isEmpty(listBean.stationId)){
            holder.setGone(R.id.tv_relieve,true);
        }else{
            holder.setGone(R.id.tv_relieve,false);
        }

        ImageView imageView = holder.getView(R.id.iv_logo);
        holder.setText(R.id.tv_name, listBean.express);
        // The remain_ticket format takes residue and is parsed as HTML, so any markup in that
        // string resource is styled.
        holder.setText(R.id.tv_ticket, Html.fromHtml(getContext().getString(R.string.remain_ticket, listBean.residue)));
        // An empty logo URL falls back to the bundled default company icon. The image is requested
        // at 200×200.
        Glide.with(getContext()).load(!TextUtils.isEmpty(listBean.expressLogo)?listBean.expressLogo:getContext().getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(imageView);
        // A station name and code give "name：code"; with an empty name only the code is shown.
        String str = (TextUtils.isEmpty(listBean.stationName)?"":listBean.stationName+"：")+ listBean.stationCode;
        holder.setText(R.id.tv_post_name,str);

    }
}
