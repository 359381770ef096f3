package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Holds up to one year of weights in three views: per day, the latest per week and the latest per
 * month. Index 0 of each view is the period containing Day0, and higher indexes go back in time.
 */
public class WeightStore {
    // Weights needs to be stored for 1 year: 365 days, 52 weeks and 12 months
    private int w_day[], w_week[],  w_month[];
    /**
     * Timestamps in milliseconds of the day whose weight is held in w_week and w_month. They let a
     * newer day replace an older one within the same period.
     */
    private long t_week[], t_month[];
    // day, week and month index textual representation
    private String in_day[], in_month[];
    // max index for day, week
    public int m_MaxDayIndex = 0, m_MaxWeekIndex = 0;
    // 0 date for the indexes
    private Calendar Day0 = Calendar.getInstance();
    /**
     * Day index of the oldest stored entry. Set_Weight only ever raises it, so every day index
     * from 0 up to it can hold data.
     */
    private int Week0 = 0;
    // min max weights
    public int WeightMax = 0, WeightMin = 999999999;
    public int WeightStart = 0;
    /**
     * Milliseconds in 24 hours. Day arithmetic here adds or subtracts multiples of this value
     * rather than using calendar fields.
     */
    static long ll_OneDay = (long)1000 * 60 * 60 * 24;

    // indexed by Calendar.DAY_OF_WEEK, element 0 is unused
    private String[] WeekdayNames;
    private String[] MonthNames;

    public WeightStore() {
        // Weights
        w_day = new int[365];
        w_week = new int[52];
        t_week = new long[52];
        w_month = new int[12];
        t_month = new long[12];
        // indexes text representation
        in_day = new String[365];
        in_month = new String[12];
        // Element 0 is never read, because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7. That is
        // why Sunday maps to "weekday_7" at index 1.
        WeekdayNames = new String[] {
            "SEMMI", WW.cl.GP("weekday_7"), WW.cl.GP("weekday_1"), WW.cl.GP("weekday_2"), 
            WW.cl.GP("weekday_3"), WW.cl.GP("weekday_4"), WW.cl.GP("weekday_5"), WW.cl.GP("weekday_6")
        };
        MonthNames = new String[] {
            WW.cl.GP("month_1"), WW.cl.GP("month_2"), WW.cl.GP("month_3"), WW.cl.GP("month_4"), 
            WW.cl.GP("month_5"), WW.cl.GP("month_6"), WW.cl.GP("month_7"), WW.cl.GP("month_8"), 
            WW.cl.GP("month_9"), WW.cl.GP("month_10"), WW.cl.GP("month_11"), WW.cl.GP("month_12")
        };
        int i;
        // Reset weekly and monthly values
        for(i = 0; i < 52; i++) {
            t_week[i] = 0;
            if(i < 12)
                t_month[i] = 0;
        }
        // set date for index 0
        Day0 = CalendarFromString(CalendarToString(Day0, ""), false);
        // fill up indexes with respect to the current date
        // this will provide a symetric translation from date to index vica versa
        // this is the way to handle racionality of calendar/date
        Calendar lc_CalTmp = Calendar.getInstance();
        Date ld_D1 = Day0.getTime();
        // Noon, so that stepping back 24 hours across a daylight-saving change still lands on the
        // day before.
        long ll_Day0Mill = ld_D1.getTime() + ll_OneDay / 2;
        String ls_Name = "";
        // in_day[i] is "YYYY.MM.DD Name" for Day0 minus i days, for example "2000.01.05 Name" at i
        // = 0 and "2000.01.04 ..." at i = 1. Get_IndexName cuts fixed character positions out of
        // this layout.
        for(i = 0; i < 365; i++) {
            ld_D1.setTime(ll_Day0Mill);
            lc_CalTmp.setTime(ld_D1);
            ls_Name = CalendarToString(lc_CalTmp, ".");
            ls_Name += (" " + WeekdayNames[lc_CalTmp.get(Calendar.DAY_OF_WEEK)]);
            in_day[i] = ls_Name;
            // decrease mill with 1 day, because this ll_Day0Mill represents 
            // the function date that represents index 0 and 0 results 
            // the static date
            ll_Day0Mill -= ll_OneDay;
        }
    }

