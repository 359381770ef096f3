package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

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

    @Test
    public void statsShowTheWeightsEntered() throws Exception {
        Midlet.clear();
        store.Set_Weight(day(2), 810);
        store.Set_Weight(day(0), 807);
        Main.target = 750;
        Midlet.command(WW.main.s_Stat);
        Help1 stats = (Help1) Midlet.shown(Help1.class);
        assertEquals("Stats", stats.m_TitleText);
        assertEquals("Start " + store.Get_IndexName(2, 0, 3) + ", 2 days ago", stats.m_MsgText[1]);
        assertEquals("So far 0.3 kg, 1.050 kg weight loss per week.", stats.m_MsgText[4]);
        assertEquals("To reach the target you need to lose 5.7 kilos, which will take 38 days based on the average.", stats.m_MsgText[7]);
        assertEquals("Minimal weight 80.7 kg, " + store.Get_IndexName(0, 0, 3) + ". Maximal weight 81 kg, " + store.Get_IndexName(2, 0, 3) + ".", stats.m_MsgText[10]);
        Midlet.paint(stats);
        stats.commandAction(new Command("Back", Command.BACK, 1), stats);
        Midlet.shown(Main.class);
    }

    @Test
    public void helpJumpsBetweenTopics() throws Exception {
        Midlet.command(WW.main.s_Help);
        Help1 help = (Help1) Midlet.shown(Help1.class);
        Midlet.paint(help);
        int textAreaTop = help.m_TitleBarHeight + 5 + WW.AD_HEIGHT;
        Midlet.key(help, Canvas.RIGHT);
        assertEquals(1, help.m_TopicCurr);
        assertEquals(textAreaTop, help.m_TextTop + help.m_TopicPos[1] - help.m_TopicPos[0]);
        Midlet.key(help, Canvas.LEFT);
        assertEquals(0, help.m_TopicCurr);
        assertEquals(textAreaTop, help.m_TextTop);
        Midlet.key(help, Canvas.DOWN);
        Midlet.key(help, Canvas.DOWN);
        for (int i = 0; i < 5; i++) {
            Midlet.key(help, Canvas.UP);
        }
        assertEquals(textAreaTop, help.m_TextTop);
        help.commandAction(new Command("Back", Command.BACK, 1), help);
        Midlet.shown(Main.class);
    }

}
