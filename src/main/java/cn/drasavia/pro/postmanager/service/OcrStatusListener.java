/*
 * Callbacks through which OcrService reports model loading and recognition outcomes.
 */
package cn.drasavia.pro.postmanager.service;

public interface OcrStatusListener
{
    void onLoadModelSuccessed();

    void onLoadModelFailed();

    void onRunModelSuccessed(String result);

    void onRunModelFailed();
}
