package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One test a job of shared/JOBS.md, driven through the screens the way a user drives them.
 */
public class JobsTest {

    static WeightStore store;

    @BeforeClass
    public static void start() throws Exception {
        Midlet.start();
        store = WW.main.weightstorecurr;
    }

    /** The date key of the day that lies this many days before today. */
    static String day(int daysAgo) {
        return store.Get_IndexName(daysAgo, 0, 2);
    }

    @Test
    public void startShowsTheSplashPrompt() throws Exception {
        assertSame(WW.main, Midlet.first);
        Midlet.clear();
        assertNotNull(WW.main.hatter);
        Midlet.paint(WW.main);
        assertTrue(WW.main.mb_DrawSplash);
    }

}
