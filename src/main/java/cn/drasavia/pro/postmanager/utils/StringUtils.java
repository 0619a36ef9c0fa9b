/*
 * Collects string helpers used across the app: regex validators that treat null as invalid,
 * masking and formatting of phones, names and money, parsing of pickup codes and cabinet cell
 * codes, and lookup tables that map numeric status, type and role codes to display text or color
 * resource ids. Most lookups return an empty string, or the black text color, for codes they do
 * not list. A few validators also show a toast through JlbApp when the input fails. Shared state
 * is limited to the static letter and number tables and the holder-loaded singleton.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.enums.AccessType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串相关工具类：校验、脱敏、状态名称、取件码和格口码的解析
 */
public class StringUtils {

    /**
     * 格口字母播报顺序，与 AlarmSoundUtil.array_letter 一一对应
     */
    public static final String[] CODE_LETTER_ARRAY = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * 格口数字 0 到 50 播报顺序，与 AlarmSoundUtil.array_number 一一对应
     */
    public static final String[] CODE_NUMBER_ARRAY = new String[51];

    static {
        // Each entry is its own index as text, so CODE_NUMBER_ARRAY[7] is "7"; the length of 51
        // fixes the range at 0 to 50.
        for (int i = 0; i < CODE_NUMBER_ARRAY.length; i++) {
            CODE_NUMBER_ARRAY[i] = String.valueOf(i);
        }
    }

    /**
     * 取件码末尾编号的最大值
     */
    private static final int MAX_PICK_UP_CODE = 9999;

    private StringUtils() {
    }

    public static StringUtils getInstance() {
        return StringUtilsInstance.mUtil;
    }

    private static class StringUtilsInstance {
        public static StringUtils mUtil = new StringUtils();
    }

    /*------------------------------ 校验 ------------------------------*/

