/*
 * Two constants without fields, CODE and IMAGE, with no behavior.
 */
package cn.drasavia.pro.postmanager.enums;

public enum ScannerType {
    CODE,IMAGE
}
