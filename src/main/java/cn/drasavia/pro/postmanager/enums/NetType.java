/*
 * Three constants without fields and with no behavior of their own.
 */
package cn.drasavia.pro.postmanager.enums;

public enum NetType {
    CUSTOME,
    OCR_SUBMIT,
    DOWNLOAD_APK
}
