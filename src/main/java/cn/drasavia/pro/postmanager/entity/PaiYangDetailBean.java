/*
 * Groups two empty inner classes and holds no fields or behaviour of its own.
 */
package cn.drasavia.pro.postmanager.entity;

/**
 * 待投递包裹列表
 */

public class PaiYangDetailBean {

    public class statBean {
    }

    public class orderBean {
    }
}
