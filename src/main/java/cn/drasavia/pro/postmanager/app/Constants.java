/*
 * App-wide constants: activity result codes, home-screen entry types and numeric bill-type codes
 * grouped by their hundreds digit. The ALL_EXPEND string joins every bill-type code defined here,
 * in comma-separated form, for requesting all bills at once. There are also string keys for values
 * stored through SPUtil, several of which JlbApp reads or writes. Finally there are a list of
 * device model names, the external storage root directory, and parallel arrays of cell type codes
 * and their size names.
 */
package cn.drasavia.pro.postmanager.app;

import android.os.Environment;

import java.io.File;

/**
 * 常量
 */
public class Constants {

    /**
     * These result codes share the values 100 and 101 with PLATFORM_FEE_EXPEND and MESSAGE_EXPEND.
     * They are meant for a different purpose, so a result code should be compared only against
     * other result codes.
     */
    public static final int EXPRESS_RETURN_SUCCESS_RESULTCODE = 100;
    public static final int EXPRESSQUERYDETAILS_UPDATAPHONE_RESULTCODE = 101;

    /*首页按钮跳转*/
    public static final int HOME_NORMAL_HJ_DELIVERY = 1;    //普通航捷选择派件
    /**
     * HOME_* values 1 to 4 record which home-screen button started a flow. 1 is normal dispatch
     * and 3 is smart-store door delivery.
     */
    public static final int HOME_HJ_CHECK = 2;
    public static final int HOME_DELIVERY_DOOR = 3;           //智能门店派件投递
    public static final int HOME_SMART_HJ_DELIVERY = 4;

    /*平台费用*/
    public static final int PLATFORM_FEE_EXPEND = 100;//平台费用月账单
    public static final int MESSAGE_EXPEND = 101;//	包裹短信消息通知费
    public static final int SEND_SMS_FEE = 102;//	消息发送费
    public static final int WORK_ORDER_DISPOSE = 103;//工单处理费
    public static final int PLATFORM_FEE_DEPOSIT = 105;//平台会费押金
    public static final int SMS_FEE_DEPOSIT = 106;//短信费押金

    /*提现*/
    public static final int WITHDRAW_EXPEND = 200;//提现月账单
    public static final int WITHDRAW_TRANSFER = 201;//	线下转账（押金充值）
    public static final int WITHDRAW_SERVICE = 202;//	平台服务费（平台抽成）
    public static final int WITHDRAW_TRANSFER_AUTO = 203;//微信自动打款

    /*支出费用*/
    public static final int PAY_EXPEND = 300;//支出费用
    public static final int PAY_ON_BEHALF = 301;//代付
    public static final int PAY_TRANSFER = 302;
    public static final int PAY_TRANSFER_AUTO = 303;//微信自动打款

    /*投递收入*/
    public static final int COLLABORATE_EXPRESS = 400;//协同派单
    public static final int DELIVERY_INCOME = 401;//投递收入
    public static final int DELIVERY_FEE = 402;
    public static final int SEND_FEE = 403;
    public static final int APPOINTMENT_MONEY = 404;//预约寄件费
    public static final int GET_BACK_FEE = 405;//取件费
    public static final int GET_REWARD = 406;//快递员服务结束后获得评价的小费
    public static final int GET_DEPOSIT = 407;//投递费押金
    public static final int GET_SHOP_COMMISSION = 408;

    /*请求的全部账单类型*/
    public static final String ALL_EXPEND = "100,101,103,105,106,200,201,202,203,303,300,301,302,400,401,402,403,"
            + "102,404,405,406,407,408";

    /**
     * Required length of a send-express code, in characters.
     */
    public static final int SEND_EXPRESS_CODE_LENGTH = 6;

    public static final int PAGE_SIZE =10;

    // 小程序待发快递预览
    public static final int CABCLE_PRE_DELIVERY = 2183;

    // 确认投递
    public static final int CONFIRM_DELIVERY = 2184;

    //打开相机不预览模式
    public static final String KEY_OPEN_CAMERA_SPEED_MODEL ="key_open_camera_speed_model";

    //迁移仓管表的取件码测试用的 定时器 是否开启的状态
    public static final String MOVE_WAREHOUSE_PICK_UP_CODE_SET = "move_warehouse_pick_up_code_set";

    /**
     * JlbApp.logout reads this with a default of 1. A value of 1 goes to MainUiActivity and any
     * other value goes to BuffetMainUiActivity.
     */
    public static final String KEY_STATION_BUSINESS_TYPE ="key_station_business_type";