    // Get Weight
    // Index tell the calendar element (day, or week for example)
    // 0 is the first day, and week 0
    // DAY index is bound to the current day that the application runs:
    // It will tell the distance in days between this day and the first 
    // element already given a weight for. Therefore, if no weights 
    // provided since 10 days and this day minus 10 days -->
    // --> the first avaliable index will be 10 as non empty weight
    // empty weigth values has a 0, occuring at mid elements
    // the first element or last is never empty
    public int Get_Weight(int Index, int Mode) {
        int li_Weight = 0, i = 0;
        if(Index >= 0) {
            // daily weight
            if((Mode == 0) & (Index < 365)) {
                // first we have to check if the currently asked weight exist
                li_Weight = w_day[Index];
                i = Index;
                // if empty then look before
                while((li_Weight == 0) & (i <= m_MaxDayIndex)) {
                    li_Weight = w_day[i];
                    i++;
                }
                if(i != Index) {
                    // set the wrong weigth to negative
                    li_Weight *= -1;
                }
            }
            // weekly weigth
            if((Mode == 1) & (Index < 52)) {
                // first we have to check if the currently asked weight exist
                li_Weight = w_week[Index];
                i = Index;
                // if empty then look before
                while((li_Weight == 0) & (i <= m_MaxWeekIndex)) {
                    li_Weight = w_week[i];
                    i++;
                }
                if(i != Index) {
                    // set the wrong weigth to negative
                    li_Weight *= -1;
                }
            }
            // monthly weight
            if((Mode == 2) & (Index < 12)) {
                // first we have to check if the currently asked weight exist
                li_Weight = w_month[Index];
                i = Index;
                // if empty then look before
                while((li_Weight == 0) & (i < 12)) {
                    li_Weight = w_month[i];
                    i++;
                }
                if(i != Index) {
                    // set the wrong weigth to negative
                    li_Weight *= -1;
                }
            }
        }
        return li_Weight;
    }

    // Get the name of an index based on the display mode and type
    // mode: 0 day, 1 week, 2 month
    // type: 0 shortname 1 longname
    // Index tell the calendar element (day, or week for example)
    // 0 is the first day, and week 0
    // DAY index is bound to the current day that the application runs:
    // It will tell the distance in days between this day and the first 
    // element already given a weight for. Therefore, if no weights 
    // provided since 10 days and this day minus 10 days -->
    // --> the first avaliable index will be 10 as non empty weight
    public String Get_IndexName(int CalIndex, int DispMode, int Type) {
        String ls_Name = "";
        Calendar lc_CalTmp = Calendar.getInstance();
        if(CalIndex >= 0) {
            if((DispMode == 0) & (CalIndex < 365)) {
                // daily
                if(Type == 0) {
                    // shortname
                    // get the first letters of the weekday name
                    ls_Name = in_day[CalIndex].substring(11,14);
                }
                else if(Type == 1) {
                    // longname
                    ls_Name = in_day[CalIndex].substring(5,15);
                }
                else if(Type == 2) {
                    // longname YYYYMMDD
                    ls_Name = in_day[CalIndex].substring(0,4) + in_day[CalIndex].substring(5,7) + in_day[CalIndex].substring(8,10);
                }
                else if(Type == 3) {
                    // longname MM.DD and weekday name
                    ls_Name = in_day[CalIndex].substring(5,in_day[CalIndex].length());
                    if(WW.LanguageID == 1) {
                        ls_Name = ls_Name.toLowerCase();
                    }
                }
            }
            if((DispMode == 1) & (CalIndex < 52)) {
                // weekly
                if(Type == 0) {
                    // shortname - no need really, but return with the month instead
                    lc_CalTmp = CalendarFirstDayOfWeekIndex(CalIndex);
                    ls_Name = MonthNames[lc_CalTmp.get(Calendar.MONTH)];
                }
                else {
                    // longname - number of week
                    // get week nr from index
                    lc_CalTmp = CalendarFirstWeekOfYear(CalIndex);
                    // The week number is the count of whole weeks between that week's Monday and
                    // the Monday-aligned January 1st of its year, plus one.
                    ls_Name = ((CalendarWeekDiff(CalendarFirstDayOfWeekIndex(CalIndex), lc_CalTmp))+1) + ". " + WW.cl.GP("het");
                }
            }
            if((DispMode == 2) & (CalIndex < 12)) {
                // monthly
                if(Type == 0) {
                    // shortname
                    lc_CalTmp = CalendarAddMonths(Day0, -CalIndex);
                    ls_Name = MonthNames[lc_CalTmp.get(Calendar.MONTH)];
                }
                else {
                    // longname - need to get the month at first
                    lc_CalTmp = CalendarAddMonths(Day0, -CalIndex);
                    ls_Name = lc_CalTmp.get(Calendar.YEAR) + " " + MonthNames[lc_CalTmp.get(Calendar.MONTH)];
                }
            }
        }
        return ls_Name;
    }

