/*
 * Drives the weight tracker through its screens the way a user does. Each test sends a menu
 * command or a key through Midlet, waits for the screen it expects, and then checks the store, the
 * record store strings or the painted pixels. All the tests share one running MIDlet and one
 * WeightStore, so several of them first empty the data with Midlet.clear. Weights are in tenths of
 * a kilo: the stats text turns 807 into "80.7 kg".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One test a job of shared/JOBS.md, driven through the screens the way a user drives them.
 */
public class JobsTest {

    /**
     * Taken from the main screen once it has started, so the weights the tests write are the ones
     * the screens read.
     */
    static WeightStore store;

    @BeforeClass
    public static void start() throws Exception {
        Midlet.start();
        store = WW.main.weightstorecurr;
    }

    /** The date key of the day that lies this many days before today. */
    static String day(int daysAgo) {
        // Format 2 gives the key that Set_Weight takes, the same digit string that Number's date
        // fields make as d1 * 10000 + d2 * 100 + d3.
        return store.Get_IndexName(daysAgo, 0, 2);
    }

    @Test
    public void startShowsTheSplashPrompt() throws Exception {
        assertSame(WW.main, Midlet.first);
        Midlet.clear();
        // Once the data is cleared, painting brings up the splash prompt because no weight is
        // stored.
        assertNotNull(WW.main.hatter);
        Midlet.paint(WW.main);
        assertTrue(WW.main.mb_DrawSplash);
    }

    @Test
    public void weightIsStoredUnderTheChosenDay() throws Exception {
        Midlet.clear();
        // With 800 stored for today, the input screen opens on that value, split into n1 and n2:
        // 80 * 10 + 0 = 800.
        store.Set_Weight(day(0), 800);
        Midlet.command(WW.main.s_Input);
        Number number = (Number) Midlet.shown(Number.class);
        assertEquals(800, number.n1 * 10 + number.n2);
        // LEFT takes one tenth off and RIGHT adds one: 800 goes to 799, then to 801 after two
        // RIGHT presses.
        Midlet.key(number, Canvas.LEFT);
        assertEquals(799, number.n1 * 10 + number.n2);
        Midlet.key(number, Canvas.RIGHT);
        Midlet.key(number, Canvas.RIGHT);
        assertEquals(801, number.n1 * 10 + number.n2);
        // UP moves the cursor to the date.
        Midlet.key(number, Canvas.UP);
        for (int i = 0; i < 3; i++) {
            Midlet.key(number, Canvas.RIGHT); // never past today
        }
        assertEquals(day(0), number.d1 * 10000 + number.d2 * 100 + number.d3 + "");
        // LEFT moves the date back one day, and DOWN returns to the weight. OK then stores 801
        // under yesterday, and today keeps 800.
        Midlet.key(number, Canvas.LEFT);
        assertEquals(day(1), number.d1 * 10000 + number.d2 * 100 + number.d3 + "");
        Midlet.key(number, Canvas.DOWN);
        Midlet.paint(number);
        number.commandAction(new Command("OK", Command.OK, 1), number);
        assertEquals(801, store.Get_Weight(1, 0));
        assertEquals(800, store.Get_Weight(0, 0));

        // The keys go to the Number object fetched before. Cancel leaves yesterday at 801 and goes
        // back to Main.
        Midlet.command(WW.main.s_Input);
        Midlet.key(number, Canvas.RIGHT);
        number.commandAction(new Command("Cancel", Command.CANCEL, 1), number);
        assertEquals(801, store.Get_Weight(1, 0));
        assertSame(WW.main, Midlet.shown(Main.class));
    }

