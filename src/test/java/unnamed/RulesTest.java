/*
 * Checks the rules that the chart, the stats and the saved data depend on, each on a fresh
 * WeightStore. The rules are: day slots and borrowed days, which entry wins a week or a month, day
 * keys across a change of time or time zone, and how tenths are printed as decimals.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules that the chart, the stats and the saved data rest on.
 */
public class RulesTest {

    @BeforeClass
    public static void start() throws Exception {
        Midlet.start();
    }

    /**
     * Format with an empty separator gives the same key that Set_Weight takes.
     */
    static String key(Calendar day) {
        return WeightStore.CalendarToString(day, "");
    }

    @Test
    public void borrowedDaysComeBackNegativeAndOutOfRangeDatesAreIgnored() {
        WeightStore store = new WeightStore();
        store.Set_Weight(store.Get_IndexName(2, 0, 2), 820);
        store.Set_Weight(store.Get_IndexName(0, 0, 2), 800);
        // Entries for tomorrow and for a year ago are dropped, so they move neither the day range
        // nor WeightMin and WeightMax.
        store.Set_Weight(key(WeightStore.CalendarAddDays(Calendar.getInstance(), 1)), 500);
        store.Set_Weight(key(WeightStore.CalendarAddDays(Calendar.getInstance(), -365)), 900);
        assertEquals(800, store.Get_Weight(0, 0));
        // Day 1 has no entry and gives the older 820 as -820.
        assertEquals(-820, store.Get_Weight(1, 0));
        assertEquals(2, store.m_MaxDayIndex);
        assertEquals(800, store.WeightMin);
        assertEquals(820, store.WeightMax);
    }

    @Test
    public void theNewestDayOfAWeekOrAMonthWins() {
        WeightStore store = new WeightStore();
        // DAY_OF_WEEK runs from Sunday = 1, so Monday gives (2 + 5) % 7 = 0 and Sunday gives 6.
        // sinceMonday + 1 days back is last Sunday.
        int sinceMonday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        store.Set_Weight(store.Get_IndexName(sinceMonday + 1, 0, 2), 700); // last week's Sunday
        store.Set_Weight(store.Get_IndexName(sinceMonday + 2, 0, 2), 710); // and its Saturday
        assertEquals(700, store.Get_Weight(1, 1));
        Calendar lastMonth = WeightStore.CalendarAddMonths(Calendar.getInstance(), -1);
        store.Set_Weight(key(WeightStore.CalendarAddDays(lastMonth, 1)), 690);
        store.Set_Weight(key(lastMonth), 720);
        // The day after lastMonth is newer, so 690 wins over 720.
        assertEquals(690, store.Get_Weight(1, 2));
    }

    @Test
    public void aWeightForYesterdayEnteredAfterNoonKeepsItsDay() {
        TimeZone saved = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
        try {
            // Shifts the default zone so the local hour is 11. With a GMT hour of 20 this is
            // "GMT-9", and with 5 it is "GMT+6".
            TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (11 - hour < 0 ? "" : "+") + (11 - hour))); // 11 o'clock
            WeightStore store = new WeightStore();
            // The store was built at 11 and the weights are written at 14 on the same day, and
            // yesterday must still map to index 1.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (14 - hour < 0 ? "" : "+") + (14 - hour))); // 14 o'clock, same day
            store.Set_Weight(key(Calendar.getInstance()), 800);
            store.Set_Weight(key(WeightStore.CalendarAddDays(Calendar.getInstance(), -1)), 810);
            assertEquals(800, store.Get_Weight(0, 0));
            assertEquals(810, store.Get_Weight(1, 0));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void everyDayKeepsItsOwnSlotAcrossADaylightSavingChange() {
        TimeZone saved = TimeZone.getDefault();
        // Picks a zone that is now in summer time, so the 364 days before today cross a clock
        // change.
        String zone = TimeZone.getTimeZone("Europe/Budapest").inDaylightTime(new Date()) ? "Europe/Budapest" : "Australia/Sydney";
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(zone)); // today is in summer time, spring lies behind
            WeightStore store = new WeightStore();
            Calendar day = Calendar.getInstance();
            // Stores 500 + i for the day i days back, so each index should give back its own key
            // and weight.
            for (int i = 0; i < 364; i++, day.add(Calendar.DATE, -1)) {
                store.Set_Weight(key(day), 500 + i);
            }
            day = Calendar.getInstance();
            int sinceMonday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            for (int i = 0; i < 364; i++, day.add(Calendar.DATE, -1)) {
                assertEquals(key(day), store.Get_IndexName(i, 0, 2));
                assertEquals(500 + i, store.Get_Weight(i, 0));
            }
            for (int week = 1; week < 51; week++) {
                // Week w reads its Sunday, which lies sinceMonday + 1 + 7 * (w - 1) days back, and
                // neighbouring weeks have different names.
                assertEquals(500 + sinceMonday + 1 + 7 * (week - 1), store.Get_Weight(week, 1));
                assertFalse(store.Get_IndexName(week, 1, 1).equals(store.Get_IndexName(week + 1, 1, 1)));
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void decimalsDropAZeroFractionOrAllOfItForWholeOnly() {
        // 850 with one decimal drops the zero fraction and prints "85". 1012 with whole only
        // prints "101", cutting 101.2 off rather than rounding it.
        assertEquals("85", Main.ConvDecToString(850, 1, false));
        assertEquals("-1.5", Main.ConvDecToString(-15, 1, false));
        assertEquals("101", Main.ConvDecToString(1012, 1, true));
    }

}