    /**
     * Weekly and monthly timestamps are cleared along with the weights. Without that, an older day
     * could no longer overwrite a stale timestamp.
     */
    public void Reset() {
        m_MaxDayIndex = 0;
        m_MaxWeekIndex = 0;
        WeightMax = 0;
        WeightMin = 999999999;
        WeightStart = 0;
        int i = 0;
        // Reset weekly and monthly values
        for(i = 0; i < 52; i++) {
            t_week[i] = 0;
            w_week[i] = 0;
            if(i < 12) {
                t_month[i] = 0;
                w_month[i] = 0;
            }
        }
        for(i = 0; i < 365; i++) {
            w_day[i] = 0;
        }
    }
    
    /**
     * Only days 0 through m_MaxDayIndex are scanned, and zero slots are skipped. The start value
     * 999999 means any larger weight is never chosen, and "???" is returned when no positive day
     * exists.
     */
    public String Get_MinMsg() {
        int MinIndex = -1, MinWeight = 999999, i;
        for(i = 0; i <= m_MaxDayIndex; i++) {
            if((w_day[i] < MinWeight) & (w_day[i] > 0)) {
                MinWeight = w_day[i];
                MinIndex = i;
            }
        }
        if(MinIndex > -1) {
            return (WW.cl.GP("minimalis_suly") + " " + Main.ConvDecToString(w_day[MinIndex], 1, false) 
            + " kg, " + Get_IndexName(MinIndex, 0, 3) + ".");
        }
        else {
            // error
            return "???";
        }
    }

    public String Get_StartMsg() {
        if(m_MaxDayIndex <= 0) {
            return WW.cl.GP("ma_kezdted...");
        }
        else {
            return (WW.cl.GP("kezdes") + " " + Get_IndexName(m_MaxDayIndex, 0, 3) + ", " + m_MaxDayIndex + " " + WW.cl.GP("napja"));
        }
    }

    /**
     * Returns the average daily change times 100, where positive means a loss. For example, 820 at
     * the oldest day and 800 today over 10 days gives 100 * 20 / 10 = 200. The integer division
     * truncates towards zero.
     */
    private int Get_WeightLossAve() {
        int WeightNow;
        int WeightLoss;
        int WeightLossAve;
        // Current weight, may be negative due to the definition of Get_Weight
        WeightNow = Get_Weight(0,0);
        // make it to be positive at first
        if(WeightNow < 0) WeightNow *= -1;
        // get average daily loss... don't care about negative loss...
        if(m_MaxDayIndex > 0) {
            // The oldest day index always holds a value, so this read is never a negated borrow.
            // Today's weight may be borrowed, which is why it is made positive above.
            WeightLoss = Get_Weight(m_MaxDayIndex,0) - WeightNow;
            // convert to 2 decimal point, to the difference of the values by m_MaxDayIndex
            WeightLossAve = 100 * WeightLoss / m_MaxDayIndex;
            return WeightLossAve;
        }
        else {
            return 0;
        }
    }

