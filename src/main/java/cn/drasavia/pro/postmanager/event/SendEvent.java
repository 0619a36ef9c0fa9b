package cn.drasavia.pro.postmanager.event;

/**
 * 寄件订单列表刷新事件: tag 为 "orderChange" 时各tab标记需重新加载,
 * 为 "refresh" 时 index 对应的tab以 extra 为关键字刷新
 */
public class SendEvent {
    private int index;
    private String tag;
    private String extra;

    public int getIndex() {
        return index;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getExtra() {
        return extra;
    }
}
