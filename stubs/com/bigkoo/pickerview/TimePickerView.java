/*
 * Small working replacement for Android-PickerView (not served by any registry): a bottom
 * dialog of NumberPicker wheels for the date/time fields chosen by setType, kept inside the
 * range; 确定 hands the chosen Date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView {

    // 年 月 日 时 分 秒，与setType的顺序一致
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final Dialog dialog;
    private final Calendar calendar;
    private final Calendar startDate;
    private final Calendar endDate;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;

        startDate = copyOrDefault(builder.startDate, 1900, Calendar.JANUARY, 1, 0, 0, 0);
        endDate = copyOrDefault(builder.endDate, 2100, Calendar.DECEMBER, 31, 23, 59, 59);
        calendar = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        clampToRange();

        // 全屏半透明背景，点击空白处关闭
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(builder.backgroundColor);
        // A tap outside the white panel always closes the dialog, and this Builder has no option
        // to turn that off. The library's builder can disable outside-cancel.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // 顶部：取消 / 确定
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton(context, "取消", builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final TextView submit = createButton(context, "确定", builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.builder.listener != null) {
                    TimePickerView.this.builder.listener.onTimeSelect(calendar.getTime(), submit);
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        content.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // 滚轮
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < builder.type.length && builder.type[i]) {
                pickers[i] = createPicker(context, i);
                wheels.addView(pickers[i]);
                if (builder.centerLabel) {
                    TextView label = new TextView(context);
                    label.setText(LABELS[i]);
                    label.setTextColor(builder.textColorCenter);
                    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
                    wheels.addView(label);
                }
            }
        }
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshPickers();

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
    }

    public void show() {
        dialog.show();
    }

    private void dismiss() {
        dialog.dismiss();
    }

    private TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private NumberPicker createPicker(Context context, final int index) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker gained setTextColor and setTextSize only in Android 10 (API 29). On older
        // devices, setTextColorCenter and setContentSize therefore leave the wheel text in the
        // system style, whereas the library's own wheel views apply both on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(builder.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                    context.getResources().getDisplayMetrics()));
        }
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                String text = index == 0 ? String.valueOf(value) : String.format(Locale.getDefault(), "%02d", value);
                // 不居中显示单位时，每一项都带上单位
                return builder.centerLabel ? text : text + LABELS[index];
            }
        });
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onPickerChanged(index, newVal);
            }
        });
        return picker;
    }

    private void onPickerChanged(int index, int value) {
        // 换年/月时日期保持不变，超出当月天数则取当月最后一天
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(FIELDS[index], index == 1 ? value - 1 : value);
        if (index != 2) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampToRange();
        refreshPickers();
    }

    private void clampToRange() {
        if (calendar.before(startDate)) {
            calendar.setTimeInMillis(startDate.getTimeInMillis());
        } else if (calendar.after(endDate)) {
            calendar.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    private void refreshPickers() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) continue;
            int min;
            int max;
            switch (i) {
                case 0:
                    min = startDate.get(Calendar.YEAR);
                    max = endDate.get(Calendar.YEAR);
                    break;
                case 1:
                    min = 1;
                    max = 12;
                    break;
                case 2:
                    min = 1;
                    max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    private static Calendar copyOrDefault(Calendar source, int year, int month, int day, int hour, int minute, int second) {
        if (source != null) {
            return (Calendar) source.clone();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private boolean centerLabel = true;
        private int dividerColor = 0xFFD5D5D5;
        private int contentSize = 18;
        private int textColorCenter = 0xFF2A2A2A;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int backgroundColor = 0x88000000;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int subCalSize = 17;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** 依次为 年、月、日、时、分、秒 是否显示 */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** true：单位只在选中行旁显示；false：每一项都带单位 */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** 滚轮文字大小（sp） */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** 初始选中的时间 */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** 可选的起止时间 */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** 弹窗外的背景色 */
        public Builder setBackgroundId(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        /** 取消、确定按钮文字大小（sp） */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
