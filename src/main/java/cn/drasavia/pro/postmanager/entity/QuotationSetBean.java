/*
 * Parcelable quotation setting. It holds ids, an action code, first and additional weights as
 * ints, their prices as strings, joined province names and region codes, and a list of
 * ProvinceListBean entries. Each entry holds a province name, a region code and a selection flag.
 * The outer bean parcels ten scalar fields in a fixed order and then the list, which is rebuilt
 * through ProvinceListBean.CREATOR. provinceNames and regionCodes are kept apart from
 * provinceList, and nothing here keeps them in step.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuotationSetBean implements Parcelable {

    public int settlementId;
    public int action;
    public int id;
    public int firstWeight;
    /**
     * Prices are strings and weights are ints, so the parcel methods use writeString/readString
     * for prices and writeInt/readInt for weights. Changing a field's type means changing both
     * methods.
     */
    public String firstWeightPrice;
    public int additionalWeight;
    public String additionalWeightPrice;
    public String provinceNames;
    public String regionCodes;
    public int cooperationId;

    public List<ProvinceListBean> provinceList;

    public QuotationSetBean() {
    }

    /**
     * Reads settlementId, action, id, firstWeight, firstWeightPrice, additionalWeight,
     * additionalWeightPrice, provinceNames, regionCodes, cooperationId and then provinceList, the
     * order writeToParcel uses.
     */
    protected QuotationSetBean(Parcel in) {
        settlementId = in.readInt();
        action = in.readInt();
        id = in.readInt();
        firstWeight = in.readInt();
        firstWeightPrice = in.readString();
        additionalWeight = in.readInt();
        additionalWeightPrice = in.readString();
        provinceNames = in.readString();
        regionCodes = in.readString();
        cooperationId = in.readInt();
        provinceList = in.createTypedArrayList(ProvinceListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(settlementId);
        dest.writeInt(action);
        dest.writeInt(id);
        dest.writeInt(firstWeight);
        dest.writeString(firstWeightPrice);
        dest.writeInt(additionalWeight);
        dest.writeString(additionalWeightPrice);
        dest.writeString(provinceNames);
        dest.writeString(regionCodes);
        dest.writeInt(cooperationId);
        dest.writeTypedList(provinceList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuotationSetBean> CREATOR = new Creator<QuotationSetBean>() {
        @Override
        public QuotationSetBean createFromParcel(Parcel in) {
            return new QuotationSetBean(in);
        }

        @Override
        public QuotationSetBean[] newArray(int size) {
            return new QuotationSetBean[size];
        }
    };

    public static class ProvinceListBean implements Parcelable {

        public String provinceName;
        public String regionCode;

        /**
         * isSelect goes through the parcel as one byte, 1 for true and 0 for false, and any
         * nonzero byte reads back as true.
         */
        public boolean isSelect;

        /**
         * This is the only constructor, so entries are built through CREATOR, for example when the
         * outer bean rebuilds provinceList.
         */
        protected ProvinceListBean(Parcel in) {
            provinceName = in.readString();
            regionCode = in.readString();
            isSelect = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(provinceName);
            dest.writeString(regionCode);
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProvinceListBean> CREATOR = new Creator<ProvinceListBean>() {
            @Override
            public ProvinceListBean createFromParcel(Parcel in) {
                return new ProvinceListBean(in);
            }

            @Override
            public ProvinceListBean[] newArray(int size) {
                return new ProvinceListBean[size];
            }
        };
    }
}