    /**
     * The last pick-up code mode and value are stored as a pair, with separate pairs for the smart
     * flow and a mode-only key for batch.
     */
    public static final String KEY_LAST_CHOOSE_PICK_UP_CODE_MODE ="key_last_choose_pick_up_code_mode";
    public static final String KEY_LAST_CHOOSE_PICK_UP_CODE_VALUE ="key_last_choose_pick_up_code_value";

    public static final String KEY_LAST_CHOOSE_PICK_UP_CODE_MODE_BY_SMART ="key_last_choose_pick_up_code_mode_by_smart";
    public static final String KEY_LAST_CHOOSE_PICK_UP_CODE_VALUE_BY_SMART ="key_last_choose_pick_up_code_value_by_smart";
    public static final String KEY_LAST_CHOOSE_PICK_UP_CODE_MODE_BATCH = "key_last_choose_pick_up_code_mode_batch";

    public static final String KEY_AUTO_OPEM_DELIVERY_BOX ="key_auto_open_delivery_box";

    public static final String KEY_DELIVERY_PALY_SOUND ="key_delivery_palysound";

    public static final String KEY_DATA_BUTT_BY_DOOR_DELIVERY = "key_data_butt_by_door_delivery";

    public static final String KEY_PRINT_CODE_MODE = "key_print_code_mode";
    public static final String KEY_PRINT_CODE_MODE_IN = "key_print_code_mode_in";
    public static final String KEY_PRINT_CODE_MODE_LABEL = "key_print_code_mode_label";


    /**
     * JlbApp.logout writes "" to the withdraw name and account keys below, but not to this one.
     */
    public static final String KEY_ACCOUNT_INFO = "key_account_info";
    public static final String KEY_WITHDRAW_DEPOSIT_NAME_INFO = "key_withdraw_deposit_name_info";
    public static final String KEY_WITHDRAW_DEPOSIT_ACCOUNT_INFO = "key_withdraw_deposit_account_info";

    public static final String KEY_OPERATE_TABLE_MODEL = "key_operate_table_model";
    public static final String KEY_OPERATE_DATA_LABLE = "key_operate_data_lable";

    //需要跟换新手机号的快递单号
    public static final String KEY_CUSTOMER_MANAGE_SELECT_INFO = "key_customer_manage_select_info";

    //同意了我们寄件协议
    public static final String SEND_EXPRESS_PROTOCOL_IS_AGREE = "SEND_EXPRESS_PROTOCOL_IS_AGREE";

    /**
     * isLogin treats the user as logged in whenever SPUtil.getBean returns non-null for this key.
     * logout overwrites it with "".
     */
    public static final String KEY_LOGIN_USER ="key_login_user";

    //铁通手机机型列表
    public static String[] iwristSystemModelList={"IWRIST i7","IWRIST i7l","YGF F7","BA1","95WP-Q","YGF F20","YGF F20X"
    ,"D6"};

    /**
     * Computed once when the class loads, by joining the external storage directory with the
     * folder name.
     */
    public static final String APP_ROOT_DIR = Environment.getExternalStorageDirectory() + File.separator + "jlb_post_manager";

    public static final String KEY_OPEN_DELIVERY_PRINT_OPEN_CODE = "key_open_delivery_print_open_code";

    public static final String KEY_OPEN_SCAN_FINISH_DELIVERY = "key_open_scan_finish_delivery";
    public static final String KEY_INVENTORY_NOTIFY_BY_DOOR_DELIVERY = "key_inventory_notify_by_door_delivery";

    /**
     * JlbApp.onCreate writes true under this key on every launch, replacing any stored value.
     */
    public static final String KEY_OPEN_SEND_PRINT_EXPRESS_SHEET = "KEY_OPEN_SEND_PRINT_EXPRESS_SHEET";

    public static final String KEY_SMART_DELIVERY_VIBRATOR_SOUND = "key_smart_delivery_vibrator_sound";

    /**
     * CELL_TYPES and CELL_TYPES_NAME are parallel arrays of ten entries each, so the name at index
     * i belongs to the code at index i. The last three names are empty. Neither array is final, so
     * code anywhere can replace them or change their entries.
     */
    public static int[] CELL_TYPES ={
       10911,10901,10902,10903,10904,10912,10905,10906,10907,10908
    };

    public static String[] CELL_TYPES_NAME={
            "超大","大","中","小","超小","超大(宽)","大(宽)","","",""
    };

    /**
     * Like the arrays above, this is non-final and mutable from anywhere.
     */
    public static String[] exp_name_tips = {"YT","JT","SF","DPK","JD","JDV","JDA"};

}
