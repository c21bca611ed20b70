/*
 * Deletes a regular file; directories and missing paths return false without any change.
 */
package com.pridatra.app.tools;

import java.io.File;

public class FileUtil {

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
