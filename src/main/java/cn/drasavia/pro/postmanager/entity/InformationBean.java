/*
 * Holds a station's profile and copies it through an Android Parcel. The profile covers contact
 * details, opening time, type, address, parent station, permission flags and station code, plus a
 * nested ObjectClass with region codes and names. The outer writeToParcel embeds the region
 * through writeParcelable, which calls ObjectClass.writeToParcel. The Parcel constructor rebuilds
 * the region using the ObjectClass class loader. Both classes also have public no-argument
 * constructors, so they can be created empty and filled field by field.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Station profile. createPhone is written to and read from the parcel after stationCode, so it
 * survives a Parcel round trip.
 */
public class InformationBean implements Parcelable {
    /**
     * id : 757
     * name :
     * contactName :
     * contactPhone :
     * openTime : 10:00~21:00
     * type : 3
     * regionInfo : {}
     * address :
     * note :
     * multilevelType : -1
     * parentId : 0
     * parentName :
     * parentCreatePhone :
     * canWithdraw : 1
     * canCashing : 1
     * canConvert : 1
     * stationCode : 456001
     */

    public String createPhone;
    public int id;
    public String name;
    public String contactName;
    public String contactPhone;
    public String openTime;
    /**
     * 体柜：1，汇投体柜：2，便利店柜：3，网点：4，合作业务站：5
     */
    public int type;
    public ObjectClass regionInfo;
    public String address;
    public String note;
    /**
     * -1:默认关闭， 0：开启但未激活，1：开启已激活
     */
    public int multilevelType;
    public int parentId;
    public String parentName;
    public String parentCreatePhone;
    /**
     * canWithdraw, canCashing and canConvert are ints, not booleans; the sample shows 1, and any
     * value is parceled as it is.
     */
    public int canWithdraw;
    public int canCashing;
    public int canConvert;
    /**
     * 长度6或9的网点编码
     */
    public String stationCode;

    public InformationBean() {
    }

    protected InformationBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        contactName = in.readString();
        contactPhone = in.readString();
        openTime = in.readString();
        type = in.readInt();
        // readParcelable reads a class name first and uses the given loader to find that class's
        // CREATOR. Passing ObjectClass's loader lets the nested class resolve, and a regionInfo
        // written as null comes back as null.
        regionInfo = in.readParcelable(ObjectClass.class.getClassLoader());
        address = in.readString();
        note = in.readString();
        multilevelType = in.readInt();
        parentId = in.readInt();
        parentName = in.readString();
        parentCreatePhone = in.readString();
        canWithdraw = in.readInt();
        canCashing = in.readInt();
        canConvert = in.readInt();
        stationCode = in.readString();
        createPhone = in.readString();
    }

    public static final Creator<InformationBean> CREATOR = new Creator<InformationBean>() {
        @Override
        public InformationBean createFromParcel(Parcel in) {
            return new InformationBean(in);
        }

        @Override
        public InformationBean[] newArray(int size) {
            return new InformationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(contactName);
        dest.writeString(contactPhone);
        dest.writeString(openTime);
        dest.writeInt(type);
        // writeParcelable writes the class name before the region's own fields and passes flags
        // through; when regionInfo is null it writes a null marker instead.
        dest.writeParcelable(regionInfo, flags);
        dest.writeString(address);
        dest.writeString(note);
        dest.writeInt(multilevelType);
        dest.writeInt(parentId);
        dest.writeString(parentName);
        dest.writeString(parentCreatePhone);
        dest.writeInt(canWithdraw);
        dest.writeInt(canCashing);
        dest.writeInt(canConvert);
        dest.writeString(stationCode);
        dest.writeString(createPhone);
    }

    public static class ObjectClass implements Parcelable {
        /**
         * code : 027
         * province : 42
         * provinceName : 湖北
         * city : 4201
         * cityName : 武汉
         * country : 420118
         * countyName : 江夏
         * town :
         * townName :
         * fullName : 湖北 武汉 江夏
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

        public ObjectClass() {
        }

        /**
         * Reads ten strings in the order code, province, provinceName, city, cityName, country,
         * countyName, town, townName, fullName, matching writeToParcel; since all are strings, a
         * swapped pair would go unnoticed.
         */
        protected ObjectClass(Parcel in) {
            code = in.readString();
            province = in.readString();
            provinceName = in.readString();
            city = in.readString();
            cityName = in.readString();
            country = in.readString();
            countyName = in.readString();
            town = in.readString();
            townName = in.readString();
            fullName = in.readString();
        }

        public static final Creator<ObjectClass> CREATOR = new Creator<ObjectClass>() {
            @Override
            public ObjectClass createFromParcel(Parcel in) {
                return new ObjectClass(in);
            }

            @Override
            public ObjectClass[] newArray(int size) {
                return new ObjectClass[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(province);
            dest.writeString(provinceName);
            dest.writeString(city);
            dest.writeString(cityName);
            dest.writeString(country);
            dest.writeString(countyName);
            dest.writeString(town);
            dest.writeString(townName);
            dest.writeString(fullName);
        }
    }
}
