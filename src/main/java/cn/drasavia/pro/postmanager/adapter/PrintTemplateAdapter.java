/*
 * Shows the print templates to choose from, each row with the template name, a selection mark
 * driven by isSelect, and a logo picked by printMode. Modes 1 to 4, 6 and 7 each have their own
 * image; 11 and 12 share one image and 13 and 14 share another.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.PrintTemplateBean;

/**
 * 打印模板
 */
public class PrintTemplateAdapter extends BaseAdapter<PrintTemplateBean> {
    /**
     * 打印模板
     */
    public PrintTemplateAdapter(Context context) {
        super(context, R.layout.item_printtemplate);
    }

    @Override
    protected void convert(int position, ViewHolder holder, PrintTemplateBean printTemplateBean) {
        ImageView mIvSelect = (ImageView) holder.getView(R.id.iv_select);
        ImageView mIvLogo = (ImageView) holder.getView(R.id.iv_logo);
        LinearLayout mllItemBg = (LinearLayout) holder.getView(R.id.ll_item_bg);
        // The background tint is reset to white on every bind.
        mllItemBg.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));

        holder.setText(R.id.tv_name, printTemplateBean.name);
        // The selected state is set on every bind, so a recycled row does not keep a mark from
        // another template.
        mIvSelect.setSelected(printTemplateBean.isSelect);

        // Mode 5 and any mode not listed hit the default branch and keep whatever logo the
        // recycled row last held.
        switch (printTemplateBean.getPrintMode()) {
            case 1:
                mIvLogo.setImageResource(R.drawable.ic_print_one);
                break;
            case 2:
                mIvLogo.setImageResource(R.drawable.ic_print_two);
                break;
            case 3:
                mIvLogo.setImageResource(R.drawable.ic_print_three);
                break;
            case 4:
                mIvLogo.setImageResource(R.drawable.ic_print_four);
                break;
            case 11:
            case 12:
                mIvLogo.setImageResource(R.drawable.ic_print_seven);
                break;

            case 13:
            case 14:
                mIvLogo.setImageResource(R.drawable.ic_print_eighth);
                break;
            case 6:
                mIvLogo.setImageResource(R.drawable.ic_print_five);
                break;
            case 7:
                mIvLogo.setImageResource(R.drawable.ic_print_six);
                break;
            default:
                break;

        }
    }
}
