/*
 * Holds a notice-centre payload of two counters and a list of message entries, and lets it pass
 * between Android components as a Parcel. The protected Parcel constructor reads the fields back
 * in exactly the order writeToParcel writes them. Each nested ListBean does the same for its own
 * fields, so the outer list is rebuilt by passing ListBean.CREATOR to createTypedArrayList. Any
 * change to the order on one side must be made on the other too, or every later value is misread.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NoticeCentreBean implements Parcelable {

    /**
     * newsCount : 6
     * noticeCount : 1
     * list : [{"createTime":"string","id":0,"msgType":0,"platform":0,"read":0,"title":"string","uid":0,"content":"string","businessType":0}]
     */

    public int newsCount;
    public int noticeCount;
    public List<ListBean> list;

    /**
     * Restores what writeToParcel wrote. A list written as null comes back as null rather than
     * empty, because writeTypedList marks a null list with a length of -1 and createTypedArrayList
     * returns null for it.
     */
    protected NoticeCentreBean(Parcel in) {
        newsCount = in.readInt();
        noticeCount = in.readInt();
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<NoticeCentreBean> CREATOR = new Creator<NoticeCentreBean>() {
        @Override
        public NoticeCentreBean createFromParcel(Parcel in) {
            return new NoticeCentreBean(in);
        }

        @Override
        public NoticeCentreBean[] newArray(int size) {
            return new NoticeCentreBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two counters and then the list. Each list entry serializes itself through its own
     * writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(newsCount);
        dest.writeInt(noticeCount);
        dest.writeTypedList(list);
    }


    /**
     * Holds a single message entry. Its parcel order puts content after uid, not in declaration
     * order, and only the sequences in its two Parcel methods have to agree.
     */
    public static class ListBean implements Parcelable {
        /**
         * createTime : string
         * id : 0
         * msgType : 0
         * platform : 0
         * read : 0
         * title : string
         * uid : 0
         * content : string
         * businessType : 0
         */

        public String createTime;
        public int id;
        public int msgType;
        public String content;
        public int platform;
        public int read;
        public String title;
        public int uid;
        public int businessType;

        /**
         * Reads String, int, int, int, int, String, int, String, int, mirroring writeToParcel
         * below. Reading an int where a String was written would corrupt every field after it.
         */
        protected ListBean(Parcel in) {
            createTime = in.readString();
            id = in.readInt();
            msgType = in.readInt();
            platform = in.readInt();
            read = in.readInt();
            title = in.readString();
            uid = in.readInt();
            content = in.readString();
            businessType = in.readInt();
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createTime);
            dest.writeInt(id);
            dest.writeInt(msgType);
            dest.writeInt(platform);
            dest.writeInt(read);
            dest.writeString(title);
            dest.writeInt(uid);
            dest.writeString(content);
            dest.writeInt(businessType);
        }
    }
}
