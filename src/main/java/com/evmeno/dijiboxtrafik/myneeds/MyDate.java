package com.evmeno.dijiboxtrafik.myneeds;

import org.joda.time.DateTime;

public class MyDate {
    /**
     * Returns current hour.
     * @return Current hour.
     */
    public static int getHour() {
        DateTime dateTime = DateTime.now();
        int hour = dateTime.getHourOfDay();
        return hour;
    }

    /**
     * Returns current day of week. Monday starts from  one and Sunday seven.
     * @return Between 1 and 7.
     */
    public static int getDayOfWeek() {
        DateTime dateTime = DateTime.now();
        int day = dateTime.getDayOfWeek();
        return day;
    }
}
