/*
 * Describes one courier company, with its contact data, logo, work mode and first-weight and
 * additional-weight pricing, and carries it through a Parcel. writeToParcel and the protected
 * constructor walk the same fixed sequence of sixteen values. That sequence does not follow
 * declaration order: position is written and read last.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CourierCompanyBean implements Parcelable {
    public int id;

    public String name;

    public String level;

    public String telephone;

    public String address;

    public String exp_rule;

    public int work_mode;

    public String logo;

    public int expressId;

    public int count;
    /**
     * Not written to the parcel, so a copy rebuilt from a Parcel starts with isSelect false.
     */
    public boolean isSelect;

    public int firstWeight;

    public int firstWeightPrice;

    public int additionalWeight;
    public int position;

    public int additionalWeightPrice;

    public int isConfigured;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.level);
        dest.writeString(this.telephone);
        dest.writeString(this.address);
        dest.writeString(this.exp_rule);
        dest.writeInt(this.work_mode);
        dest.writeString(this.logo);
        dest.writeInt(this.expressId);
        dest.writeInt(this.count);
        dest.writeInt(this.firstWeight);
        dest.writeInt(this.firstWeightPrice);
        dest.writeInt(this.additionalWeight);
        dest.writeInt(this.additionalWeightPrice);
        dest.writeInt(this.isConfigured);
        // position goes last even though it is declared before additionalWeightPrice. The
        // constructor also reads it last, so the two methods have to change together.
        dest.writeInt(this.position);
    }

    public CourierCompanyBean() {
    }

    /**
     * Reads eight values that are four ints and four Strings in alternating groups. Any
     * misalignment with writeToParcel would make a readInt consume String data.
     */
    protected CourierCompanyBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.level = in.readString();
        this.telephone = in.readString();
        this.address = in.readString();
        this.exp_rule = in.readString();
        this.work_mode = in.readInt();
        this.logo = in.readString();
        this.expressId = in.readInt();
        this.count = in.readInt();
        this.firstWeight = in.readInt();
        this.firstWeightPrice = in.readInt();
        this.additionalWeight = in.readInt();
        this.additionalWeightPrice = in.readInt();
        this.isConfigured = in.readInt();
        this.position = in.readInt();
    }

    public static final Creator<CourierCompanyBean> CREATOR = new Creator<CourierCompanyBean>() {
        @Override
        public CourierCompanyBean createFromParcel(Parcel source) {
            return new CourierCompanyBean(source);
        }

        @Override
        public CourierCompanyBean[] newArray(int size) {
            return new CourierCompanyBean[size];
        }
    };
}
