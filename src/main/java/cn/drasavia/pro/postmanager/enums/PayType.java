/*
 * The two constants carry no fields or methods.
 */
package cn.drasavia.pro.postmanager.enums;

/**
 *
 * 付款类型：付款，待付款
 */
public enum PayType {
    PAY, UNPAY
}
