package cn.drasavia.pro.postmanager.enums;

public enum TabSwitchType {
    /**
     * 全部 普通  黑名单 免费 收费 待入库 待核对 待退回 站長 員工
     */
    ALL,COMMON,BLACKLIST,FREE,PAY,STAY_WAREHOUSE,CHECK_PHONE,STAY_BACK,LEADER,STAFF,

    CABINET_CHECK_ALL,CABINET_CHECK_TOBE_DELIVERED,CABINET_CHECK_TOBE_VERIFIED,CABINET_CHECK_TOBE_RETURNED,
    INFORMATION,//资讯
    NOTICE,//通知

    PY_ALL,//派样全部
    PY_UN_CONFIRM,//派样待确认
    PY_CONFIRMED,//派样已确认
    PY_RETURNED,//派样已退还
    /**
     * Shares the comment 派样全部 with PY_ALL but is a distinct constant with a separate identity.
     */
    PY_ORDER_ALL,//派样全部
    PY_ORDER_DELIVERY,//派样待发货
    PY_ORDER_PAID//派样已支付
}
