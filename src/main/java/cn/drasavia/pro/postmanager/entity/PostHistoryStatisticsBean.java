/*
 * Carries a three-level tree of numbers and strings between Android components as a Parcelable.
 * The top bean holds three totals, a name and a list of ListBean rows. Each row holds its own
 * totals, an express id and name, send figures, an item type and a list of ListItemBean entries.
 * Every level writes its fields in a fixed order in writeToParcel and reads them back in that
 * order in its Parcel constructor, and its CREATOR lets createTypedArrayList rebuild the child
 * lists. ListBean also reports itemType to a multi-item adapter, so rows can use different
 * layouts.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PostHistoryStatisticsBean implements Parcelable {

    public int inTotal;
    public int outTotal;
    public int returnTotal;
    public List<ListBean> list;

    public String name;

    /**
     * Reads fields in exactly the order writeToParcel writes them: three ints, the list, then
     * name. Reordering one side without the other shifts every later read onto the wrong field.
     */
    protected PostHistoryStatisticsBean(Parcel in) {
        inTotal = in.readInt();
        outTotal = in.readInt();
        returnTotal = in.readInt();
        // createTypedArrayList returns null when a null list was written, so list can be null
        // after unparceling as well as before.
        list = in.createTypedArrayList(ListBean.CREATOR);
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(inTotal);
        dest.writeInt(outTotal);
        dest.writeInt(returnTotal);
        // writeTypedList marks a null list, and it writes each element through that element's own
        // writeToParcel, so ListBean and ListItemBean must stay Parcelable.
        dest.writeTypedList(list);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostHistoryStatisticsBean> CREATOR = new Creator<PostHistoryStatisticsBean>() {
        @Override
        public PostHistoryStatisticsBean createFromParcel(Parcel in) {
            return new PostHistoryStatisticsBean(in);
        }

        @Override
        public PostHistoryStatisticsBean[] newArray(int size) {
            return new PostHistoryStatisticsBean[size];
        }
    };

    public static class ListBean implements Parcelable, MultiItemEntity {
        /**
         * DELIVERY_DATA (0) and SEND_DATA (1) are the only values this class defines for itemType,
         * but nothing here stops itemType from holding any other int.
         */
        public static final int DELIVERY_DATA = 0;
        public static final int SEND_DATA = 1;

        public int inTotal;
        public int outTotal;
        public int returnTotal;
        public int expressId;
        public String expressName;
        public List<ListItemBean> list;
        public int itemType;

        public int sendCount;
        public int sendAmount;


        /**
         * Returns itemType unchanged, and the multi-item adapter uses this value to pick the row
         * layout.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Mirrors writeToParcel field for field: the three totals, expressId, expressName, the
         * child list, then itemType, sendCount and sendAmount. Because itemType goes through the
         * parcel, a rebuilt row keeps its layout type.
         */
        protected ListBean(Parcel in) {
            inTotal = in.readInt();
            outTotal = in.readInt();
            returnTotal = in.readInt();
            expressId = in.readInt();
            expressName = in.readString();
            list = in.createTypedArrayList(ListItemBean.CREATOR);
            itemType = in.readInt();
            sendCount = in.readInt();
            sendAmount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(inTotal);
            dest.writeInt(outTotal);
            dest.writeInt(returnTotal);
            dest.writeInt(expressId);
            dest.writeString(expressName);
            dest.writeTypedList(list);
            dest.writeInt(itemType);
            dest.writeInt(sendCount);
            dest.writeInt(sendAmount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * ListItemBean is the leaf of the tree and holds no list, so its parcel form is a flat run
         * of six ints followed by two strings.
         */
        public static class ListItemBean implements Parcelable {
            public int inTotal;
            public int outTotal;
            public int returnTotal;
            public int id;
            public int stationId;
            public int expressId;
            public String expressName;
            public String createDate;

            /**
             * Reads inTotal, outTotal, returnTotal, id, stationId, expressId, expressName and
             * createDate, the same order writeToParcel uses below.
             */
            protected ListItemBean(Parcel in) {
                inTotal = in.readInt();
                outTotal = in.readInt();
                returnTotal = in.readInt();
                id = in.readInt();
                stationId = in.readInt();
                expressId = in.readInt();
                expressName = in.readString();
                createDate = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(inTotal);
                dest.writeInt(outTotal);
                dest.writeInt(returnTotal);
                dest.writeInt(id);
                dest.writeInt(stationId);
                dest.writeInt(expressId);
                dest.writeString(expressName);
                dest.writeString(createDate);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ListItemBean> CREATOR = new Creator<ListItemBean>() {
                @Override
                public ListItemBean createFromParcel(Parcel in) {
                    return new ListItemBean(in);
                }

                @Override
                public ListItemBean[] newArray(int size) {
                    return new ListItemBean[size];
                }
            };
        }
    }
}
