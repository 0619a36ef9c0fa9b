/*
 * Binds each operation-log entry of an order to one timeline row showing time, operator name and
 * phone, a content line and the terminal model. The remark is first passed to StringUtils'
 * image-URL helper. When that helper returns nothing, the remark is shown as black text, shortened
 * by getLogRemark for matching pickup or deliver entries. Otherwise the remark is split on commas
 * into up to two "label + URL" parts. Their leading text becomes blue clickable labels, and a tap
 * passes the extracted URL to the onClickListener given at construction.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

/**
 * 操作时间轴
 */
public class ExpressQueryOperationLogAdapter extends BaseAdapter<OrderDetailBean.ListBean> {
    /**
     * Receives the image URL of whichever label the user taps.
     */
    private onClickListener mListener;
    private Context mContext;

    public ExpressQueryOperationLogAdapter(Context context, onClickListener listener) {
        super(context, R.layout.item_operation_log);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void convert(int position, ViewHolder holder, OrderDetailBean.ListBean item) {
        // Concatenating with "" turns a null field into the text "null" instead of passing null to
        // the view.
        holder.setText(R.id.tv_time, item.createTime + "");
        holder.setText(R.id.tv_opera_name, item.userName + "");
        holder.setText(R.id.tv_opera_phone, item.userPhone + "");
        String httpImageUrl = StringUtils.getInstance().getHttpImageUrl(item.remark);
        // The handler is cleared first because rows are reused and the plain-text branch sets
        // none, so an earlier image row's click would otherwise linger.
        holder.getView(R.id.tv_content).setOnClickListener(null);
        if (TextUtils.isEmpty(httpImageUrl)) {
            holder.setVisibility(R.id.ll_second, View.GONE);
            // Uses the shortened remark when getLogRemark returns non-empty text, else the raw
            // remark; for example action "pickup" with a remark containing "出库 | 出库底单" shows just
            // "出库".
            holder.setText(R.id.tv_content, TextUtils.isEmpty(getLogRemark(item.action, item.remark)) ? item.remark : getLogRemark(item.action, item.remark) + "");
            holder.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.text_color_black));
        } else {
            // The first comma part is treated as the first image (face or waybill) and the
            // optional second part as the other image.
            String[] split = item.remark.split(",");
            if (split.length > 0) {
                String faceImgPath = split[0].trim();
                String downImgPath;
                if (split.length > 1) {
                    downImgPath = split[1].trim();
                } else {
                    // With no second part the path is empty, so downStartIndex becomes -1 and the
                    // second label is left blank in the non-16 branch.
                    downImgPath = "";
                }
                // The index where the URL starts; everything before it is used as the label text.
                int faceStartIndex = faceImgPath.indexOf("http");
                int downStartIndex = downImgPath.indexOf("http");
                // Only userType 16 rows show the second line with the two fixed labels; all others
                // hide it.
                holder.setVisibility(R.id.ll_second, item.userType == 16 ? View.VISIBLE : View.GONE);
                if (item.userType == 16) {
                    String tempFace = faceImgPath.substring(0, faceStartIndex);
                    // Keeps only the text before the first "|" of the label, so a part like "出库 |
                    // 出库底单http…" shows "出库 ".
                    holder.setText(R.id.tv_content, tempFace.substring(0, tempFace.indexOf("|")) + "");
                    holder.setText(R.id.tv_content3, "出库底单");
                    holder.setText(R.id.tv_content4, "取件人照片");
                    holder.setTextColor(R.id.tv_content3, mContext.getResources().getColor(R.color.color_2a7cff));
                    holder.setTextColor(R.id.tv_content4, mContext.getResources().getColor(R.color.color_2a7cff));
                    holder.getView(R.id.tv_content3).setOnClickListener(v -> {
                        mListener.onClickListener(StringUtils.getInstance().getHttpImageUrl(faceImgPath));
                    });
                    holder.getView(R.id.tv_content4).setOnClickListener(v -> {
                        mListener.onClickListener(StringUtils.getInstance().getHttpImageUrl(downImgPath));
                    });
                } else {
                    // Requires an index above 0, so a part that begins with "http" or has no
                    // "http" at all shows the fallback label instead of an empty one.
                    holder.setText(R.id.tv_content, faceStartIndex > 0 ? faceImgPath.substring(0, faceStartIndex) : "OCR面单图片->");
                    holder.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_2a7cff));
                    holder.setText(R.id.tv_content2, downStartIndex > 0 ? downImgPath.substring(0, downStartIndex) : "");
                    holder.getView(R.id.tv_content).setOnClickListener(v -> {
                        mListener.onClickListener(StringUtils.getInstance().getHttpImageUrl(faceImgPath));
                    });
                    holder.getView(R.id.tv_content2).setOnClickListener(v -> {
                        mListener.onClickListener(StringUtils.getInstance().getHttpImageUrl(downImgPath));
                    });
                }
            }
        }
        holder.setText(R.id.tv_terminalModel, TextUtils.isEmpty(item.terminalModel) ? "" : item.terminalModel);
    }


    /**
     * Returns "出库" for a pickup entry or "入库" for a deliver entry whose remark contains the
     * matching marker, and the remark unchanged in every other case; remark is only dereferenced
     * once type matches, so it must be non-null there.
     */
    public String getLogRemark(String type, String remark) {
        if ("pickup".equals(type) && remark.contains("出库 | 出库底单")) {
            return "出库";
        } else {
            if ("deliver".equals(type) && remark.contains("入库 | 入库底单")) {
                return "入库";
            }
            return remark;
        }
    }

    /**
     * Callback the host implements; onClickListener receives the URL extracted from the tapped
     * part of the remark.
     */
    public interface onClickListener {
        void onClickListener(String httpImageUrl);

        void onErrorListener(int code);
    }
}
