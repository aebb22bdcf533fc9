// Small replacement for ncalendar's NCalendar: a month (STATE 100) or week (STATE 200) grid built in code; tapping
// a day, the arrows or setDate selects a day and reports it; tapping the title switches month/week; days in the
// point map get a dot.
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.ncalendar.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.Map;

public class NCalendar extends LinearLayout {
    public static int STATE = 100;
    private static final int ACCENT = Color.rgb(0x21, 0x96, 0xF3);

    private LocalDate selected = LocalDate.now();
    private LocalDate start, end;
    private Map<String, CalendarPointEntity.PointEntity> points = new HashMap<>();
    private OnCalendarChangedListener listener;
    private refreshAdapter refreshAdapter;
    private final TextView title;
    private final LinearLayout[] rows = new LinearLayout[6];

    public interface refreshAdapter {
        void refresh();
    }

    public NCalendar(Context context) {
        this(context, null);
    }

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout header = row();
        header.addView(cell("\u2039", v -> move(-1)));
        title = cell("", v -> {
            STATE = STATE == 100 ? 200 : 100;
            render();
            if (refreshAdapter != null) refreshAdapter.refresh();
        });
        header.addView(title, new LayoutParams(0, dp(40), 5));
        header.addView(cell("\u203A", v -> move(1)));
        LinearLayout week = row();
        for (String d : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView t = cell(d, null);
            t.setTextColor(Color.GRAY);
            week.addView(t);
        }
        for (int r = 0; r < 6; r++) {
            rows[r] = row();
            for (int c = 0; c < 7; c++) {
                FrameLayout box = new FrameLayout(context);
                box.addView(cell("", null), new FrameLayout.LayoutParams(dp(34), dp(34), Gravity.CENTER));
                rows[r].addView(box, new LayoutParams(0, dp(40), 1));
            }
        }
        render();
    }

    public void setDateInterval(String startDate, String endDate) {
        start = LocalDate.parse(startDate);
        end = LocalDate.parse(endDate);
        render();
    }

    /** Selects a "yyyy-MM-dd" day and reports it, even when it is already selected. */
    public void setDate(String date) {
        try {
            select(LocalDate.parse(date));
        } catch (RuntimeException e) {
            // not a yyyy-MM-dd date: the selection stays
        }
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        post(() -> select(selected));
    }

    public void setRefreshAdapter(refreshAdapter refreshAdapter) {
        this.refreshAdapter = refreshAdapter;
    }

    public void setPoint(Map<String, CalendarPointEntity.PointEntity> points) {
        this.points = new HashMap<>(points);
        render();
    }

    private void move(int step) {
        select(STATE == 100 ? selected.plusMonths(step) : selected.plusWeeks(step));
    }

    private void select(LocalDate day) {
        if (start != null && day.isBefore(start)) day = start;
        if (end != null && day.isAfter(end)) day = end;
        selected = day;
        render();
        if (listener != null) listener.onCalendarChanged(day.toDateTimeAtStartOfDay());
    }

    private void render() {
        title.setText(selected.toString("yyyy年MM月"));
        LocalDate first = selected.withDayOfMonth(1);
        first = first.minusDays(first.getDayOfWeek() % 7);
        LocalDate today = LocalDate.now();
        for (int r = 0; r < 6; r++) {
            boolean hasSelected = false;
            for (int c = 0; c < 7; c++) {
                final LocalDate day = first.plusDays(r * 7 + c);
                hasSelected |= day.equals(selected);
                TextView t = (TextView) ((FrameLayout) rows[r].getChildAt(c)).getChildAt(0);
                boolean inRange = (start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end));
                boolean isSelected = day.equals(selected);
                t.setText(String.valueOf(day.getDayOfMonth()));
                t.setTextColor(isSelected ? Color.WHITE : !inRange ? Color.rgb(0xDD, 0xDD, 0xDD)
                        : day.getMonthOfYear() != selected.getMonthOfYear() ? Color.rgb(0xAA, 0xAA, 0xAA)
                        : day.equals(today) ? ACCENT : Color.DKGRAY);
                t.setBackground(isSelected ? oval(ACCENT, dp(34)) : null);
                GradientDrawable dot = points.containsKey(day.toString("yyyy-MM-dd")) ? oval(isSelected ? Color.WHITE : ACCENT, dp(4)) : null;
                t.setCompoundDrawablesWithIntrinsicBounds(null, null, null, dot);
                t.setOnClickListener(inRange ? v -> select(day) : null);
            }
            rows[r].setVisibility(STATE == 100 && !first.plusDays(r * 7).isAfter(selected.dayOfMonth().withMaximumValue())
                    || hasSelected ? View.VISIBLE : View.GONE);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));
        return row;
    }

    private TextView cell(String text, OnClickListener click) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(15);
        t.setTextColor(Color.DKGRAY);
        t.setLayoutParams(new LayoutParams(0, dp(40), 1));
        t.setOnClickListener(click);
        return t;
    }

    private GradientDrawable oval(int color, int size) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        d.setSize(size, size);
        return d;
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
