// Stand-in for the maker's support library (com.chu.mylibrary), which no registry serves:
// deletes one file.
package com.chu.mylibrary.tools;

import java.io.File;

public class FileUtils {
    public static boolean delete_File(String path) {
        return new File(path).delete();
    }
}
