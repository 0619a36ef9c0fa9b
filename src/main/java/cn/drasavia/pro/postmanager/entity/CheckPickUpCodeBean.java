package cn.drasavia.pro.postmanager.entity;

/**
 * An unset isCode stays 0, which reads as not the requested code.
 */
public class CheckPickUpCodeBean {
    //是否是请求的取件码 是返回1  不是返回0
    public int isCode;
}
