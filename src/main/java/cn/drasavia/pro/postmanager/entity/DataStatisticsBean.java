/*
 * Holds a count and a list of TodayDataStatisticsResult entries, each pairing an expName with its
 * own count. The outer parcel form writes and reads only count. Each entry has its own
 * writeToParcel and Parcel constructor, which handle expName followed by count.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DataStatisticsBean implements Parcelable {

    public List<TodayDataStatisticsResult> list;
    public int count;

    /**
     * This protected Parcel constructor is the only constructor, so code outside the package,
     * other than subclasses, creates instances through CREATOR.
     */
    protected DataStatisticsBean(Parcel in) {
        count = in.readInt();
    }

    public static final Creator<DataStatisticsBean> CREATOR = new Creator<DataStatisticsBean>() {
        @Override
        public DataStatisticsBean createFromParcel(Parcel in) {
            return new DataStatisticsBean(in);
        }

        @Override
        public DataStatisticsBean[] newArray(int size) {
            return new DataStatisticsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
    }

    /**
     * Declared as a non-static inner class, so every instance is bound to an enclosing
     * DataStatisticsBean. Its CREATOR is an instance field, reached through an existing entry or
     * outer object rather than statically.
     */
    public class TodayDataStatisticsResult implements Parcelable {

        public String expName;
        public int count;

        public TodayDataStatisticsResult() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(expName);
            dest.writeInt(count);
        }

        /**
         * Reads expName and then count, mirroring writeToParcel.
         */
        protected TodayDataStatisticsResult(Parcel in) {
            expName = in.readString();
            count = in.readInt();
        }

        public final Creator<TodayDataStatisticsResult> CREATOR = new Creator<TodayDataStatisticsResult>() {
            @Override
            public TodayDataStatisticsResult createFromParcel(Parcel in) {
                return new TodayDataStatisticsResult(in);
            }

            @Override
            public TodayDataStatisticsResult[] newArray(int size) {
                return new TodayDataStatisticsResult[size];
            }
        };
    }
}
