/*
 * Callback for consumers that need only decoded barcode strings.
 */
package cn.drasavia.pro.postmanager.barcode.interfaces;

public interface IBarcodeListener {
    void onReadBarcode(String barcode);
}
