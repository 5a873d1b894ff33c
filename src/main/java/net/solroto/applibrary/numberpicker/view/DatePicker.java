/*
 * Builds a three-column year/month/day picker from a start and end date and keeps the columns
 * chained, so each column only offers dates inside that range. initDate takes or parses the
 * bounds, fills the three label lists and attaches a listener to each ScrollerNumberPicker.
 * Choosing a year rebuilds the month and day lists, and choosing a month rebuilds the day list;
 * the stored indexes are pulled down whenever a new list is shorter. Year and day selections post
 * a REFRESH_VIEW message so the outside listener is called through the handler, and getSelectDate
 * reads the three lists at the current indexes.
 */
package net.solroto.applibrary.numberpicker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.solroto.applibrary.R;

/**
 * 类描述：日期选择器（年、月、日三级联动）
 */
public class DatePicker extends LinearLayout {

    /**
     * Message code posted after a year or day selection settles; it is the only value the handler
     * acts on.
     */
    private static final int REFRESH_VIEW = 0x001;
    private ScrollerNumberPicker yearPicker; // 年
    private ScrollerNumberPicker monthPicker; // 月
    public ScrollerNumberPicker dayPicker;// 日

    /**
     * Labels shown in each column; the indexes below point into these lists, which are replaced
     * wholesale when a column above them changes.
     */
    protected ArrayList<String> yearDatas;
    protected ArrayList<String> monthDatas;
    protected ArrayList<String> dayDatas;

    /**
     * Positions of the current selection; they are kept across list rebuilds and only lowered when
     * a rebuilt list is too short to hold them.
     */
    private int yearIndex = 0;
    private int monthIndex = 0;
    private int dayIndex = 0;

    /**
     * Range used when no Date bounds have been given, in the yyyy-MM-dd form that stringToDate
     * expects.
     */
    private String startDateStr = "2015-01-01";
    private String endDateStr = "2016-09-01";

    /**
     * Parsed bounds; a non-null startDate makes initDate use these directly and skip parsing the
     * strings.
     */
    private Date startDate;
    private Date endDate;

    private int startYear;
    private int startMonth;
    private int startDay;

    private int endYear;
    private int endMonth;
    private int endDay;

    /**
     * When true, init hides the day column, otherwise it is shown; only the three-argument
     * constructor sets it, and it does so before init runs.
     */
    private boolean hasDay = false;

    private OnSelectingListener onSelectingListener;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_VIEW:
                    if (onSelectingListener != null)
                        onSelectingListener.selected(true);
                    break;

