/*
 * Each constant stores a title, an icon name and a background name as public mutable Strings. The
 * number word in backgroundId does not follow declaration order: CAB_DELIVERY is declared fourth
 * but uses home_scanner_item_two. ordinal() therefore cannot be used to derive the background.
 */
package cn.drasavia.pro.postmanager.enums;

public enum  HomeScanerEnums {
    HJ_DELIVERY("货架入库","new_home_icon_hj_put","home_scanner_item_one"),
    SMART_HJ_DELIVERY("智能货架","new_home_icon_smart_hj2","home_scanner_item_nine"),
    HUOJIA_INVENTORY("货架盘点","new_home_icon_hj_inventory","home_scanner_item_four"),
    CAB_DELIVERY("柜体入库","new_home_icon_cab_put","home_scanner_item_two"),
    SMART_CAB_DELIVERY("智能投柜","new_home_icon_smart_delivery","home_scanner_item_seven"),
    CAB_INVENTORY("柜体盘点","new_home_icon_cab_inventory","home_scanner_item_five"),
    HOME_DOOR_DELIVERY("送货上门","new_home_icon_delivery_door2","home_scanner_item_eight"),
    BOX_CHECK("箱门巡检","new_home_icon_box_check","home_scanner_item_six"),
    DISPATCH_OUT("派件出库","new_home_icon_dispatch_out","home_scanner_item_three"),
    MTPY_DELIVERY("美团派样","new_home_icon_paiyang2","home_scanner_item_ten"),
    PRODUCT_SALE("商品投递","new_home_icon_product2","home_scanner_item_eleven");
    public String title;
    public String resId;
    public String backgroundId;

    /**
     * Stores the three arguments unchanged, in the order title, icon, background.
     */
    HomeScanerEnums(String title, String resId, String backgroundId) {
        this.title = title;
        this.resId = resId;
        this.backgroundId = backgroundId;
    }
}
