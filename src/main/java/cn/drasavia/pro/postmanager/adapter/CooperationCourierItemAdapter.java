/*
 * Binds each cooperating courier slice to a list row showing the company name, a fee value
 * formatted through MathUtil, a status badge and a logo loaded with Glide. convert fills the row.
 * When a listener was supplied, convert also wires the delete button and a tap on the whole row to
 * it. setTextColor drives the badge, and onViewRecycled clears the logo request when a row is
 * reused. The name given at construction is passed back unchanged as the second argument of every
 * delete callback.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * @ClassName CooperationCourierItemAdapter
 * @Description 合作快递公司列表适配器
 **/
public class CooperationCourierItemAdapter extends BaseAdapter<CooperationCourierBean.BindSliceBean> {
    /**
     * Stored as given and forwarded as the type argument of clickDelete; the adapter does not read
     * it anywhere else.
     */
    private String name = "";
    /**
     * May be null, in which case convert attaches no click handlers to the row.
     */
    private cooperationCourierItemListener cooperationCourierItemListener;
    private Context mContext;

    public CooperationCourierItemAdapter(Context context, cooperationCourierItemListener cooperationCourierItemListener, String name) {
        super(context, R.layout.item_cooperation_courier_details);
        this.cooperationCourierItemListener = cooperationCourierItemListener;
        this.mContext = context;
        this.name = name;
    }

    @Override
    protected void convert(int position, ViewHolder holder, CooperationCourierBean.BindSliceBean model) {
        final ImageView imageView = holder.getView(R.id.iv_logo);
        final TextView state = holder.getView(R.id.tv_audit_state);
        // Reapplied on every bind, so a reused row always carries the same grey tint.
        holder.getView(R.id.ll_item_bg).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_f6f6f6)));
        // An empty or null expressName falls back to the default_words string.
        holder.setText(R.id.tv_express_company_name, TextUtils.isEmpty(model.expressName) ? mContext.getString(R.string.default_words) : model.expressName);
        // custodyFee is passed to MathUtil.fenToyuan as a string, and the result is shown with the
        // literal 元/件 suffix appended.
        holder.setText(R.id.tv_price, MathUtil.getInstance().fenToyuan(String.valueOf(model.custodyFee)).toString() + "元/件");
        setTextColor(model.status, state);
        // A missing logo loads the icon_company_default drawable instead, and the request is sized
        // to 200 by 200 pixels.
        Glide.with(mContext)
                .load(TextUtils.isEmpty(model.expressLogo) ? mContext.getDrawable(R.drawable.icon_company_default) : model.expressLogo)
                .apply(new RequestOptions().override(200, 200))
                .into(imageView);
        if (cooperationCourierItemListener != null) {
            // The position at bind time is stored in the tag and read back by the delete click.
            // The row click instead asks the holder for its current layout position when tapped.
            holder.getView(R.id.iv_delete).setTag(position);
            holder.getView(R.id.iv_delete).setOnClickListener(view -> {
                int position1 = (int) view.getTag();
                cooperationCourierItemListener.clickDelete(position1, name, model.id, model.expressName);
            });
            holder.itemView.setOnClickListener(view -> cooperationCourierItemListener.clickCompile(holder.getLayoutPosition(), model.id, model.expressName, model.custodyFee));
        }
    }

    /**
     * Status 1 shows the check_pending text on an orange tint. Every other value, including 0 or
     * unknown codes, shows check_pended on green.
     */
    public void setTextColor(int status, TextView textView) {
        if (status == 1) {
            textView.setText(mContext.getString(R.string.check_pending));
            textView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_ff9907)));
        } else {
            textView.setText(mContext.getString(R.string.check_pended));
            textView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_19bf67)));
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        final ImageView imageView = holder.getView(R.id.iv_logo);
        if (imageView != null) {
            // Cancels any pending Glide load for the logo and releases its image, so a row reused
            // for another item does not keep the previous logo.
            Glide.with(context).clear(imageView);
        }
    }

    /**
     * 去编辑监听
     */
    public interface cooperationCourierItemListener {
        //删除功能
        void clickDelete(int position, String type, int id, String expressName);

        //编辑
        void clickCompile(int position, int id, String expressName, int custodyFee);
    }
}
