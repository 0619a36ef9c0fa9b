/*
 * Holds one selectable option: a label, a selected flag and, depending on the constructor, a time
 * range, a position, a type or a storage choice. It is Parcelable. Each constructor fills only its
 * own subset and leaves the rest at Java defaults (null, 0, false). The Parcel constructor reads
 * back all seven fields in the order writeToParcel writes them.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreenPopBean implements Parcelable {
     public String name;
     public boolean isSelect;
     public int type;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String startTime,endTime;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int pos;
    public String storageType;//保存时长，选中ID

     /**
      * Sets only the label and flag, so startTime, endTime and storageType stay null, and pos and
      * type stay 0.
      */
     public ScreenPopBean(String name, boolean isSelect) {
        this.name =name;
        this.isSelect =isSelect;
    }
    public ScreenPopBean(String name, boolean isSelect,String startTime,String endTime) {
        this.name =name;
        this.isSelect =isSelect;
        this.startTime =startTime;
        this.endTime =endTime;
    }
    public ScreenPopBean(String name, boolean isSelect,int pos,int type) {
        this.name =name;
        this.isSelect =isSelect;
        this.pos =pos;
        this.type =type;
    }

    /**
     * Unlike the three-argument storageType constructor, this one also sets type; pos and the two
     * times keep their defaults.
     */
    public ScreenPopBean(String name, boolean isSelect, String storageType, int type) {
        this.name = name;
        this.storageType = storageType;
        this.isSelect = isSelect;
        this.type = type;
    }

    public ScreenPopBean(String name, boolean isSelect, String storageType) {
        this.name = name;
        this.storageType = storageType;
        this.isSelect = isSelect;
    }

    public ScreenPopBean(String name, boolean isSelect,int type) {
        this.name = name;
        this.type = type;
        this.isSelect = isSelect;
    }

    /**
     * The field order here differs from the declaration order but matches writeToParcel: name,
     * startTime, endTime, pos, isSelect, type, storageType.
     */
    protected ScreenPopBean(Parcel in) {
        name = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        pos = in.readInt();
        // The flag travels as one byte; writeToParcel maps true to 1, so any non-zero byte reads
        // back as true.
        isSelect = in.readByte() != 0;
        type = in.readInt();
        storageType = in.readString();
    }


    public static final Creator<ScreenPopBean> CREATOR = new Creator<ScreenPopBean>() {
        @Override
        public ScreenPopBean createFromParcel(Parcel in) {
            return new ScreenPopBean(in);
        }

        @Override
        public ScreenPopBean[] newArray(int size) {
            return new ScreenPopBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(pos);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(storageType);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Although it is named setSelect rather than setIsSelect, it writes the same isSelect field
     * that the public field and isSelect() expose.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }
}
