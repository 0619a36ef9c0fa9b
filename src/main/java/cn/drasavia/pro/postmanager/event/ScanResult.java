/*
 * Holds one scan outcome tagged with its ScannerType. The text constructor fills only code, and
 * the byte constructor fills only data and imagePath, so the fields a constructor does not set
 * stay null.
 */
package cn.drasavia.pro.postmanager.event;

import cn.drasavia.pro.postmanager.enums.ScannerType;

public class ScanResult {

    public ScannerType type;
    public String code;
    public byte[] data;

    public String imagePath;

    public ScanResult(ScannerType type, String code) {
        this.type = type;
        this.code = code;
    }

    public ScanResult(ScannerType type, byte[] data, String imgPath) {
        this.type = type;
        this.data = data;
        imagePath = imgPath;
    }
}
