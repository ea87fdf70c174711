/*
 * show() builds one NumberPicker per entry of FIELDS, in year-to-minute order, and every value
 * change calls updateRanges(). That method narrows each wheel's bounds from the top field down and
 * returns the Calendar the wheels show, and the OK button formats that Calendar for the listener.
 * min and max are parsed once in the constructor. Title, item gap and loop are read only inside
 * show(), so they must be set before it.
 */
package com.draroza.lib_apublic.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dialog with year, month, day, hour and minute wheels, limited to the range [min, max]. The chosen
 * time goes to the listener as "yyyy-MM-dd HH:mm:ss".
 */
public class DateTimePicker {

    public interface OnTimeSelectListener {
        void onTimeSelect(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private Context context;
    private OnTimeSelectListener listener;
    private Calendar min, max;
    private String title;
    private int itemGap;
    private boolean loop = true;
    private NumberPicker[] pickers;

    public DateTimePicker(Context context, OnTimeSelectListener listener, String minTime, String maxTime) {
        this.context = context;
        this.listener = listener;
        // Text that does not match FORMAT leaves the bound at the current time, since parse only
        // logs the ParseException.
        this.min = parse(minTime);
        this.max = parse(maxTime);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Space in pixels between two wheels.
     */
    public void setItemGap(int itemGap) {
        this.itemGap = itemGap;
    }

    /**
     * Whether each wheel wraps around from its last value to its first.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            // Calendar.MONTH counts from 0, so the month wheel shows one more than the stored
            // value: January is 01.
            final int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            NumberPicker picker = new NumberPicker(context);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return String.format(Locale.getDefault(), "%02d", value);
                }
            });
            picker.setMinValue(0);
            // A wide temporary range keeps setValue from clamping the starting value before
            // updateRanges sets the real bounds.
            picker.setMaxValue(Integer.MAX_VALUE);
            picker.setValue(min.get(FIELDS[i]) + offset);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    updateRanges();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            // The gap goes only between wheels, not before the first one.
            if (i > 0) {
                params.leftMargin = itemGap;
            }
            row.addView(picker, params);
            pickers[i] = picker;
        }
        updateRanges();

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Calls updateRanges again to read the time on the wheels; seconds
                            // always come out as 00 because that Calendar was cleared.
                            listener.onTimeSelect(new SimpleDateFormat(FORMAT, Locale.getDefault()).format(updateRanges().getTime()));
                        }
                    }
                })
                .show();
    }

    /**
     * Limits every wheel to the values that keep the whole time within [min, max], from the year
     * down, and returns the time the wheels now show.
     */
    private Calendar updateRanges() {
        Calendar selected = Calendar.getInstance();
        // Clearing zeroes seconds and milliseconds and lets getActualMinimum and getActualMaximum
        // for the day depend only on the year and month set above it, so February of a leap year
        // allows 29 days.
        selected.clear();
        boolean atMin = true, atMax = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            // A field is held to min only while every higher field equals min's value. Example:
            // with min 2020-05-10, max 2021-03-01 and year 2020, months run 05 to 12, because
            // atMax dropped when 2020 differed from 2021.
            int low = atMin ? min.get(field) : selected.getActualMinimum(field);
            int high = atMax ? max.get(field) : selected.getActualMaximum(field);
            NumberPicker picker = pickers[i];
            picker.setMinValue(low + offset);
            picker.setMaxValue(high + offset);
            picker.setWrapSelectorWheel(loop);
            // Read after the new bounds are set, which clamp the wheel's value into them.
            int value = picker.getValue() - offset;
            selected.set(field, value);
            atMin &= value == min.get(field);
            atMax &= value == max.get(field);
        }
        return selected;
    }

    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(FORMAT, Locale.getDefault()).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }
}
