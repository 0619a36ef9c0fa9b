/*
 * Holds a count and a list of fee templates, each with an id, a name, a billing type, first-item
 * and extend-item counts and fees, and a selection flag. The outer writeToParcel writes count and
 * then the list via writeTypedList, delegating to each ListBean.writeToParcel. The protected
 * constructors mirror that order. The values are stored as given, and no fee is computed in this
 * code.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExpressFeeTemplateBean implements Parcelable {
    
    
    public static final Creator<ExpressFeeTemplateBean> CREATOR = new Creator<ExpressFeeTemplateBean>() {
        @Override
        public ExpressFeeTemplateBean createFromParcel(Parcel in) {
            return new ExpressFeeTemplateBean(in);
        }
        
        @Override
        public ExpressFeeTemplateBean[] newArray(int size) {
            return new ExpressFeeTemplateBean[size];
        }
    };
    
    /**
     * Declared above the fields it sets, but it reads count and then the list in the same order
     * writeToParcel writes them; a list written as null comes back null.
     */
    protected ExpressFeeTemplateBean(Parcel in) {
        count = in.readInt();
        list = in.createTypedArrayList(ListBean.CREATOR);
    }
    
    /**
     * count : 4
     * list : [{"id":23,"templateName":"92","billingType":0,"firstItem":2,"firstItemFee":15,"extendItem":1,"extendItemFee":5},{"id":28404075,"templateName":"92","billingType":1,"firstItem":1,"firstItemFee":10,"extendItem":2,"extendItemFee":4},{"id":1297,"templateName":"双十一","billingType":0,"firstItem":1,"firstItemFee":3,"extendItem":1,"extendItemFee":1},{"id":897,"templateName":"双十二","billingType":1,"firstItem":1,"firstItemFee":9,"extendItem":1,"extendItemFee":3}]
     */
    
    public int count;
    public List<ListBean> list;
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(list);
    }
    
    /**
     * One fee template: six values from the data plus isSelect, all parcelled in declaration
     * order.
     */
    public static class ListBean implements Parcelable {
        /**
         * id : 23
         * templateName : 92
         * billingType : 0
         * firstItem : 2
         * firstItemFee : 15
         * extendItem : 1
         * extendItemFee : 5
         */
        
        public int id;
        public String templateName;
        public int billingType;
        public int firstItem;
        public int firstItemFee;
        public int extendItem;
        public int extendItemFee;
        /**
         * isSelect is part of the Parcel layout, so a template's selected state survives a round
         * trip.
         */
        public boolean isSelect;
        
        
        /**
         * Reads id, templateName, billingType, firstItem, firstItemFee, extendItem, extendItemFee
         * and then the isSelect byte, matching the writer.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            templateName = in.readString();
            billingType = in.readInt();
            firstItem = in.readInt();
            firstItemFee = in.readInt();
            extendItem = in.readInt();
            extendItemFee = in.readInt();
            // Any nonzero byte reads as selected; the writer only emits 1 or 0.
            isSelect = in.readByte() != 0;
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
            dest.writeInt(id);
            dest.writeString(templateName);
            dest.writeInt(billingType);
            dest.writeInt(firstItem);
            dest.writeInt(firstItemFee);
            dest.writeInt(extendItem);
            dest.writeInt(extendItemFee);
            // true becomes byte 1 and false becomes byte 0.
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }
    }
}
