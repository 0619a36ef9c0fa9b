/*
 * Callback for consumers that want both decoded barcodes and scan images.
 */
package cn.drasavia.pro.postmanager.barcode.interfaces;

public interface IBarCodeAndImageListener {
    void onReadBarcode(String barcode);
    void onReadBarImage(byte[]barImage, String imagePath);
}