    @Test
    public void targetIsSaved() throws Exception {
        Midlet.command(WW.main.s_Target);
        Number number = (Number) Midlet.shown(Number.class);
        // Two RIGHT presses should raise the shown target by two tenths.
        int target = number.n1 * 10 + number.n2 + 2;
        Midlet.key(number, Canvas.UP); // the target has no date
        Midlet.key(number, Canvas.RIGHT);
        Midlet.key(number, Canvas.RIGHT);
        // FIRE confirms, as OK does.
        Midlet.key(number, Canvas.FIRE);
        assertEquals(target, Main.target);
        // The target is saved as a decimal string in the "target" record.
        assertEquals("" + target, WW.rms.getRecordList("target"));
        Midlet.shown(Main.class);
        String text = "S\u00faly " + target; // more bytes than characters
        WW.rms.putString("text", text);
        // The expected text is encoded and decoded with the platform's default charset, so the
        // check holds whatever that charset is.
        assertEquals(new String(text.getBytes()), WW.rms.getRecordList("text"));
    }

    @Test
    public void chartSwitchesViewsAndScrolls() throws Exception {
        Midlet.clear();
        store.Set_Weight(day(3), 820);
        store.Set_Weight(day(0), 800);
        Main.target = 750;
        Main main = WW.main;
        // Painting into an off-screen image lets the test read pixels back.
        Image screen = Image.createImage(Main.CanvWidth, Main.CanvHeight);
        main.paint(screen.getGraphics());
        assertFalse(main.mb_DrawSplash);
        assertNotNull(main.openAd);
        main.mb_PaintAll = false; // as after a cursor move: only the label column is painted again
        main.paint(screen.getGraphics());
        int[] bar = new int[1];
        // Reads one pixel at x = 2, just under the ad band and the status bar, from the second,
        // partial paint.
        screen.getRGB(bar, 0, 1, 2, WW.AD_HEIGHT + main.li_StatusBarHeight + 4, 1, 1);
        assertTrue((bar[0] & 0xFFFFFF) != 0xFFFFFF); // today's bar stays
        // Three RIGHT presses leave mi_DisplayMode at 2, and three LEFT presses leave it at 0, so
        // the mode stops at both ends.
        for (int i = 0; i < 3; i++) {
            Midlet.key(main, Canvas.RIGHT);
            Midlet.paint(main);
        }
        assertEquals(2, main.mi_DisplayMode);
        for (int i = 0; i < 3; i++) {
            Midlet.key(main, Canvas.LEFT);
            Midlet.paint(main);
        }
        assertEquals(0, main.mi_DisplayMode);
        // DOWN pressed li_DispLines times should move the first shown line to 2.
        for (int i = 0; i < main.li_DispLines; i++) {
            Midlet.key(main, Canvas.DOWN);
            Midlet.paint(main);
        }
        assertEquals(2, main.mi_DispStartPos);
    }

    @Test
    public void statsShowTheWeightsEntered() throws Exception {
        Midlet.clear();
        store.Set_Weight(day(2), 810);
        store.Set_Weight(day(0), 807);
        Main.target = 750;
        // From 810 two days ago to 807 today the loss is 0.3 kg. 3 tenths over 2 days is 10.5
        // tenths a week, shown as 1.050 kg. 807 - 750 leaves 5.7 kilos, and at 0.15 kg a day that
        // takes 38 days. The maximum of 810 prints as "81".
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
        // The text area starts under the title bar, a 5 pixel gap and the ad band.
        int textAreaTop = help.m_TitleBarHeight + 5 + WW.AD_HEIGHT;
        // RIGHT jumps to topic 1 and scrolls the text so that the topic starts at the top of the
        // text area. LEFT brings topic 0 back there.
        Midlet.key(help, Canvas.RIGHT);
        assertEquals(1, help.m_TopicCurr);
        assertEquals(textAreaTop, help.m_TextTop + help.m_TopicPos[1] - help.m_TopicPos[0]);
        Midlet.key(help, Canvas.LEFT);
        assertEquals(0, help.m_TopicCurr);
        assertEquals(textAreaTop, help.m_TextTop);
        Midlet.key(help, Canvas.DOWN);
        Midlet.key(help, Canvas.DOWN);
        // More UP presses than the DOWN presses before them leave the text at its top, which does
        // not scroll past it.
        for (int i = 0; i < 5; i++) {
            Midlet.key(help, Canvas.UP);
        }
        assertEquals(textAreaTop, help.m_TextTop);
        help.commandAction(new Command("Back", Command.BACK, 1), help);
        Midlet.shown(Main.class);
        Help1 gaps = new Help1();
        gaps.SetTitle("Gaps");
        // Lines starting with "#" open topics, so two topics are counted.
        gaps.SetText(new String[] {"#One", null, "#Two"}); // null entries are skipped
        Midlet.paint(gaps);
        assertEquals(2, gaps.m_TopicCount);
    }

