/*
 * Holds one cabinet charging record as plain fields with getters, and is Serializable so the whole
 * object can go through Java serialization. Apart from the two int fields, every value is a
 * String, so any arithmetic on prices, hours or intervals must parse the text first and handle
 * null or non-numeric values itself. The amounts sit in six parallel groups keyed by the same ten
 * P-suffixes. The object computes nothing: callers read a group and pick the suffix they need.
 */
package cn.drasavia.pro.postmanager.entity;

import java.io.Serializable;

/**
 * Description 快递柜计费日志
 */
public class CabinetCostDetailBean implements Serializable {
    /**
     * Fields are package-private, and only pickupPriceSwitch has a setter, so outside this package
     * the others can only be filled by reflective field access or by deserialization. A fresh
     * instance holds null in every String field.
     */
    String id;
    String name;
    /**
     * Kept as an int, so an instance that was never filled reads 0 here, not null.
     */
    int pickupPriceSwitch;
    /**
     * A String like the price fields, so comparing it with a computed amount needs a null check
     * and a parse first.
     */
    String pickupMaxAmount;
    /**
     * First of six groups (userUse, storage, courierDelivery, courierRetrieve, overtimeAdd,
     * overtime), each carrying the same ten suffixes: 10901 to 10908, 10911 and 10912. A lookup by
     * suffix touches the matching field in each group, and adding a suffix means adding a field
     * and a getter to all six.
     */
    String userUseP10901;
    String userUseP10902;
    String userUseP10903;
    String userUseP10904;
    String userUseP10905;
    String userUseP10906;
    String userUseP10907;
    String userUseP10908;
    String userUseP10911;
    String userUseP10912;
    /**
     * Among the groups, only storage pairs its ten suffixed values with a free-hour, base and
     * interval triple. The class does not combine them, so the rule that uses them lives with the
     * caller.
     */
    String storageFreeHour;
    String storageBase;
    String storageInterval;
    String storageP10901;
    String storageP10902;
    String storageP10903;
    String storageP10904;
    String storageP10905;
    String storageP10906;
    String storageP10907;
    String storageP10908;
    String storageP10911;
    String storageP10912;
    /**
     * Overtime values are spread out: these three here, overtimeInterval further down, and the
     * suffixed overtime and overtimeAdd fields split across two blocks. When editing overtime,
     * look in all of these places.
     */
    String overtimeFree;
    String overtimeFreeHour;
    String overtimeBase;
    /**
     * Declaration order differs from the userUse and storage groups, because 10911 sits after
     * 10904. When checking that a group is complete, match by suffix, not by position.
     */
    String courierDeliveryP10901;
    String courierDeliveryP10902;
    String courierDeliveryP10903;
    String courierDeliveryP10904;
    String courierDeliveryP10911;
    String courierDeliveryP10905;
    String courierDeliveryP10906;
    String courierDeliveryP10907;
    String courierDeliveryP10908;
    String courierDeliveryP10912;
    /**
     * Courier retrieve has its free and base values here, but its interval is declared separately
     * near the end, beside overtimeInterval.
     */
    String courierRetrieveFree;
    String courierRetrieveBase;
    String courierRetrieveP10901;
    String courierRetrieveP10902;
    String courierRetrieveP10903;
    String courierRetrieveP10904;
    String courierRetrieveP10911;
    String courierRetrieveP10905;
    String courierRetrieveP10906;
    String courierRetrieveP10907;
    String courierRetrieveP10908;
    String courierRetrieveP10912;
    /**
     * overtimeAdd for 10901 to 10904 sits here, and its remaining suffixes follow the overtime
     * values for 10905 to 10912. The overtime values for 10901 to 10904 and 10911 come last of
     * all.
     */
    String overtimeAddP10901;
    String overtimeAddP10902;
    String overtimeAddP10903;
    String overtimeAddP10904;
    String overtimeP10905;
    String overtimeP10906;
    String overtimeP10907;
    String overtimeP10908;
    String overtimeP10912;
    String overtimeAddP10905;
    String overtimeAddP10906;
    String overtimeAddP10907;
    String overtimeAddP10908;
    String overtimeAddP10912;
    String overtimeAddP10911;
    String overtimeInterval;
    String courierRetrieveInterval;
    /**
     * An int rather than a boolean, so callers compare it against numbers, and an unset instance
     * reads 0.
     */
    int isHoliday;
    String overtimeP10901;
    String overtimeP10902;
    String overtimeP10903;
    String overtimeP10904;
    String overtimeP10911;

    public int getPickupPriceSwitch() {
        return pickupPriceSwitch;
    }

