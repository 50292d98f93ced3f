/*
 * Wraps a TimePickerView that picks year, month, day, hour and minute between the moment of
 * construction and a fixed end date, and hands the choice to a TimeSelectedListener as a
 * "yyyy-MM-dd HH:mm" string. The picker is built once in the constructor; show only displays it.
 */
package com.hr.sxzx.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.hr.sxzx.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SXTimePicker {

    private Context mContext;
    private TimePickerView timePickerView;
    private TimeSelectedListener mListener;

    public SXTimePicker(Context context) {
        this.mContext = context;
        initTimePicker();
    }

    /**
     * Field initialisers run before the constructor body, so this listener already exists when
     * initTimePicker passes it to the builder.
     */
    private TimePickerView.OnTimeSelectListener timeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            if (mListener != null) mListener.onTimeSelected(getTime(date));
        }
    };

    private void initTimePicker() {
        // Captured at construction and used both as the initial selection and as the earliest
        // allowed time, so a picker kept for later use cannot go back before that moment.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month index passed here is one lower than the
        // calendar month.
        endDate.set(2030, 11, 30);
        timePickerView = new TimePickerView.Builder(mContext, timeSelectListener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.line_color))
                .setContentSize(16)
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_333333))
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setBackgroundId(ContextCompat.getColor(mContext, R.color.color_88000000))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.main_color))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.main_color))
                .setSubCalSize(16)
                .build();
    }

    public void show() {
        timePickerView.show();
    }

    public void setTimeSelectedListener(TimeSelectedListener listener) {
        mListener = listener;
    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    public interface TimeSelectedListener {
        void onTimeSelected(String time);
    }
}
