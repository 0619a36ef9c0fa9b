/*
 * Three constants without fields, where ALL sits alongside the two categories as a separate value.
 */
package cn.drasavia.pro.postmanager.enums;

public enum CustomerType {
    ALL, COMMON, BLACKLIST
}