    /**
     * The only setter in the class; no other value can be changed through a public method after
     * the object is filled.
     */
    public void setPickupPriceSwitch(int pickupPriceSwitch) {
        this.pickupPriceSwitch = pickupPriceSwitch;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the raw int; no conversion to boolean happens here.
     */
    public int getIsHoliday() {
        return isHoliday;
    }

    public String getPickupMaxAmount() {
        return pickupMaxAmount;
    }

    /**
     * Each getter returns its stored String unchanged, including null, so a missing value only
     * shows up when the caller parses it.
     */
    public String getUserUseP10901() {
        return userUseP10901;
    }

    public String getUserUseP10902() {
        return userUseP10902;
    }

    public String getUserUseP10903() {
        return userUseP10903;
    }

    public String getUserUseP10904() {
        return userUseP10904;
    }

    public String getUserUseP10911() {
        return userUseP10911;
    }

    public String getUserUseP10905() {
        return userUseP10905;
    }

    public String getUserUseP10906() {
        return userUseP10906;
    }

    public String getUserUseP10907() {
        return userUseP10907;
    }

    public String getUserUseP10908() {
        return userUseP10908;
    }

    public String getUserUseP10912() {
        return userUseP10912;
    }

    /**
     * The overtime getters for 10901 to 10904 and 10911 follow these, while those for 10905 to
     * 10912 come later, beside the courier getters.
     */
    public String getOvertimeFree() {
        return overtimeFree;
    }

    public String getOvertimeFreeHour() {
        return overtimeFreeHour;
    }

    public String getOvertimeBase() {
        return overtimeBase;
    }

    public String getOvertimeInterval() {
        return overtimeInterval;
    }

    public String getOvertimeP10901() {
        return overtimeP10901;
    }

    public String getOvertimeP10902() {
        return overtimeP10902;
    }

    public String getOvertimeP10903() {
        return overtimeP10903;
    }

    public String getOvertimeP10904() {
        return overtimeP10904;
    }

    public String getOvertimeP10911() {
        return overtimeP10911;
    }

    public String getCourierDeliveryP10901() {
        return courierDeliveryP10901;
    }

    public String getCourierDeliveryP10902() {
        return courierDeliveryP10902;
    }

    public String getCourierDeliveryP10903() {
        return courierDeliveryP10903;
    }

    public String getCourierDeliveryP10904() {
        return courierDeliveryP10904;
    }

    public String getCourierDeliveryP10911() {
        return courierDeliveryP10911;
    }

    public String getCourierRetrieveFree() {
        return courierRetrieveFree;
    }

    public String getCourierRetrieveBase() {
        return courierRetrieveBase;
    }

    public String getCourierRetrieveInterval() {
        return courierRetrieveInterval;
    }

    public String getCourierRetrieveP10901() {
        return courierRetrieveP10901;
    }

    public String getCourierRetrieveP10902() {
        return courierRetrieveP10902;
    }

    public String getCourierRetrieveP10903() {
        return courierRetrieveP10903;
    }

    public String getCourierRetrieveP10904() {
        return courierRetrieveP10904;
    }

    public String getCourierRetrieveP10911() {
        return courierRetrieveP10911;
    }

    public String getOvertimeAddP10901() {
        return overtimeAddP10901;
    }

    public String getOvertimeAddP10902() {
        return overtimeAddP10902;
    }

    public String getOvertimeAddP10903() {
        return overtimeAddP10903;
    }

    public String getOvertimeAddP10904() {
        return overtimeAddP10904;
    }

    public String getOvertimeP10905() {
        return overtimeP10905;
    }

    public String getOvertimeP10906() {
        return overtimeP10906;
    }

    public String getOvertimeP10907() {
        return overtimeP10907;
    }

    public String getOvertimeP10908() {
        return overtimeP10908;
    }

    public String getOvertimeP10912() {
        return overtimeP10912;
    }

    public String getCourierDeliveryP10905() {
        return courierDeliveryP10905;
    }

    public String getCourierDeliveryP10906() {
        return courierDeliveryP10906;
    }

    public String getCourierDeliveryP10907() {
        return courierDeliveryP10907;
    }

    public String getCourierDeliveryP10908() {
        return courierDeliveryP10908;
    }

    public String getCourierDeliveryP10912() {
        return courierDeliveryP10912;
    }

    public String getCourierRetrieveP10905() {
        return courierRetrieveP10905;
    }

    public String getCourierRetrieveP10906() {
        return courierRetrieveP10906;
    }

    public String getCourierRetrieveP10907() {
        return courierRetrieveP10907;
    }

    public String getCourierRetrieveP10908() {
        return courierRetrieveP10908;
    }

    public String getCourierRetrieveP10912() {
        return courierRetrieveP10912;
    }

    public String getOvertimeAddP10905() {
        return overtimeAddP10905;
    }

    public String getOvertimeAddP10906() {
        return overtimeAddP10906;
    }

    public String getOvertimeAddP10907() {
        return overtimeAddP10907;
    }

    public String getOvertimeAddP10908() {
        return overtimeAddP10908;
    }

    public String getOvertimeAddP10912() {
        return overtimeAddP10912;
    }

    public String getOvertimeAddP10911() {
        return overtimeAddP10911;
    }

    /**
     * The storage getters come last, after the overtime and courier ones; each returns its field
     * as is.
     */
    public String getStorageFreeHour() {
        return storageFreeHour;
    }

    public String getStorageBase() {
        return storageBase;
    }

    public String getStorageInterval() {
        return storageInterval;
    }

    public String getStorageP10901() {
        return storageP10901;
    }

    public String getStorageP10902() {
        return storageP10902;
    }

    public String getStorageP10903() {
        return storageP10903;
    }

    public String getStorageP10904() {
        return storageP10904;
    }

    public String getStorageP10905() {
        return storageP10905;
    }

    public String getStorageP10906() {
        return storageP10906;
    }

    public String getStorageP10907() {
        return storageP10907;
    }

    public String getStorageP10908() {
        return storageP10908;
    }

    public String getStorageP10911() {
        return storageP10911;
    }

    public String getStorageP10912() {
        return storageP10912;
    }
}