    public String Get_WeightLossMsg() {
        int WeightNow;
        int WeightLossAve;
        // Current weight, may be negative due to the definition of Get_Weight
        WeightNow = Get_Weight(0,0);
        // make it to be positive at first
        if(WeightNow < 0) WeightNow *= -1;
        // get weekly loss from day loss... don't care about negative loss...
        WeightLossAve = Get_WeightLossAve() * 7;
        if(m_MaxDayIndex > 0) {
            if(WeightLossAve < 0) {
                return (WW.cl.GP("eddig") + " " + Main.ConvDecToString(Get_Weight(m_MaxDayIndex, 0) - WeightNow, 1, false) 
                + " kg (" + WW.cl.GP("ami_hizast_jelent") + "), " + Main.ConvDecToString(WeightLossAve,3,false) 
                + " kg " + WW.cl.GP("hetente") + ".");
            }
            else if(WeightLossAve == 0) {
                return WW.cl.GP("eddig_meg_nem...");
            }
            else if(WeightLossAve > 0) {
                return (WW.cl.GP("eddig") + " " + Main.ConvDecToString(Get_Weight(m_MaxDayIndex, 0) - WeightNow, 1, false) 
                    + " kg, " + Main.ConvDecToString(WeightLossAve,3,false) 
                    + " kg " + WW.cl.GP("fogyas") + " " + WW.cl.GP("hetente") + ".");
            }
            else {
                return "";
            }
        }
        else
        {
            return WW.cl.GP("meg_nincs_eleg...");
        }
    }

    public String Get_TargetMsg() {
        String DaystogoEstMsg = "";
        int WeightNow = 0;
        int WeightToGo = 0;
        int DaystogoEst = 0;
        int WeightLoss = 0;
        if(m_MaxDayIndex > 0){
            // Get current weight, make it positive if not yet
            WeightNow = Get_Weight(0, 0);
            if(WeightNow < 0) WeightNow *= -1;
            WeightToGo = (WeightNow - Main.target);
            // either negative, then user has already reached target weight
            // or positive, and then get approximation (simple rule) for reaching target weight
            if(WeightToGo < 0) {
                DaystogoEstMsg = WW.cl.GP("a_kituzott_cel_alatt...") + " " + Main.ConvDecToString(WeightToGo * -1, 1, false) 
                + " " + WW.cl.GP("kiloval") + " :)!";
            }
            else {
                DaystogoEstMsg = WW.cl.GP("a_c\u00e9lig") + " " + Main.ConvDecToString(WeightToGo, 1, false) 
                + " " + WW.cl.GP("kilot_kell_fogynod");
                // Calc weight loss since the first entry
                WeightLoss = Get_Weight(m_MaxDayIndex, 0) - WeightNow;
                if(WeightLoss > 0) {
                    // weight diff only makes sense with plus values
                    DaystogoEst = WeightToGo * m_MaxDayIndex / WeightLoss;
                    DaystogoEstMsg += (", " + WW.cl.GP("amihez_meg") + " " + DaystogoEst + " " + WW.cl.GP("nap_kell..."));
                }
                else if(WeightLoss == 0) {
                    // weight diff only makes sense with plus values AND not zero
                    DaystogoEstMsg += (", " + WW.cl.GP("amit_fogyas_nelkul..."));
                }
                else if(WeightLoss < 0) {
                    DaystogoEstMsg += (", " + WW.cl.GP("amit_hiz\u00e1ssal..."));
                }
            }
        }
        else
        {
            // not enough days passed yet
            DaystogoEstMsg = WW.cl.GP("meg_nincs_eleg...");
        }
        return DaystogoEstMsg;
    }

    public String Get_MaxMsg() {
        int MaxIndex = -1, MaxWeight = 0, i;
        for(i = 0; i <= m_MaxDayIndex; i++) {
            if((w_day[i] > MaxWeight) & (w_day[i] > 0)) {
                MaxWeight = w_day[i];
                MaxIndex = i;
            }
        }
        if(MaxIndex > -1) {
            return (WW.cl.GP("maximalis_suly") + " " + Main.ConvDecToString(w_day[MaxIndex], 1, false) + " kg, " + Get_IndexName(MaxIndex, 0, 3) + ".");
        }
        else {
            // error
            return "???";
        }
    }

