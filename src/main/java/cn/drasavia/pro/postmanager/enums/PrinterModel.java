/*
 * Six constants without fields, in which UNKNOWN and NONE are distinct values rather than aliases.
 */
package cn.drasavia.pro.postmanager.enums;

public enum  PrinterModel {
    QR_488BT,QR_386A,HM_A300,N41BT,UNKNOWN,NONE
}