    @Test
    public void aboutShowsAndGoesBack() throws Exception {
        Midlet.command(WW.main.s_About);
        About about = (About) Midlet.shown(About.class);
        assertNotNull(about.MobilOkosLogo);
        assertNotNull(about.MobilOkosTitle);
        Image image = Midlet.paint(about);
        // The band is one bold medium line plus 2 pixels at the bottom of the screen. A black
        // pixel in its upper half means the footer was drawn inside the screen.
        int band = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM).getHeight() + 2;
        int[] rows = new int[Main.CanvWidth * band];
        image.getRGB(rows, 0, Main.CanvWidth, 0, Main.CanvHeight - band, Main.CanvWidth, band);
        boolean ink = false;
        for (int i = 0; i < rows.length / 2; i++) {
            ink |= (rows[i] & 0xFFFFFF) == 0;
        }
        assertTrue("the footer line ends above the screen's bottom edge", ink);
        about.commandAction(new Command("Back", Command.BACK, 1), about);
        assertSame(WW.main, Midlet.shown(Main.class));
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        store.Set_Weight(day(0), 800);
        WW.rms.putString("target", "750");
        Main.target = 750;
        WW.instance.destroyApp(false);
        Midlet.command(WW.main.s_ClearRMS);
        Confirm confirm = (Confirm) Midlet.shown(Confirm.class);
        // No leaves the weight and the target as they were.
        confirm.commandAction(new Command("No", Command.CANCEL, 1), confirm);
        Midlet.shown(Main.class);
        assertEquals(800, store.Get_Weight(0, 0));
        assertEquals(750, Main.target);

        Midlet.clear();
        // Yes empties both records and resets WeightMax and Main.target, so the splash comes back.
        assertEquals("", WW.rms.getRecordList("ww"));
        assertEquals("", WW.rms.getRecordList("target"));
        assertEquals(0, store.WeightMax);
        assertEquals(0, Main.target);
        Midlet.paint(WW.main);
        assertTrue(WW.main.mb_DrawSplash);
    }

    @Test
    public void exitKeepsTheWeightsForTheNextStart() throws Exception {
        Midlet.clear();
        store.Set_Weight(day(3), 1012);
        store.Set_Weight(day(0), 805);
        WW.rms.putString("target", "750");
        // Closing writes the "ww" record as date key plus four-digit weight for each entry, newest
        // first, so 805 becomes "0805".
        WW.instance.destroyApp(true);
        assertEquals(day(0) + "0805" + day(3) + "1012", WW.rms.getRecordList("ww"));

        Main.target = 0;
        // A new Main reloads the target and the weights. Days 1 and 2 have no entry, so day 1
        // gives the older 1012 as a negative value.
        Main next = new Main();
        Midlet.paint(next);
        assertFalse(next.mb_DrawSplash);
        assertEquals(750, Main.target);
        assertEquals(805, next.weightstorecurr.Get_Weight(0, 0));
        assertEquals(-1012, next.weightstorecurr.Get_Weight(1, 0));
        assertEquals(1012, next.weightstorecurr.Get_Weight(3, 0));
    }

}
