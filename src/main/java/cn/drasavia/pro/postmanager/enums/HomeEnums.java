/*
 * Each constant pairs a display title with a drawable name held as a String, and the constructor
 * just stores both. Titles repeat: HUOJIA_INVENTORY and IWRIST_HUOJIA_INVENTORY share one, and so
 * do DISPATCH_OUT and IWRIST_DISPATCH_OUT. The constant itself, not its title, must therefore be
 * used to tell entries apart.
 */
package cn.drasavia.pro.postmanager.enums;

public enum HomeEnums {
    TODAY_WAREHOUS("今日入库", ""),
    TODAY_EX_WAREHOUS("今日出库", ""),
    TODAY_RETURN("今日退回", ""),
    TODAY_SEND_EXPRESS("今日寄件", ""),

    DISPATCH_OUT("派件出库", "new_home_icon6"),
    SEND_EXPRESS("寄件", "new_home_icon_send"),
    HUOJIA_TRANSFER("货架移库", "new_home_icon5"),
    PRINT_DELIVERY_CODE("打印标签", "new_home_icon2"),
    ABNORMAL_PARTS_REGIST("异常件登记", "new_home_icon3"),
    EXPRESS_CABINET("快递柜", "new_home_icon4"),

    NOW_INVENTORY("当前库存量", ""),
    OCR_CHECK("待核对手机号", ""),
    HUOJIA_INVENTORY("货架盘点", ""),
    TIME_OUT_PIECES("滞留件", ""),
    NOTIFY_FAILED("通知失败", ""),
    CABINER_CHECK("柜体盘点", ""),
    WAIT_NOTICE("待通知", ""),
    FAIL_TO_UPLOAD("上传失败", ""),
    DATA_BUTT_QUERY("数据对接异常", "new_data_butt"),

    MALL("物料商城", "new_home_icon_mall"),
    SMART_CAB_DELIVERY("智能投柜", "new_home_icon_smart"),

    WORK_ORDER("工单管理", "ic_home_work_order"),

    HOME_DELIVERY("送货上门", "new_home_icon_delivery_door"),

    /**
     * Uses the same icon name as BUFFET_ORDER_DATA, so a change to that drawable affects both
     * entries.
     */
    SMART_HJ_DELIVERY("智能货架", "icon_home_buffet_order"),

    PYTJ("派样统计", "new_home_icon_paiyang"),

    JLHD("推广返现", "new_home_icon_jlhd"),

    DEPOSIT("寄存", "new_home_icon_deposit"),

    JLB_SHOP("近邻小店", "new_home_icon_jlb_shop"),
    SEND_EXPRESS_ENTER("寄件录入", "new_icon_send_entry"),
    SCAN_SEND_EXPRESS("扫码寄", "new_icon_scan_send"),
    COLLECT_OUT("揽件出库", "new_icon_collect_out"),
    ALL_ORDER("寄件查询", "new_icon_all_order"),

    IWRIST_HUOJIA_PUT("货架入库", "new_home_icon_hj_put"),
    IWRIST_HUOJIA_INVENTORY("货架盘点", "new_home_icon_hj_inventory"),
    IWRIST_CABINET_PUT("柜体入库", "new_home_icon_cab_put"),
    IWRIST_CABINET_INVENTORY("柜体盘点", "new_home_icon_cab_inventory"),
    IWRIST_DISPATCH_OUT("派件出库", "new_home_icon_dispatch_out"),
    IWRIST_BOX_CHECK("箱门巡检", "new_home_icon_box_check"),
    IWRIST_SMART_CAB_DELIVERY("智能投柜", "new_home_icon_smart_delivery"),

    BUFFET_MANAGER_CAB("柜体管理", "icon_home_buffet_cab"),
    BUFFET_OPERATION_DATA("运营数据", "icon_home_buffet_data"),
    BUFFET_ORDER_DATA("订单管理", "icon_home_buffet_order");


    /**
     * These fields are public and not final. Each enum constant is a single shared instance, so
     * assigning either field changes it for every user of that constant.
     */
    public String title;
    public String res_id;

    HomeEnums(
            String s,
            String res_str_id) {
        title = s;
        res_id = res_str_id;
    }
}
