/*
 * Plain constants with no fields or methods. values() returns them in declaration order, so
 * inserting a constant mid-list changes ordinal() for every constant after it, while appending at
 * the end keeps existing ordinals.
 */
package cn.drasavia.pro.postmanager.enums;

public enum AccessType {
    CAB_DELIVERY,
    TODAY_EX_WAREHOUS,
    TODAY_RETURN,
    TODAY_INVENTORY,
    COMMON,
    HUOJIA,
    ADD_COURIER,
    PRINT_PICKUP_CODE_BATCH,
    SCAN_CAB_CELL_DELIVERY,
    HOME_SEARCH,
    CABINET_CHECK,
    DOOR_CHECK,
    SMART_CAB_DELIVERY,
    SEND_ORDER_QUERY,
    SEND_WAITING_COLLECT,
    SEND_WAITING_PAY,
    SEND_PAID,
    SEND_COMPLETED,
    SEND_CANCEL,
    QR_CODE_SCAN,
    //寄件录入
    SEND_ENTRY,
    //寄件订单信息
    SEND_ORDER_DETAIL,
    //揽件出库
    COLLECT_OUT,
    //补差价
    REPAIR_DIFF_FEE,
    //货架移库
    HUOJIA_MOVE,

    SET_PICKUP_CODE_BY_CAMER,
    SET_PICKUP_CODE_BY_SCAN,
    SET_PICKUP_CODE_BY_BAFFLE,
    SMART_HJ_DELIVERY,
    BASE_STATION_SN,
    MTPY_DELIVERY,
    MTPY_STATISTICS,
    DEPOSIT,
    MEAL, //美团预订外卖
    PRODUCT_SALE,
    PRODUCT_STATISTICS
}