    /**
     * Writes one 12-character record per day that has its own value. Borrowed (negative) and empty
     * days are skipped. Load reads this exact layout back.
     */
    public void Save() {
        String s = "";
        String TmpString = "";
        for(int i = 0; i <= m_MaxDayIndex; i++) {
            if(Get_Weight(i,0) > 0) {
                // store the data only if valid value is in
                s += Get_IndexName(i, 0, 2);
                // add weight to the string with leading zeros, 4 digits
                TmpString = ("0000" + Get_Weight(i, 0));
                // Left-pads to 4 digits, for example 812 becomes "0812". A weight above 9999 keeps
                // only its last 4 digits.
                s += TmpString.substring(TmpString.length() - 4, TmpString.length());
            }
        }
        // Write to RMS
        WW.rms.putString("ww", s);
    }

    // each record is 12 characters: YYYYMMDD date and 4 digit weight
    public void Load(String RmsWeightData) {
        int i;
        // Integer division drops any trailing part shorter than 12 characters. A non-numeric
        // weight field makes parseInt throw NumberFormatException.
        int n = RmsWeightData.length() / 12;
        String ls_CurrDay = "";
        String ls_Weight = "";
        for(i = 0; i < n; i++) {
            ls_CurrDay = RmsWeightData.substring(i * 12, (i * 12) + 8);
            ls_Weight = RmsWeightData.substring((i * 12) + 8, (i * 12) + 8 + 4);
            int TmpInt = Integer.parseInt(ls_Weight);
            Set_Weight(ls_CurrDay, TmpInt);
        }
    }

    /**
     * DateString must be YYYYMMDD. Dates in the future (negative index) or more than 364 days
     * before Day0 are ignored completely, including min/max and the week and month views.
     */
    public void Set_Weight(String DateString, int Weight) {
        int li_CalendarIndex = 0;
        int li_MonthIndex = 0;
        int li_WeekIndex = 0;
        long ll_CurrDayTime = 0;
        
        // convert YYYYMMDD string to date
        Calendar lc_CurrDay = CalendarFromString(DateString, false);
        // get date index
        li_CalendarIndex = CalendarDayDiff(Day0, lc_CurrDay);
        // check if index is valid in our range
        if((li_CalendarIndex > -1) & (li_CalendarIndex < 365)) {
            // set value for daily weights
            w_day[li_CalendarIndex] = Weight;
            // Convert to appropriate time for later comparisons
            Date ld_dateTmp = lc_CurrDay.getTime();
            ll_CurrDayTime = ld_dateTmp.getTime();
            // is current day index the newest?
            if(li_CalendarIndex >= m_MaxDayIndex) {
                m_MaxDayIndex = li_CalendarIndex;
                // also set WeightStart
                WeightStart = Weight;
            }
            // check if we found a new max/min
            if(WeightMax < Weight) {
                WeightMax = Weight;
            }
            if(WeightMin > Weight) {
                WeightMin = Weight;
            }

            // check if currently handled weight belongs to a newer week
            li_WeekIndex = CalendarWeekDiff(Day0, lc_CurrDay);
            // Only an upper bound is checked. A non-negative day index is assumed to give a
            // non-negative week index.
            if(li_WeekIndex < 52) {
                // store the latest week index
                if(li_WeekIndex > m_MaxWeekIndex) {
                    m_MaxWeekIndex = li_WeekIndex;
                }
                // check and set the latest weight of the given week
                if(t_week[li_WeekIndex] <= ll_CurrDayTime) {
                    // timestamp is newer than the previous
                    t_week[li_WeekIndex] = ll_CurrDayTime;
                    // so is the weight
                    w_week[li_WeekIndex] = Weight;
                }
            }

            // repeat for monthly data
            li_MonthIndex = CalendarMonthDiff(Day0, lc_CurrDay);
            if(li_MonthIndex < 12) {
                if(t_month[li_MonthIndex] <= ll_CurrDayTime) {
                    t_month[li_MonthIndex] = ll_CurrDayTime;
                    w_month[li_MonthIndex] = Weight;
                }
            }
        }
    }

