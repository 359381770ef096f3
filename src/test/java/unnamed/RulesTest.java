package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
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

    static String key(Calendar day) {
        return WeightStore.CalendarToString(day, "");
    }

    @Test
    public void aWeightForYesterdayEnteredAfterNoonKeepsItsDay() {
        TimeZone saved = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (11 - hour < 0 ? "" : "+") + (11 - hour))); // 11 o'clock
            WeightStore store = new WeightStore();
            TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (14 - hour < 0 ? "" : "+") + (14 - hour))); // 14 o'clock, same day
            store.Set_Weight(key(Calendar.getInstance()), 800);
            store.Set_Weight(key(WeightStore.CalendarAddDays(Calendar.getInstance(), -1)), 810);
            assertEquals(800, store.Get_Weight(0, 0));
            assertEquals(810, store.Get_Weight(1, 0));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

}
