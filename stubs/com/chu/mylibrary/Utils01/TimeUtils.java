// Stand-in for the maker's support library (com.chu.mylibrary), which no registry serves:
// formats a date as local time text.
package com.chu.mylibrary.Utils01;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String getCurrentTimeByDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
