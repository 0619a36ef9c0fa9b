/*
 * Wraps a scanned BluetoothDevice with its signal strength and connection status, plus an optional
 * stored printer address and name that take priority over the device's own. getName and getAddress
 * fall back from the stored selection to the device and then to an empty string, so neither
 * returns null. The object travels as a Parcelable. equals and hashCode compare all five fields,
 * so two wrappers of the same device differ when rssi or status differ.
 */
package cn.drasavia.pro.postmanager.entity;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class BTDevice implements Parcelable {
    private BluetoothDevice device;
    private int rssi;              //信号强度
    /**
     * Int status whose values are set by callers, and it takes part in equality.
     */
    private int connectStatus;
    private String selectPrinterAddress;   //选择的蓝牙打印机地址
    private String selectPrinterName;      //选择的蓝牙打印机名称


    /**
     * Leaves device null, so getName and getAddress rely on the stored selection or return an
     * empty string.
     */
    public BTDevice() { }

    public BTDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public int getRssi() {
        return rssi;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * For example, a null selectPrinterName with device name "P1" gives "P1", and an empty
     * selection with a null device gives "". TextUtils.isEmpty treats null and empty alike.
     */
    public String getName() {
        if (TextUtils.isEmpty(selectPrinterName)) {
            if (device == null) {
                return "";
            } else {
                if (!TextUtils.isEmpty(device.getName())) {
                    return device.getName();
                } else {
                    return "";
                }
            }
        }
        return selectPrinterName;
    }

    /**
     * Follows the same fallback as getName: the stored address if non-empty, else the device
     * address, else an empty string.
     */
    public String getAddress() {
        if (TextUtils.isEmpty(selectPrinterAddress)) {
            if (device == null) {
                return "";
            } else {
                if (!TextUtils.isEmpty(device.getAddress())) {
                    return device.getAddress();
                } else {
                    return "";
                }
            }
        }
        return selectPrinterAddress;
    }

    public String getSelectPrinterAddress() {
        return selectPrinterAddress;
    }

    public void setSelectPrinterAddress(String selectPrinterAdderss) {
        this.selectPrinterAddress = selectPrinterAdderss;
    }

    public String getSelectPrinterName() {
        return selectPrinterName;
    }

    public void setSelectPrinterName(String selectPrinterName) {
        this.selectPrinterName = selectPrinterName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts a null device, so a BTDevice built with the no-arg constructor
        // can still be parceled.
        dest.writeParcelable(this.device, flags);
        dest.writeInt(this.rssi);
        dest.writeInt(this.connectStatus);
        dest.writeString(this.selectPrinterAddress);
        dest.writeString(this.selectPrinterName);
    }

    protected BTDevice(Parcel in) {
        // Reads with BluetoothDevice's class loader so the platform class can be rebuilt, and the
        // order must match writeToParcel.
        this.device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.rssi = in.readInt();
        this.connectStatus = in.readInt();
        this.selectPrinterAddress = in.readString();
        this.selectPrinterName = in.readString();
    }

    public static final Creator<BTDevice> CREATOR = new Creator<BTDevice>() {
        @Override
        public BTDevice createFromParcel(Parcel source) {
            return new BTDevice(source);
        }

        @Override
        public BTDevice[] newArray(int size) {
            return new BTDevice[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BTDevice that = (BTDevice) o;
        // rssi is compared too, so a rescan that reports a new signal strength yields an unequal
        // object even for the same device.
        return rssi == that.rssi &&
                connectStatus == that.connectStatus &&
                Objects.equals(device, that.device) &&
                Objects.equals(selectPrinterAddress, that.selectPrinterAddress) &&
                Objects.equals(selectPrinterName, that.selectPrinterName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(device, rssi, connectStatus, selectPrinterAddress, selectPrinterName);
    }
}
