/*
 * Holds exp_page_ocr_id, exp_code, express_id and express_name and moves them between Android
 * components as a Parcelable.
 */
package cn.drasavia.pro.postmanager.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadResult implements Parcelable {

    public String exp_page_ocr_id;
    public String exp_code;
    public int express_id;
    public String express_name;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the constructor below depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exp_page_ocr_id);
        dest.writeString(exp_code);
        dest.writeInt(express_id);
        dest.writeString(express_name);
    }

    /**
     * The only constructor is protected. It reads two strings, one int and one more string in the
     * order writeToParcel writes them. Outside this package and its subclasses, new instances come
     * from CREATOR.
     */
    protected UploadResult(Parcel in) {
        exp_page_ocr_id = in.readString();
        exp_code = in.readString();
        express_id = in.readInt();
        express_name = in.readString();
    }

    public static final Creator<UploadResult> CREATOR = new Creator<UploadResult>() {
        @Override
        public UploadResult createFromParcel(Parcel in) {
            return new UploadResult(in);
        }

        @Override
        public UploadResult[] newArray(int size) {
            return new UploadResult[size];
        }
    };
}