    // returns in days
    public static int CalendarDayDiff(Calendar Date1, Calendar Date2) {
        Date ld_D1 = Date1.getTime();
        Date ld_D2 = Date2.getTime();

        long ll_DayDiffMill = (ld_D1.getTime() - ld_D2.getTime());

        // Rounded, since a day across a daylight-saving change lasts 23 or 25 hours.
        return (int)Math.floor((double)ll_DayDiffMill / ll_OneDay + 0.5);
    }

    // returns in weeks
    private static int CalendarWeekDiff(Calendar Date1, Calendar Date2) {
        int li_Tmp = 0;

        // decrease time by current day of week
        li_Tmp = Date1.get(Calendar.DAY_OF_WEEK);
        // Renumbers Sunday from 1 to 8, so that after subtracting 2 Monday becomes 0 and Sunday
        // becomes 6 days back.
        if(li_Tmp == Calendar.SUNDAY) {
            li_Tmp = Calendar.SATURDAY + 1;
        }
        li_Tmp -= 2; // due to starting calendar definition "Calendar.SUNDAY" which equals to 1
        Date ld_Date1 = Date1.getTime();
        long ll_Time1 = (ld_Date1.getTime() - (li_Tmp * ll_OneDay));

        // decrease time by current day of week
        li_Tmp = Date2.get(Calendar.DAY_OF_WEEK);
        if(li_Tmp == Calendar.SUNDAY) {
            li_Tmp = Calendar.SATURDAY + 1;
        }
        li_Tmp -= 2; // due to starting calendar definition "Calendar.SUNDAY" which equals to 1
        Date ld_Date2 = Date2.getTime();
        long ll_Time2 = (ld_Date2.getTime() - (li_Tmp * ll_OneDay));

        long ll_DayDiffMill = (ll_Time1 - ll_Time2);

        return (int)Math.floor((double)ll_DayDiffMill / (ll_OneDay * 7) + 0.5);
    }

    /**
     * Returns January 1st of the year containing the Monday of week WeekIndex before Day0's week.
     */
    private Calendar CalendarFirstWeekOfYear(int WeekIndex) {
        Calendar lc_DateTmp1 = Calendar.getInstance();
        Calendar lc_DateTmp2;
        int li_Tmp = 0;

        // decrease time by current day of week
        li_Tmp = Day0.get(Calendar.DAY_OF_WEEK);
        if(li_Tmp == Calendar.SUNDAY) {
            li_Tmp = Calendar.SATURDAY + 1;
        }
        li_Tmp -= 2; // due to starting calendar definition "Calendar.SUNDAY" which equals to 1
        Date ld_Date1 = Day0.getTime();
        // from noon, as in the constructor
        long ll_Time1 = (ld_Date1.getTime() + ll_OneDay / 2 - (li_Tmp * ll_OneDay));

        // get correct day of week
        ll_Time1 -= (WeekIndex * 7) * ll_OneDay;

        ld_Date1.setTime(ll_Time1);
        lc_DateTmp1.setTime(ld_Date1);

        // take January 1st of the year of that week
        lc_DateTmp2 = CalendarFromString(lc_DateTmp1.get(Calendar.YEAR) + "0101", false);

        return lc_DateTmp2;
    }

    /**
     * Returns the Monday of Day0's week, moved back by WeekIndex weeks.
     */
    private Calendar CalendarFirstDayOfWeekIndex(int WeekIndex) {
        Calendar lc_DateTmp1 = Calendar.getInstance();
        int li_Tmp = 0;

        // decrease time by current day of week
        li_Tmp = Day0.get(Calendar.DAY_OF_WEEK);
        if(li_Tmp == Calendar.SUNDAY) {
            li_Tmp = Calendar.SATURDAY + 1;
        }
        li_Tmp -= 2; // due to starting calendar definition "Calendar.SUNDAY" which equals to 1
        Date ld_Date1 = Day0.getTime();
        // from noon, as in the constructor
        long ll_Time1 = (ld_Date1.getTime() + ll_OneDay / 2 - (li_Tmp * ll_OneDay));

        // get correct day of week
        ll_Time1 -= (WeekIndex * 7) * ll_OneDay;

        ld_Date1.setTime(ll_Time1);
        lc_DateTmp1.setTime(ld_Date1);

        return lc_DateTmp1;
    }

