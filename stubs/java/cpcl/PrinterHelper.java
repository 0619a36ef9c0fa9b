// Stand-in for the Bluetooth CPCL printer SDK: the port "opens" without a device and everything sent is kept in memory.
package cpcl;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterHelper {
    /** What was sent since the port opened: raw commands as byte[], settings and bitmaps as text. */
    public static final List<Object> sent = Collections.synchronizedList(new ArrayList<>());
    private static boolean open;

    public static int portOpenBT(Context context, String address) {
        sent.clear();
        open = true;
        return 0;
    }

    public static boolean portClose() {
        open = false;
        return true;
    }

    public static int WriteData(byte[] data) {
        if (!open) {
            return -1;
        }
        sent.add(data.clone());
        return data.length;
    }

    /** No printer answers. */
    public static byte[] ReadData(int timeout) {
        return new byte[0];
    }

    public static int Speed(String speed) {
        return send("SPEED " + speed);
    }

    public static int Contrast(String contrast) {
        return send("CONTRAST " + contrast);
    }

    public static int printBitmap(int x, int y, int type, Bitmap bitmap, int compressType, boolean isForm, int segments) {
        return send("BITMAP " + x + " " + y + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /** 0 while the port is open, negative otherwise. */
    public static int getstatus() {
        return open ? 0 : -1;
    }

    private static int send(String command) {
        if (!open) {
            return -1;
        }
        sent.add(command);
        return 1;
    }
}
