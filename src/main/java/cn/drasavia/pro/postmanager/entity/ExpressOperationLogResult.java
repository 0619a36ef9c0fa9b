/*
 * Holds one operation-log entry as five private strings behind plain getters and setters, and
 * parcels them in the fixed order oper_uid, remark, update_time, opear_name, opear_phone. The
 * protected constructor reads them back in that same order, and the public no-arg constructor
 * leaves them all null for filling through the setters.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressOperationLogResult implements Parcelable {
    
    public static final Creator<ExpressOperationLogResult> CREATOR = new Creator<ExpressOperationLogResult>() {
        @Override
        public ExpressOperationLogResult createFromParcel(Parcel in) {
            return new ExpressOperationLogResult(in);
        }
        
        @Override
        public ExpressOperationLogResult[] newArray(int size) {
            return new ExpressOperationLogResult[size];
        }
    };
    /**
     * The setters assign without checks, so any of these fields may be null; Parcel.writeString
     * accepts null, and readString returns it as null.
     */
    private String oper_uid;
    private String remark;
    private String update_time;
    private String opear_name;
    private String opear_phone;
    
    /**
     * Reads the five strings in writer order; swapping two lines would silently swap their values,
     * because every field is a String.
     */
    protected ExpressOperationLogResult(Parcel in) {
        oper_uid = in.readString();
        remark = in.readString();
        update_time = in.readString();
        opear_name = in.readString();
        opear_phone = in.readString();
    }
    
    /**
     * Leaves every field null until a setter is called.
     */
    public ExpressOperationLogResult() {
    }
    
    public String getOper_uid() {
        return oper_uid;
    }
    
    public void setOper_uid(String oper_uid) {
        this.oper_uid = oper_uid;
    }
    
    public String getRemark() {
        return remark;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    public String getUpdate_time() {
        return update_time;
    }
    
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
    
    public String getOpear_name() {
        return opear_name;
    }
    
    public void setOpear_name(String opear_name) {
        this.opear_name = opear_name;
    }
    
    
    public String getOpear_phone() {
        return opear_phone;
    }
    
    public void setOpear_phone(String opear_phone) {
        this.opear_phone = opear_phone;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Five strings in a fixed order make up this bean's whole Parcel layout.
        parcel.writeString(oper_uid);
        parcel.writeString(remark);
        parcel.writeString(update_time);
        parcel.writeString(opear_name);
        parcel.writeString(opear_phone);
    }
}