    /**
     * Month difference counted in calendar months, ignoring the day. For example, Jan 31 against
     * Dec 1 of the previous year gives 1.
     */
    private static int CalendarMonthDiff(Calendar Date1, Calendar Date2) {
        int li_MonthDiff = Date1.get(Calendar.MONTH) - Date2.get(Calendar.MONTH);
        int li_YearDiff = Date1.get(Calendar.YEAR) - Date2.get(Calendar.YEAR);
        return (li_YearDiff * 12 + li_MonthDiff);
    }


    // DateString has to be format YYYYMMDD
    public static Calendar CalendarFromString(String DateString, boolean Separator) {
        int li_year = 0, li_month = 0, li_day = 0;
        DateString = (DateString + "  ");
        if(Separator) {
            li_year = Integer.parseInt(DateString.substring(0,4));
            li_month = Integer.parseInt(DateString.substring(4,6));
            li_day = Integer.parseInt(DateString.substring(6,8));
        }
        else {
            li_year = Integer.parseInt(DateString.substring(0,4));
            li_month = Integer.parseInt(DateString.substring(4,6));
            li_day = Integer.parseInt(DateString.substring(6,8));
        }
        Calendar CalToRet = Calendar.getInstance();
        CalToRet.set(Calendar.YEAR, li_year);
        CalToRet.set(Calendar.MONTH, li_month - 1);
        CalToRet.set(Calendar.DAY_OF_MONTH, li_day);

        CalToRet.set(Calendar.HOUR_OF_DAY, 0);
        CalToRet.set(Calendar.MINUTE, 0);
        CalToRet.set(Calendar.SECOND, 0);
        CalToRet.set(Calendar.MILLISECOND, 0);

        return CalToRet;
    }

    // returns format YYYYSEPMMSEPDD where SEP is the Separator char
    public static String CalendarToString(Calendar CalToConv, String SepChar) {
        String ls_CalConverted = "";
        int d1 = CalToConv.get(Calendar.YEAR);
        int d2 = CalToConv.get(Calendar.MONTH) + 1;
        int d3 = CalToConv.get(Calendar.DAY_OF_MONTH);

        ls_CalConverted = (d1 + SepChar);
        if(d2 < 10) {
            ls_CalConverted += "0";
        }
        ls_CalConverted += (d2 + SepChar);
        if(d3 < 10) {
            ls_CalConverted += "0";
        }

        ls_CalConverted += d3;

        return ls_CalConverted;
    }

    // Add DaysToAdd days (may be negative) to CalToAddTo
    public static Calendar CalendarAddDays(Calendar CalToAddTo, int DaysToAdd) {
        Calendar lc_DateTmp = Calendar.getInstance();

        Date ld_Date1 = CalToAddTo.getTime();
        long ll_Time1 = (ld_Date1.getTime() + (DaysToAdd) * ll_OneDay);

        ld_Date1.setTime(ll_Time1);
        lc_DateTmp.setTime(ld_Date1);

        return lc_DateTmp;
    }

    // Add MonthsToAdd months (may be negative) to CalToAddTo
    public static Calendar CalendarAddMonths(Calendar CalToAddTo, int MonthsToAdd) {
        Calendar lc_DateTmp = Calendar.getInstance();

        int li_year = CalToAddTo.get(Calendar.YEAR);
        int li_month = CalToAddTo.get(Calendar.MONTH);
        int li_YearsToAdd = MonthsToAdd / 12;
        int li_MonthsInYear = (MonthsToAdd) % 12;
        li_year += li_YearsToAdd;
        li_month += li_MonthsInYear;
        // this is necessary due to expected behaviour of Calendar::set
        if(li_month < 0) {
            li_year--;
            li_month += 12;
        }

        // The day is set to 1 before the month, so that a current day such as the 31st cannot roll
        // into the next month.
        lc_DateTmp.set(Calendar.DAY_OF_MONTH, 1);
        lc_DateTmp.set(Calendar.MONTH, li_month);
        lc_DateTmp.set(Calendar.YEAR, li_year);

        return lc_DateTmp;
    }

}
