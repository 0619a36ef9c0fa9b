/*
 * Reads the bundled region.json asset fully into memory and decodes it as UTF-8. If the asset
 * cannot be opened or read, it logs the error and returns null.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 中的省市区街道数据(region.json)
 */
public class IOUtils {

    private static final String REGION_JSON = "region.json";

    /**
     * @return assets/region.json 的内容, 读取失败时为 null
     */
    public static String getJsonFromAssets(Context context) {
        try (InputStream in = context.getAssets().open(REGION_JSON);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // A single read may return fewer bytes than the asset holds, so reading in 8 KB chunks
            // until -1 collects the whole stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.e("getJsonFromAssets", e.getMessage());
            return null;
        }
    }
}