    public boolean matches(String regex, String input) {
        // Pattern.matches needs the whole input to match, and null is rejected before the pattern
        // is compiled, so every validator built on this returns false for null.
        return input != null && Pattern.matches(regex, input);
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public boolean isPhone(String phone) {
        // Example: 13812345678 passes, while 12 digits or a leading 2 fails.
        return matches("^1\\d{10}$", phone);
    }

    public boolean isMobile(String phone) {
        return isPhone(phone);
    }

    /**
     * 密码：8-20 位，同时包含字母和数字
     */
    public boolean isPassword(String password) {
        // The two lookaheads require at least one digit and one ASCII letter anywhere, and the dot
        // allows any other character, so abc12345 and abc-1234! both pass.
        return matches("^(?=.*\\d)(?=.*[A-Za-z]).{8,20}$", password);
    }

    /**
     * 快递单号：9-30 位字母、数字、- 或 _，不符合时提示并返回 false
     */
    public boolean isExpCode(Context context, String expCode) {
        // Only letters, digits, hyphen and underscore are allowed. On failure the passed context
        // supplies the message text, but the toast is shown through the application.
        if (matches("^[A-Za-z0-9\\-_]{9,30}$", expCode)) {
            return true;
        }
        JlbApp.getApp().toast(context.getString(R.string.express_code_error));
        return false;
    }

    /**
     * 寄件码为空时提示并返回 true
     */
    public boolean isSendCodeEmpty(Context context, String sendCode) {
        // The sense is inverted: true means empty, and by then the toast has already been shown.
        if (TextUtils.isEmpty(sendCode)) {
            JlbApp.getApp().toast(context.getString(R.string.please_scan_send_code));
            return true;
        }
        return false;
    }

    /**
     * 货架号：字母或数字
     */
    public boolean isRackCode(String rackCode) {
        return matches("^[A-Za-z0-9]+$", rackCode);
    }

    /**
     * 格口码：柜体编号-格口描述，例如 B01-3
     */
    public boolean isValidBoxNum(String boxNum) {
        if (TextUtils.isEmpty(boxNum)) {
            return false;
        }
        // Using the last hyphen lets the cabinet part hold hyphens itself: A-B01-3 is valid, while
        // -3, B01- and B013 are not.
        int index = boxNum.lastIndexOf("-");
        return index > 0 && index < boxNum.length() - 1;
    }

    public boolean isCheckCompanyData(CourierCompanyBean companyBean) {
        // Needs a non-null bean with a nonzero id and a non-empty name.
        return companyBean != null && companyBean.id != 0 && !TextUtils.isEmpty(companyBean.name);
    }

    /**
     * 金额：整数或最多两位小数
     */
    public boolean isCheckMoneyFormat(String money) {
        // Leading zeros are rejected except for a lone 0: 0.5 and 12.34 pass, while 01, 1. and
        // 1.234 fail.
        return matches("^(0|[1-9]\\d*)(\\.\\d{1,2})?$", money);
    }

    public boolean isInteger(String str) {
        return matches("^\\d+$", str);
    }

    public boolean isDecimal(String str) {
        // Needs digits on both sides of the dot, so .5 and 5. do not count as decimals.
        return matches("^\\d+\\.\\d+$", str);
    }

    /**
     * 空、"." 或数值为 0 时返回 true
     */
    public boolean isZero(String str) {
        // A lone dot counts as zero, so a half-typed amount reads as zero, while text that is not
        // a number, such as abc, returns false.
        if (TextUtils.isEmpty(str) || ".".equals(str)) {
            return true;
        }
        try {
            // Parsed as a double, so 0.00 and -0 are both zero.
            return Double.parseDouble(str) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 打印机返回的型号信息是否为 A300E
     */
    public boolean isA300E(byte[] data) {
        // The bytes are decoded with the platform default charset before the substring search.
        return data != null && new String(data).contains("A300E");
    }

    /*------------------------------ 格式化 ------------------------------*/

    public String getUpperCaseString(String str) {
        return str == null ? "" : str.toUpperCase();
    }

    public String last4String(String str) {
        // Null and strings of four or fewer characters come back unchanged.
        if (str == null || str.length() <= 4) {
            return str;
        }
        return str.substring(str.length() - 4);
    }

    /**
     * 手机号脱敏，isShow 为 true 时原样显示，否则中间四位显示为 *
     */
    public String getSafePhone(String phone, boolean isShow) {
        // Inputs shorter than seven characters are returned whole. Example: 13812345678 becomes
        // 138****5678; for other lengths the first three and last four characters are kept and the
        // middle becomes four stars.
        if (isShow || phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 姓名脱敏，isShow 为 true 时原样显示，否则只显示第一个字
     */
    public String getSafeName(String name, boolean isShow) {
        if (isShow || name == null || name.length() < 2) {
            return name;
        }
        // Keeps the first char and replaces each remaining one with a star, so a three-character
        // name becomes its first character followed by **.
        StringBuilder builder = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            builder.append("*");
        }
        return builder.toString();
    }

    /**
     * 手机号分段显示 138 1234 5678
     */
    public String getPhoneFormat(String phone) {
        // Only exactly 11 characters are split; anything else is returned unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * 金额规范为两位小数，无法解析时为空
     */
    public String checkMoney(String money) {
        try {
            // RoundingMode.DOWN truncates instead of rounding: 12.999 becomes 12.99 and 5 becomes
            // 5.00. Null or non-numeric input ends in the catch and yields an empty string.
            return new BigDecimal(money).setScale(2, RoundingMode.DOWN).toPlainString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 文本中第一个 http 图片地址，没有时为空
     */
    public String getHttpImageUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Matcher matcher = Pattern.compile("https?://[^\\s,，|]+").matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * 价格输入范围限制：超出 [min, max] 时改为边界值
     */
    public void onListenerPrice(EditText editText, int start, double min, double max) {
        onListenerPriceEditText(editText, start, min, max);
    }

    public void onListenerPriceEditText(EditText editText, int start, double min, double max) {
        // Empty or non-numeric text returns early and leaves the field as typed.
        String text = editText.getText().toString().trim();
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return;
        }
        // Example with min 1 and max 99.5: 120 becomes 99.5, and 0.5 becomes 1 because
        // stripTrailingZeros drops the .0 from 1.0; the cursor then moves to the end of the new
        // text.
        if (value > max) {
            editText.setText(BigDecimal.valueOf(max).stripTrailingZeros().toPlainString());
            editText.setSelection(editText.length());
        } else if (value < min) {
            editText.setText(BigDecimal.valueOf(min).stripTrailingZeros().toPlainString());
            editText.setSelection(editText.length());
        }
    }

    /*------------------------------ 取件码 ------------------------------*/

    /**
     * 取件码按 "-" 拆分，例如 A-3-15 为 [A, 3, 15]
     */
    public String[] getPickUpCodeArr(String pickUpCode, AccessType accessType) {
        // String.split drops trailing empty parts, so A-3- gives [A, 3], while A--3 keeps an empty
        // middle part; null input throws.
        return pickUpCode.split("-");
    }

    /**
     * 取件码末尾编号之前的部分，例如 A-15 为 "A-"，15 为 ""
     */
    public String getPickUpCodePrefixStr(String pickUpCode) {
        if (pickUpCode == null) {
            return "";
        }
        // Subtracts the length of the trailing digits found by getPickUpCodeLastStr, so a code
        // with no trailing digits, such as A-B, is returned whole.
        return pickUpCode.substring(0, pickUpCode.length() - getPickUpCodeLastStr(pickUpCode).length());
    }

    /**
     * 取件码末尾的编号，例如 A-15 为 "15"
     */
    public String getPickUpCodeLastStr(String pickUpCode) {
        if (pickUpCode == null) {
            return "";
        }
        // Only the final run of digits counts: A12-015 gives 015.
        Matcher matcher = Pattern.compile("\\d+$").matcher(pickUpCode);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * 取件码末尾编号的数值，没有编号时为 0
     */
    public int getRealPickUpCode(String pickUpCode, AccessType accessType) {
        String last = getPickUpCodeLastStr(pickUpCode);
        if (TextUtils.isEmpty(last)) {
            return 0;
        }
        try {
            // Leading zeros are ignored, so 015 is 15. A digit run too long for an int, such as 20
            // digits, maps to Integer.MAX_VALUE and so still counts as over the limit.
            return Integer.parseInt(last);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * 取件码编号是否超过最大值 MAX_PICK_UP_CODE
     */
    public boolean isPickUpCodeMoreThanMaxValue(String pickUpCode, AccessType accessType) {
        // Example: A-9999 is within range and A-10000 is over; a code with no trailing number
        // reads as 0 and is never over.
        return getRealPickUpCode(pickUpCode, accessType) > MAX_PICK_UP_CODE;
    }

    /**
     * 编号超限后从 1 重新开始，例如 A-10000 为 A-1
     */
    public String reSetPickUpCode(String pickUpCode) {
        // Appends the int 1 to the prefix, so the result always ends in 1, including for a code
        // with no digits: A-B becomes A-B1, and null becomes 1.
        return getPickUpCodePrefixStr(pickUpCode) + 1;
    }

    /*------------------------------ 柜体格口 ------------------------------*/

    /**
     * 格口码中的柜体编号，例如 B01-3 为 B01
     */
    public String parseCabinetCodeFrom(String boxNum) {
        // Uses the last hyphen, so A-B01-3 gives A-B01; without a hyphen the cabinet code is
        // empty.
        if (boxNum == null || !boxNum.contains("-")) {
            return "";
        }
        return boxNum.substring(0, boxNum.lastIndexOf("-"));
    }

    /**
     * 格口码中的格口描述，例如 B01-3 为 3
     */
    public String getCellCode(String boxNum) {
        if (boxNum == null || !boxNum.contains("-")) {
            // Without a hyphen the whole input, or null, is returned as the cell code.
            return boxNum;
        }
        return boxNum.substring(boxNum.lastIndexOf("-") + 1);
    }

    /**
     * 格口类型名称，类型值与 CabinetPresenter.getGridType 一致
     */
    public String getGridType(Context context, int type) {
        // The wide variants have their own codes, running from super big to super small like the
        // plain ones; any other code yields an empty name.
        switch (type) {
            case 10911:
                return context.getString(R.string.super_big_box);
            case 10901:
                return context.getString(R.string.big_box);
            case 10902:
                return context.getString(R.string.middle_box);
            case 10903:
                return context.getString(R.string.small_box);
            case 10904:
                return context.getString(R.string.super_small_box);
            case 10912:
                return context.getString(R.string.super_big_box_wide);
            case 10905:
                return context.getString(R.string.big_box_wide);
            case 10906:
                return context.getString(R.string.middle_box_wide);
            case 10907:
                return context.getString(R.string.small_box_wide);
            case 10908:
                return context.getString(R.string.super_small_box_wide);
            default:
                return "";
        }
    }

    /**
     * 格口状态：11101 空闲，11102 占用，11103 故障
     */
    public String getGridState(int status) {
        // Reads strings through the application instance, unlike getGridType, which uses the
        // passed context.
        switch (status) {
            case 11101:
                return JlbApp.getApp().getString(R.string.idle);
            case 11102:
                return JlbApp.getApp().getString(R.string.occupy);
            case 11103:
                return JlbApp.getApp().getString(R.string.fault);
            default:
                return "";
        }
    }

    /**
     * 占用类型，取值与 CabinetPresenter.getOccupyStatus 一致
     */
    public String getOccupyType(int occupyType) {
        // Codes 2 and 3 and any other value not listed return an empty string.
        switch (occupyType) {
            case 0:
                return JlbApp.getApp().getString(R.string.dispatch);
            case 4:
                return JlbApp.getApp().getString(R.string.predetermine);
            case 1:
                return JlbApp.getApp().getString(R.string.reservation);
            case 5:
                return JlbApp.getApp().getString(R.string.deposit);
            default:
                return "";
        }
    }

    /*------------------------------ 状态名称 ------------------------------*/

    /**
     * 包裹状态，取值与 ParcelManagePresenter 的筛选项一致
     */
    public String getOrderStatusName(int status) {
        // Status 0, which parseStatus returns for unparseable text, falls to the default and
        // yields an empty name.
        switch (status) {
            case -1:
                return "预投递";
            case 1:
                return "待核对手机号";
            case 2:
                return "待出库";
            case 3:
                return "已出库";
            case 4:
                return "已退回";
            case 5:
                return "待柜体响应";
            case 6:
                return "待退回";
            case 7:
                return "移库中";
            case 8:
                return "废弃";
            case 9:
                return "已取回";
            case 10:
                return "已取消";
            default:
                return "";
        }
    }

    /**
     * 状态为文本时（如 "6"）按数值处理，无法解析时按未知状态
     */
    public String getOrderStatusName(String status) {
        return getOrderStatusName(parseStatus(status));
    }

    public int getOrderStatusColor(String status) {
        return getOrderStatusColor(parseStatus(status));
    }

    private int parseStatus(String status) {
        try {
            // Non-numeric or null input becomes 0, a code no status table lists, so the name comes
            // out empty and the color black.
            return Integer.parseInt(status);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 包裹状态颜色（颜色资源 id）：待处理橙色，已出库绿色，已结束灰色
     */
    public int getOrderStatusColor(int status) {
        // The result is a color resource id to be resolved through Resources, not an ARGB value;
        // -1 and the pending states share orange.
        switch (status) {
            case -1:
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
                return R.color.color_ff8d00;
            case 3:
                return R.color.color_19bf67;
            case 4:
            case 8:
            case 9:
            case 10:
                return R.color.text_color_gray;
            default:
                return R.color.text_color_black;
        }
    }

    /**
     * 自助取餐订单状态：1、5 待取餐，2、8 已取餐
     */
    public String getOrderBuffetStatusName(int status) {
        switch (status) {
            case 1:
                return "待取餐";
            case 2:
                return "已取餐";
            case 5:
                return "待柜体响应";
            case 8:
                return "废弃";
            default:
                return "";
        }
    }

    public int getBuffetOrderStatusColor(int status) {
        // Uses the same orange, green and gray resources as getOrderStatusColor, with 1 and 5 in
        // orange.
        switch (status) {
            case 1:
            case 5:
                return R.color.color_ff8d00;
            case 2:
                return R.color.color_19bf67;
            case 8:
                return R.color.text_color_gray;
            default:
                return R.color.text_color_black;
        }
    }

    /**
     * 寄存订单状态
     */
    public String getDepositStatusName(int status) {
        switch (status) {
            case 1:
                return "待确认";
            case 2:
                return "待柜体响应";
            case 3:
                return "待取件";
            case 4:
                return "已出库";
            case 5:
                return "已取消";
            default:
                return "";
        }
    }

    public int getDepositStatusColor(int status) {
        // Statuses 1 to 3 share orange, 4 is green and 5 gray; other values fall back to black.
        switch (status) {
            case 1:
            case 2:
            case 3:
                return R.color.color_ff8d00;
            case 4:
                return R.color.color_19bf67;
            case 5:
                return R.color.text_color_gray;
            default:
                return R.color.text_color_black;
        }
    }

    public String getOcrStatus(int ocrStatus) {
        // Any value other than 3, including 0, is shown as a recognition failure.
        return ocrStatus == 3 ? "ocr识别中" : "ocr识别失败";
    }

    /**
     * 问题件类型，取值与 ProblemTypeActivity 一致
     */
    public String getProblemReason(int recoverType) {
        switch (recoverType) {
            case 1:
                return "快递公司追回件";
            case 2:
                return "客户要求送货";
            case 3:
                return "拒收件";
            case 4:
                return "退回件";
            case 5:
                return "快递破损/短少";
            case 6:
                return "改地址";
            case 7:
                return "电话无人接听";
            default:
                return "";
        }
    }

    /**
     * 身份：1 负责人，2 店长，3 员工
     */
    public String getRoleName(int role) {
        switch (role) {
            case 1:
                return JlbApp.getApp().getString(R.string.job_boss);
            case 2:
                return JlbApp.getApp().getString(R.string.job_leader);
            case 3:
                return JlbApp.getApp().getString(R.string.job_staff);
            default:
                return "";
        }
    }

    /**
     * 资金明细类型名称，类型值见 Constants 和 WalletPresenter 的筛选项
     */
    public String getCapitalDetailsType(int type) {
        // Codes 203 and 303 share one label; unlisted codes such as 104 return an empty string.
        switch (type) {
            case 100:
                return "平台费支出";
            case 101:
                return "短信费支出";
            case 102:
                return "寄件短信费支出";
            case 103:
                return "业务处罚支出";
            case 105:
                return "寄存平台费支出";
            case 106:
                return "寄存短信费支出";
            case 200:
                return "提现成功";
            case 201:
                return "资金转移";
            case 202:
                return "平台服务费";
            case 203:
            case 303:
                return "微信自动打款";
            case 300:
                return "充值";
            case 400:
                return "派件费收入";
            case 401:
                return "取件收入";
            case 402:
                return "投递费收入";
            case 403:
                return "寄件费收入";
            case 404:
                return "预约费收入";
            case 405:
                return "取回费收入";
            case 406:
                return "激励金收入";
            case 407:
                return "寄存费收入";
            case 408:
                return "商城收入";
            default:
                return "";
        }
    }

    /*------------------------------ 筛选数据 ------------------------------*/

    /**
     * 时间筛选项，默认选中近15天
     */
    public List<ScreenPopBean> getScreenDate() {
        List<ScreenPopBean> screenDates = new ArrayList<>();
        // Only this first entry is marked selected. Each preset pairs a start from
        // DateUtils.getNinetyDate with today, except yesterday, which uses the -1 value for both
        // ends; the custom entry carries empty dates.
        screenDates.add(new ScreenPopBean("近15天", true, DateUtils.getNinetyDate(-15), DateUtils.getTodayDate()));
        screenDates.add(new ScreenPopBean("今天", false, DateUtils.getTodayDate(), DateUtils.getTodayDate()));
        screenDates.add(new ScreenPopBean("昨天", false, DateUtils.getNinetyDate(-1), DateUtils.getNinetyDate(-1)));
        screenDates.add(new ScreenPopBean("近7天", false, DateUtils.getNinetyDate(-7), DateUtils.getTodayDate()));
        screenDates.add(new ScreenPopBean("近30天", false, DateUtils.getNinetyDate(-30), DateUtils.getTodayDate()));
        screenDates.add(new ScreenPopBean("自定义", false, "", ""));
        return screenDates;
    }

    /**
     * 快递公司筛选项，"全部" 在最前并默认选中
     */
    public List<ScreenPopBean> getExpressCompany(List<CourierCompanyBean> companyBeans) {
        List<ScreenPopBean> screenPopBeans = new ArrayList<>();
        for (CourierCompanyBean bean : companyBeans) {
            // A null list throws here, while an empty list still yields the single selected 全部
            // entry.
            screenPopBeans.add(new ScreenPopBean(bean.name, false, bean.id));
        }
        // Inserting at index 0 after the loop puts the selected 全部 entry, with id 0, ahead of
        // every company.
        screenPopBeans.add(0, new ScreenPopBean("全部", true, 0));
        return screenPopBeans;
    }
}
