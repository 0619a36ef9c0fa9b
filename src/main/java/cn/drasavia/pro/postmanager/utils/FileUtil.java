/*
 * Creates the app root directory, copies files and turns a picked Uri into a readable local path.
 * getFileAbsolutePath tries three sources in order: the path of a file-scheme Uri, the provider's
 * data column, and a copy of the stream into the cache directory named by getFileNameByUri.
 * queryColumn and copy are shared helpers. Failures are logged through LogUtil and reported as
 * null.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.app.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类: 项目根目录、文件复制、由选择结果(Uri)取得本地文件路径
 */
public class FileUtil {

    /**
     * 初始化项目根目录 Constants.APP_ROOT_DIR
     */
    public static void initRootDir() {
        File rootDir = new File(Constants.APP_ROOT_DIR);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
    }

    /**
     * 复制文件, 目标文件已存在时覆盖
     *
     * @return 目标文件, 复制失败时返回 null
     */
    public static File copyfile(File fromFile, File toFile) {
        // A null or missing source returns toFile as given and writes nothing, so a non-null
        // result by itself does not show that a copy happened.
        if (fromFile == null || !fromFile.exists() || toFile == null) {
            return toFile;
        }
        if (toFile.getParentFile() != null && !toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }
        // FileOutputStream truncates an existing target, and both streams are closed before
        // returning, even on error.
        try (InputStream in = new FileInputStream(fromFile);
             OutputStream out = new FileOutputStream(toFile)) {
            copy(in, out);
        } catch (IOException e) {
            LogUtil.e("copyfile", e.getMessage());
            // Removes the partly written target so that no truncated copy is left behind.
            toFile.delete();
            return null;
        }
        return toFile;
    }

    /**
     * 相册/文件选择返回的 Intent 取得文件路径
     */
    public static String getFilePathFromUri(Context context, Intent data) {
        if (data == null) {
            return null;
        }
        return getFileAbsolutePath(context, data.getData());
    }

    /**
     * 根据Uri获取文件绝对路径. 内容提供者不给出路径时, 复制到缓存目录后返回副本路径
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        // The data column path is used only if the file can be read; otherwise the stream is
        // copied.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        // getName keeps only the last part of the name, so the copy lands directly in the cache
        // directory. A later pick with the same name overwrites it.
        File cacheFile = new File(context.getCacheDir(), new File(getFileNameByUri(context, uri)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(cacheFile)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
            return cacheFile.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("getFileAbsolutePath", e.getMessage());
            return null;
        }
    }

    /**
     * 根据Uri获取文件名
     */
    public static String getFileNameByUri(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        }
        // Non-content Uris, and providers that give no display name, fall back to the last segment
        // of the Uri path.
        return TextUtils.isEmpty(name) ? uri.getLastPathSegment() : name;
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        // try-with-resources skips a null cursor, and any exception from the query is logged and
        // gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtil.e("queryColumn", e.getMessage());
        }
        return null;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // Neither stream is closed here, because the callers own them.
        out.flush();
    }
}
