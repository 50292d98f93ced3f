/*
 * Shows two number pickers for hour and minute. When the confirm text is tapped, both values are
 * passed to the listener as decimal strings, and the dialog stays open.
 */
package com.hr.sxzx.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hr.sxzx.R;

/**
 * 时间选择弹框
 */
public class TimePickDialog extends Dialog {
    NumberPicker hourpicker;
    NumberPicker minuteicker;
    TextView tv_choose_time;

    onChooseTime mOnChooseTime;

    public TimePickDialog(Context context) {
        super(context);
    }

    public TimePickDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Replaces any earlier listener; the listener is read only when the confirm text is tapped.
     */
    public void setmOnChooseTimeClickLis(onChooseTime onChooseTime) {
        this.mOnChooseTime = onChooseTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_pick_dialog);


        hourpicker = (NumberPicker) findViewById(R.id.hourpicker);
        // The hour range is 0 to 24 inclusive, so 24 can be chosen; minutes run from 0 to 59.
        hourpicker.setMaxValue(24);
        hourpicker.setMinValue(0);
        // Blocking descendant focus keeps the picker's inner text field from taking focus.
        hourpicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        minuteicker = (NumberPicker) findViewById(R.id.minuteicker);
        minuteicker.setMaxValue(59);
        minuteicker.setMinValue(0);
        minuteicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        tv_choose_time = (TextView) findViewById(R.id.tv_choose_time);
        tv_choose_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are sent unpadded, so 9 and 5 arrive as 9 and 5, not 09 and 05. A
                // listener must be set before the tap.
                mOnChooseTime.onChooseTimeClick(hourpicker.getValue()+"",minuteicker.getValue()+"");
            }
        });
    }

    public interface onChooseTime{
        void onChooseTimeClick(String hourText,String minuteText);
    }
}
