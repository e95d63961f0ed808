package com.obtevan.photodive.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Today as "yyyy-MM-dd", the pattern BrowserDialog formats file dates with before comparing.
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
