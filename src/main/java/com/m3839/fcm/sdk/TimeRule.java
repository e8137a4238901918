/*
 * Date and clock rules as a singleton: today's date key, whether today is a rest day, and whether
 * the current time is inside the play window. setRules fills the exception lists and the window
 * bounds, and isInTimeWindow returns false until both bounds are readable. Dates compare as
 * "yyyy-MM-dd" strings, and times as "HH:mm:ss" on one base day.
 */
package com.m3839.fcm.sdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class TimeRule {

    /**
     * Used only by isRestDay; getToday and the time methods build their own formatters.
     */
    public SimpleDateFormat dateFormat;
    public List<String> holidayDates; // 例外休息日
    public List<String> workdayDates; // 例外非休息日

    public String startTime;
    public String endTime;

    private TimeRule() {
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.holidayDates = new ArrayList<>();
        this.workdayDates = new ArrayList<>();
    }

    public static class InstanceHolder {
        public static final TimeRule instance = new TimeRule();
    }

    public void setRules(List<String> holidayDates,
                         List<String> workdayDates,
                         String startTime,
                         String endTime) {
        // A null or empty list leaves the current list as it is, so an empty update never clears
        // earlier exceptions.
        if (holidayDates != null && holidayDates.size() > 0) {
            this.holidayDates.clear();
            this.holidayDates.addAll(holidayDates);
        }
        if (workdayDates != null && workdayDates.size() > 0) {
            this.workdayDates.clear();
            this.workdayDates.addAll(workdayDates);
        }
        // Bounds are replaced even with null, and then isInTimeWindow returns false.
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getToday() {
        // In the default time zone, this key names PlayTimeStore entries and drives the timer's
        // date change check.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        Date today = new Date(now);
        return format.format(today);
    }

    /**
     * workdayDates is checked after holidayDates, so a date in both lists is not a rest day. Dates
     * match only as exact "yyyy-MM-dd" strings.
     */
    public boolean isRestDay() {
        String dateStr = dateFormat.format(new Date());
        int state = 0, restDay = 1, workday = 2;

        if (holidayDates.size() > 0) {
            for (String date : holidayDates) {
                if (date.equals(dateStr)) {
                    state = restDay;
                }
            }
        }

        if (workdayDates.size() > 0) {
            for (String date : workdayDates) {
                if (date.equals(dateStr)) {
                    state = workday;
                }
            }
        }

        if (state == restDay) {
            return true;
        }

        if (state == workday) {
            return false;
        }

        // otherwise weekends count as rest days
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    public boolean isInTimeWindow() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date beginTime = null;
        Date endTime = null;
        Date nowTime = null;
        try {
            // Formatting and parsing "now" as HH:mm:ss drops the date, so all three times sit on
            // the same base day.
            nowTime = format.parse(format.format(new Date()));
            beginTime = format.parse(this.startTime);
            endTime = format.parse(this.endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or unreadable bound leaves no window to be in.
        if (beginTime == null || endTime == null) {
            return false;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        // Both ends are exclusive and there is no wrap past midnight: with 8:00:00 to 22:00:00,
        // exactly 08:00:00 and 22:00:00 are outside, and a start later than the end gives no
        // window.
        return date.after(begin) && date.before(end);
    }

    public int parseHour(String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // For example, "22:00:00" gives 22.
        return date.getHours();
    }
}
