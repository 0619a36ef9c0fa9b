/*
 * Shows cooperating courier slices in a dialog list built on BaseQuickAdapter, giving each row a
 * status badge, the company name and a Glide-loaded logo. The edit and delete text views are
 * registered as child click views. Taps on them therefore reach whatever child-click listener the
 * owner sets; they are not handled here.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @ClassName CooperationDialogAdapter
 * @Description 合作快递公司Dialog展示
 **/
public class CooperationDialogAdapter extends BaseQuickAdapter<CooperationCourierBean.BindSliceBean, BaseViewHolder> {

    public CooperationDialogAdapter() {
        super(R.layout.item_cooperation_dialog);
        // Registering these views lets the library route taps on them to the child-click listener.
        addChildClickViewIds(R.id.tv_compile, R.id.tv_del);
    }


    @Override
    protected void convert(BaseViewHolder helper, CooperationCourierBean.BindSliceBean item) {
        final TextView state = helper.getView(R.id.tv_audit_state);
        setTextColor(item.status, state);
        // Concatenating with an empty string turns a null expressName into the text null instead
        // of throwing.
        helper.setText(R.id.tv_expressName, "" + item.expressName);
        // An empty logo URL falls back to the default company icon, and the request is sized to
        // 200 by 200.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.expressLogo) ? getContext().getDrawable(R.drawable.icon_company_default) : item.expressLogo)
                .apply(new RequestOptions().override(200, 200))
                .into((ImageView) helper.getView(R.id.iv_logo));

    }

    /**
     * Status 1 gives the pending text on orange; any other value gives the checked text on green.
     */
    public void setTextColor(int status, TextView textView) {
        if (status == 1) {
            textView.setText(getContext().getString(R.string.check_pending));
            textView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_ff9907)));
        } else {
            textView.setText(getContext().getString(R.string.check_pended));
            textView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_19bf67)));
        }
    }
}
