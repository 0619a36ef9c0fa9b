/*
 * Renders push-notification log rows whose title joins a channel word from getSendType with a
 * status word from getStatus, plus message text, time and channel name. SMS rows also show the
 * message length, and failed SMS rows show the failure reason.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.PushLogBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 推送日志
 */
public class ExpressQueryPushAdapter extends BaseQuickAdapter<PushLogBean, BaseViewHolder> {

    public ExpressQueryPushAdapter() {
        super(R.layout.item_push_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushLogBean item) {
        helper.setText(R.id.tv_title, getSendType(item.sendType) + getStatus(item.status));
        helper.setText(R.id.tv_desc, item.desc);
        helper.setText(R.id.tv_time, item.time);
        helper.setText(R.id.tv_channelName, item.channelName);
        // Counts characters after trimming surrounding whitespace, so desc must not be null.
        helper.setText(R.id.tv_length, item.desc.trim().length() + "字符");
        // Only SMS rows (sendType 1) show the length.
        helper.setVisible(R.id.tv_length,item.sendType == 1);
        helper.setText(R.id.tv_reason,"失败原因：" + item.reportDesc);
        helper.setVisible(R.id.tv_reason,item.sendType == 1 && item.status == 2);
    }

    /**
     * Any value other than 1 yields the WeChat label.
     */
    public String getSendType(int sendType) {
        if (1 == sendType) {
            return "短信";
        } else {
            return "微信";
        }
    }

    /**
     * 1 maps to success, 2 to failure, and any other value to "notified"; for example sendType 1
     * with status 2 gives the title "短信发送失败".
     */
    public String getStatus(int status) {
        if (1 == status) {
            return "发送成功";
        } else if (2 == status) {
            return "发送失败";
        } else {
            return "已通知";
        }
    }
}