                default:
                    break;
            }
        }
    };

    private Context context;

    public DatePicker(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DatePicker(Context context, boolean hasDay) {
        super(context);
        this.context = context;
        this.hasDay = hasDay;
        init();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void init() {
        // Reuses the city_picker layout; its province, city and couny columns serve as year, month
        // and day.
        LayoutInflater.from(getContext()).inflate(R.layout.city_picker, this);

        yearPicker = (ScrollerNumberPicker) findViewById(R.id.province);
        monthPicker = (ScrollerNumberPicker) findViewById(R.id.city);
        dayPicker = (ScrollerNumberPicker) findViewById(R.id.couny);

        if (hasDay) {
            dayPicker.setVisibility(GONE);
        } else {
            dayPicker.setVisibility(VISIBLE);
        }

        initDate();
    }

    /**
     * Both strings must be yyyy-MM-dd; one that fails to parse is logged and becomes a null bound.
     */
    public void setDate(String startDateStr, String endDateStr) {
        this.endDateStr = endDateStr;
        this.startDateStr = startDateStr;
        // clear the parsed dates so initDate() parses the new strings
        this.startDate = null;
        initDate();
    }

    /**
     * Because startDate is then non-null, initDate uses these bounds and ignores the stored
     * strings.
     */
    public void setDate(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        initDate();
    }

    /**
     * Builds the lists for the first year and first month in range and puts every column on its
     * first entry. For 2015-03-15 to 2016-09-01 this gives years 2015..2016, months 3..12 and days
     * 15..31, since March 2015 is not also the end month.
     */
    private void initDate() {
        yearDatas = new ArrayList<>();
        monthDatas = new ArrayList<>();
        dayDatas = new ArrayList<>();

        if (startDate == null) {
            startDate = stringToDate(startDateStr);
            endDate = stringToDate(endDateStr);
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);

        startYear = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to match the 1..12 labels.
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(endDate);
        endYear = cal.get(Calendar.YEAR);
        endMonth = cal.get(Calendar.MONTH) + 1;
        endDay = cal.get(Calendar.DAY_OF_MONTH);

        int i;

        for (i = startYear; i <= endYear; i++) {
            yearDatas.add(i + "");
        }

        // Only when the whole range lies in one year does endMonth cap the first year's months.
        if (startYear == endYear) {
            for (i = startMonth; i <= endMonth; i++) {
                monthDatas.add(i + "");
            }
        } else {
            for (i = startMonth; i <= 12; i++) {
                monthDatas.add(i + "");
            }
        }

        if (startYear == endYear && startMonth == endMonth) {
            for (i = startDay; i <= endDay; i++) {
                dayDatas.add(i + "");
            }
        } else {
            // Length of the start month, so March gives days from startDay up to 31.
            int maxday = days(startYear, startMonth);

            for (i = startDay; i <= maxday; i++) {
                dayDatas.add(i + "");
            }
        }

        yearPicker.setData(yearDatas);
        yearPicker.setDefault(0);
        monthPicker.setData(monthDatas);
        monthPicker.setDefault(0);
        dayPicker.setData(dayDatas);
        dayPicker.setDefault(0);

        // Rebuilds months for the chosen year: the start year begins at startMonth, the end year
        // stops at endMonth, and any year between gets 1..12. The day list is then rebuilt from
        // the kept monthIndex in the same way.
        yearPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {
                yearIndex = id;

                monthDatas = new ArrayList<>();

                if (yearDatas.get(yearIndex).equals(startYear + "")) {
                    if (yearDatas.get(yearIndex).equals(endYear + "")) {
                        for (int i = startMonth; i <= endMonth; i++) {
                            monthDatas.add(i + "");
                        }
                    } else {
                        for (int i = startMonth; i <= 12; i++) {
                            monthDatas.add(i + "");
                        }
                    }
                } else {
                    if (yearDatas.get(yearIndex).equals(endYear + "")) {
                        for (int i = 1; i <= endMonth; i++) {
                            monthDatas.add(i + "");
                        }
                    } else {
                        for (int i = 1; i <= 12; i++) {
                            monthDatas.add(i + "");
                        }
                    }
                }

                // Keeps the previous month position where it still fits; with monthIndex 10 and a
                // new list of 9 months it drops to 8, the last entry.
                while (monthIndex >= monthDatas.size()) {
                    monthIndex--;
                }

                monthPicker.setData(monthDatas);
                monthPicker.setDefault(monthIndex);

                dayDatas = new ArrayList<>();

                // Days begin at startDay only in the start year's start month and end at endDay
                // only in the end year's end month; any other month runs from 1 to the length
                // given by days().
                if (yearDatas.get(yearIndex).equals(startYear + "") && monthDatas.get(monthIndex).equals(startMonth + "")) {
                    if (yearDatas.get(yearIndex).equals(endYear + "") && monthDatas.get(monthIndex).equals(endMonth + "")) {
                        for (int i = startDay; i <= endDay; i++) {
                            dayDatas.add(i + "");
                        }
                    } else {
                        int maxday = days(Integer.parseInt(yearDatas.get(yearIndex)), Integer.parseInt(monthDatas.get(monthIndex)));
                        for (int i = startDay; i <= maxday; i++) {
                            dayDatas.add(i + "");
                        }

                    }
                } else {
                    if (yearDatas.get(yearIndex).equals(endYear + "") && monthDatas.get(monthIndex).equals(endMonth + "")) {
                        days(endYear, endMonth);
                        for (int j = 1; j <= endDay; j++) {
                            dayDatas.add(j + "");
                        }
                    } else {

                        int maxday = days(Integer.parseInt(yearDatas.get(yearIndex)), Integer.parseInt(monthDatas.get(monthIndex)));

                        for (int j = 1; j <= maxday; j++) {
                            dayDatas.add(j + "");
                        }

                    }
                }

                // Same clamping for days, e.g. dayIndex 30 falls to 28 when February 2016 offers
                // 29 entries.
                while (dayIndex >= dayDatas.size()) {
                    dayIndex--;
                }

                dayPicker.setData(dayDatas);
                dayPicker.setDefault(dayIndex);

                // Notifies the outside listener only after both lower columns have been refilled,
                // so getSelectDate reads consistent lists.
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Uses the same day rules as the year listener, with the current yearIndex and the chosen
        // month; unlike the year and day listeners it posts no REFRESH_VIEW message.
        monthPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {
                monthIndex = id;

                dayDatas = new ArrayList<>();

                if (yearDatas.get(yearIndex).equals(startYear + "") && monthDatas.get(monthIndex).equals(startMonth + "")) {
                    if (yearDatas.get(yearIndex).equals(endYear + "") && monthDatas.get(monthIndex).equals(endMonth + "")) {
                        for (int i = startDay; i <= endDay; i++) {
                            dayDatas.add(i + "");
                        }
                    } else {
                        int maxday = days(Integer.parseInt(yearDatas.get(yearIndex)), Integer.parseInt(monthDatas.get(monthIndex)));
                        for (int i = startDay; i <= maxday; i++) {
                            dayDatas.add(i + "");
                        }

                    }
                } else {
                    if (yearDatas.get(yearIndex).equals(endYear + "") && monthDatas.get(monthIndex).equals(endMonth + "")) {
                        days(endYear, endMonth);
                        for (int j = 1; j <= endDay; j++) {
                            dayDatas.add(j + "");
                        }
                    } else {

                        int maxday = days(Integer.parseInt(yearDatas.get(yearIndex)), Integer.parseInt(monthDatas.get(monthIndex)));

                        for (int j = 1; j <= maxday; j++) {
                            dayDatas.add(j + "");
                        }

                    }
                }

                while (dayIndex >= dayDatas.size()) {
                    dayIndex--;
                }


                dayPicker.setData(dayDatas);
                dayPicker.setDefault(dayIndex);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Only records the position and notifies; the year and month lists are left as they are.
        dayPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void endSelect(int id, String text) {
                dayIndex = id;
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    /**
     * Uses the Gregorian leap rule (divisible by 4 but not by 100, or divisible by 400): 2016
     * gives 29, 1900 gives 28 and 2000 gives 29. A month outside 1..12 returns 0, which leaves the
     * callers' day loops empty.
     */
    public int days(int year, int month) {
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                if (year % 4 == 0 && year % 100 != 0 || (year % 400 == 0))
                    days = 29;
                else
                    days = 28;
                break;
        }
        return days;
    }

    /**
     * Parses with pattern yyyy-MM-dd in the default locale; on ParseException it logs and returns
     * null instead of throwing.
     */
    public Date stringToDate(String strTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            Log.e("date error", e.toString());
        }
        return date;
    }


    /**
     * Joins the labels at the three indexes into a string such as 2016-2-5, which still parses
     * because SimpleDateFormat accepts unpadded numbers when parsing.
     */
    public Date getSelectDate() {
        String time = yearDatas.get(yearIndex) + "-" + monthDatas.get(monthIndex) + "-" + dayDatas.get(dayIndex);
        return stringToDate(time);
    }

    /**
     * Formats the same date back with zero padding, so 2016-2-5 becomes 2016-02-05.
     */
    public String getSelectDateStr() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String s = formatter.format(getSelectDate());
        return s;
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    /**
     * Callback that receives true after a year or day selection settles.
     */
    public interface OnSelectingListener {
        public void selected(boolean selected);
    }
}
