/*
 * Holds a cabinet's detail record (identifiers, location text, tariff and threshold links, audit
 * names and times) plus a list of attached units and a nested region record. All three classes are
 * Parcelable, so the whole tree is written into one Parcel. Each class pairs a Parcel constructor
 * with writeToParcel, and the two must visit fields in the same order and with the same types. The
 * outer class delegates to CabinetList.CREATOR for the list and to ObjectClass through
 * readParcelable, so the nested layouts are part of the outer one.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CabinetDetailsBean implements Parcelable {

    /**
     * 授权码
     */
    public String authCode;
    /**
     * 编号
     */
    public String code;
    /**
     * 型号
     */
    public int model;
    /**
     * 品牌
     */
    public String brand;
    /**
     * 名称
     */
    public String name;
    /**
     * 详细地址
     */
    public String addr;
    /**
     * 联系方式
     */
    public String phone;
    /**
     * 资费模板
     */
    public String tariffpkgName;
    /**
     * Declared here, but parcelled after cellCount and thresholdName at the end of the scalar
     * fields. Parcel order is what counts, not declaration order.
     */
    public int thresholdId;
    public String thresholdName;
    /**
     * Stored apart from cabSlaveList; nothing in this class ties this count to the list size.
     */
    public int slaveCount;
    public String createUserName;
    public String createTime;
    public String updateUserName;
    public String updateTime;
    public int tariffpkgId;
    public int cellCount;
    /**
     * Written with writeTypedList and read with createTypedArrayList. A null list comes back as
     * null, an empty one as empty, and the result is an ArrayList.
     */
    public List<CabinetDetailsBean.CabinetList> cabSlaveList;
    /**
     * Written with writeParcelable, which records the class name before the fields, so reading
     * needs a class loader that can resolve ObjectClass. Null is accepted on both sides.
     */
    public CabinetDetailsBean.ObjectClass regionInfo;

    /**
     * The parcel order here is code, cellNum, main, which is the reverse of the declaration order.
     */
    public static class CabinetList implements Parcelable {
        /*
            {
                "main": 1,
                "cellNum": 9,
                "code": "cs202002"
            }
         */
        /**
         * 是否主控
         */
        public int main;
        /**
         * 格口数
         */
        public String cellNum;
        public String code;

        public static final Creator<CabinetList> CREATOR = new Creator<CabinetList>() {
            @Override
            public CabinetList createFromParcel(Parcel source) {
                return new CabinetList(source);
            }

            @Override
            public CabinetList[] newArray(int size) {
                return new CabinetList[size];
            }
        };

        public CabinetList() {

        }

        /**
         * Leaves main at 0, because only code and cellNum are assigned.
         */
        public CabinetList(String code, String cellNum) {
            this.code = code;
            this.cellNum = cellNum;
        }

        protected CabinetList(Parcel in) {
            this.code = in.readString();
            this.cellNum = in.readString();
            this.main = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.cellNum);
            dest.writeInt(this.main);
        }
    }

    /**
     * A region record of ten Strings, parcelled in declaration order from code through fullName.
     * Nothing here derives fullName or the names from the codes; each field is set on its own.
     */
    public static class ObjectClass implements Parcelable {
        /*
            "regionInfo": {
                "province": "120000",
                "city": "120100",
                "town": "120118",
                "cityName": "天津市",
                "country": "CN",
                "code": "120118",
                "townName": "静海区",
                "provinceName": "天津市",
                "countyName": "中国",
                "fullName": "天津市 天津市 静海区"
            }
         */
        public String code;
        public String province;
        public String provinceName;
        public String city;
        public String cityName;
        public String country;
        public String countyName;
        public String town;
        public String townName;
        public String fullName;

        public static final Creator<CabinetDetailsBean.ObjectClass> CREATOR = new Creator<CabinetDetailsBean.ObjectClass>() {
            @Override
            public CabinetDetailsBean.ObjectClass createFromParcel(Parcel source) {
                return new CabinetDetailsBean.ObjectClass(source);
            }

            @Override
            public CabinetDetailsBean.ObjectClass[] newArray(int size) {
                return new CabinetDetailsBean.ObjectClass[size];
            }
        };


        public ObjectClass() {

        }

        protected ObjectClass(Parcel in) {
            this.code = in.readString();
            this.province = in.readString();
            this.provinceName = in.readString();
            this.city = in.readString();
            this.cityName = in.readString();
            this.country = in.readString();
            this.countyName = in.readString();
            this.town = in.readString();
            this.townName = in.readString();
            this.fullName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.province);
            dest.writeString(this.provinceName);
            dest.writeString(this.city);
            dest.writeString(this.cityName);
            dest.writeString(this.country);
            dest.writeString(this.countyName);
            dest.writeString(this.town);
            dest.writeString(this.townName);
            dest.writeString(this.fullName);
        }
    }

    public static final Creator<CabinetDetailsBean> CREATOR = new Creator<CabinetDetailsBean>() {
        @Override
        public CabinetDetailsBean createFromParcel(Parcel source) {
            return new CabinetDetailsBean(source);
        }

        @Override
        public CabinetDetailsBean[] newArray(int size) {
            return new CabinetDetailsBean[size];
        }
    };

    public CabinetDetailsBean() {

    }

    /**
     * Reads the scalars first, then the list, then the region record, exactly as writeToParcel
     * writes them.
     */
    protected CabinetDetailsBean(Parcel in) {
        this.authCode = in.readString();
        this.code = in.readString();
        this.model = in.readInt();
        this.brand = in.readString();
        this.name = in.readString();
        this.addr = in.readString();
        this.phone = in.readString();
        this.tariffpkgName = in.readString();
        this.slaveCount = in.readInt();
        this.createUserName = in.readString();
        this.createTime = in.readString();
        this.updateUserName = in.readString();
        this.updateTime = in.readString();
        this.tariffpkgId = in.readInt();
        this.cellCount = in.readInt();
        this.thresholdName = in.readString();
        this.thresholdId = in.readInt();
        // Uses the nested CREATOR directly, so no class name is stored per element, and every list
        // item is rebuilt as a CabinetList.
        this.cabSlaveList = in.createTypedArrayList(CabinetDetailsBean.CabinetList.CREATOR);
        // The ObjectClass class loader resolves the class name written by writeParcelable; a
        // region written as null comes back as null.
        this.regionInfo = in.readParcelable(CabinetDetailsBean.ObjectClass.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authCode);
        dest.writeString(this.code);
        dest.writeInt(this.model);
        dest.writeString(this.brand);
        dest.writeString(this.name);
        dest.writeString(this.addr);
        dest.writeString(this.phone);
        dest.writeString(this.tariffpkgName);
        dest.writeInt(this.slaveCount);
        dest.writeString(this.createUserName);
        dest.writeString(this.createTime);
        dest.writeString(this.updateUserName);
        dest.writeString(this.updateTime);
        dest.writeInt(this.tariffpkgId);
        dest.writeInt(this.cellCount);
        dest.writeString(this.thresholdName);
        dest.writeInt(this.thresholdId);
        dest.writeTypedList(this.cabSlaveList);
        // flags are passed through, so the nested object is written under the same write flags as
        // the outer one.
        dest.writeParcelable(this.regionInfo, flags);
    }
}
