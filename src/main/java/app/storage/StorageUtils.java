/*
 * Finds cached images and videos named by the MD5 hash of their URL, looking in the app's internal
 * cache directory and in a folder named after the app at the root of external storage. Lookups
 * return a File only when it exists, and getExternalCacheDir creates its folder on each call if
 * absent. getFolderSize and deleteRecursively walk directory trees by recursion, and both catch
 * exceptions instead of throwing.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.prisanex.box.BaseApplication;
import com.background.hd.live.wallpaper.R;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class StorageUtils {
    /**
     * This is resolved when the class loads, so BaseApplication.instance must already be set by
     * then.
     */
    public static final String cacheDirName = BaseApplication.instance.getString(R.string.app_name);

    public static long getFolderSize(File f) {
        long size = 0;
        try {
            File[] fileList = f.listFiles();
            // If f is not a readable directory, listFiles returns null; the exception is caught
            // and the size summed so far is returned. For example, a 10 byte file plus a subfolder
            // holding 5 bytes gives 15.
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static File getExternalCacheDir() {
        File file = new File(Environment.getExternalStorageDirectory(), cacheDirName);
        FileUtils.createOrExistsDir(file);
        return file;
    }

    /**
     * Images use .jpg and videos .mp4, with the same EncryptUtils.encryptMD5ToString(url) name in the internal cache and the
     * external directory.
     */
    public static File getExternalImageFile(String url) {
        return new File(getExternalCacheDir(), EncryptUtils.encryptMD5ToString(url) + ".jpg");
    }

    public static File getCachedVideoFile(Context context, String url) {
        return new File(context.getCacheDir(), EncryptUtils.encryptMD5ToString(url) + ".mp4");
    }

    public static File getExternalVideoFile(String url) {
        return new File(getExternalCacheDir(), EncryptUtils.encryptMD5ToString(url) + ".mp4");
    }

    /**
     * Checks the app's internal cache first, then the external directory, and returns null when
     * neither exists.
     */
    public static File findImageFile(Context context, String url) {
        File file = new File(context.getCacheDir(), EncryptUtils.encryptMD5ToString(url) + ".jpg");
        if (FileUtils.isFileExists(file)) {
            return file;
        }
        file = getExternalImageFile(url);
        if (FileUtils.isFileExists(file)) {
            return file;
        }
        return null;
    }

    public static File findVideoFile(Context context, String url) {
        // Uses the same lookup order as findImageFile, built from the .mp4 helpers.
        File file = getCachedVideoFile(context, url);
        if (FileUtils.isFileExists(file)) {
            return file;
        }
        file = getExternalVideoFile(url);
        if (FileUtils.isFileExists(file)) {
            return file;
        }
        return null;
    }

    public static boolean deleteRecursively(String path, boolean isRoot) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    // Children are always removed with isRoot true, so only the top path's own
                    // deletion depends on the caller's flag.
                    for (int i = 0; i < files.length; i++) {
                        String cpath = files[i].getAbsolutePath();
                        deleteRecursively(cpath, true);
                    }
                }
                // The listing is taken again after the children are removed, because File.delete
                // cannot remove a directory that still has entries.
                if (isRoot && (!file.isDirectory() || file.listFiles().length == 0)) {
                    file.delete();
                }
                // true only means no exception was thrown, and a failed File.delete does not
                // change it. An empty or null path returns false.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
