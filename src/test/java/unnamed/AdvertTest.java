/*
 * Checks the advert banner and its click end to end with the running MIDlet and the advert server
 * started by Midlet.start. A LorviTro_2 built with fixed arguments fetches the served adverts. The
 * tests read the current ad through getAd and the counts through encodeImpressions, which renders
 * them as "id-count" pairs joined by commas.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;

import org.junit.BeforeClass;
import org.junit.Test;

import LorviTro.Ad;
import LorviTro.LorviTro_2;

/**
 * The advert banner and its click, with the stand-in advert server serving stubs/ads/ads.txt.
 */
public class AdvertTest {

    @BeforeClass
    public static void start() throws Exception {
        Midlet.start();
    }

    @Test
    public void bannerRotatesTheServedAdvertsAndCountsThem() throws Exception {
        LorviTro_2 adverts = new LorviTro_2(WW.instance, 127514509, 1, 1);
        Ad ad = adverts.getAd();
        // Until the fetch thread has added adverts, getAd gives an ad with id 0, and a click on it
        // returns false.
        assertEquals(0, ad.id); // "Please wait.. Loading.."
        assertFalse(adverts.onAdClick(ad));
        // Polls up to 500 times every 10 ms, about five seconds, for the first served advert.
        for (int i = 0; i < 500 && ad.id == 0; i++) {
            Thread.sleep(10);
            ad = adverts.getAd();
        }
        assertEquals(101, ad.id);
        // Only the served advert 101 is counted, once, so the id 0 ad that was shown earlier adds
        // no count.
        assertEquals("101-1", adverts.encodeImpressions());
        int[] rotation = {102, 103, 101};
        for (int i = 0; i < rotation.length; i++) {
            // Sleeping 1.1 seconds before each getAd expects the banner to move on once a second,
            // through 102 and 103 and back to 101.
            Thread.sleep(1100);
            assertEquals(rotation[i], adverts.getAd().id);
        }
        assertEquals("101-2,102-1,103-1", adverts.encodeImpressions());
        // the counts survive a restart through the record store
        assertEquals("101-2,102-1,103-1", new LorviTro_2(WW.instance, 127514509, 1, 1).encodeImpressions());
    }

    @Test
    public void openingTheAdvertSendsAndClearsTheCounts() throws Exception {
        Midlet.command(WW.main.s_About);
        About about = (About) Midlet.shown(About.class);
        Midlet.paint(about);
        // Repainting the About screen draws the banner, and the loop waits up to about five
        // seconds for a served advert to appear.
        for (int i = 0; i < 500 && WW.ad.id == 0; i++) {
            Thread.sleep(10);
            Midlet.paint(about);
        }
        assertTrue(WW.ad.id > 0);
        assertFalse(WW.lorviTro.encodeImpressions().equals(""));
        // A click on a served advert returns true and leaves no counts behind.
        assertTrue(WW.lorviTro.onAdClick(WW.ad));
        assertEquals("", WW.lorviTro.encodeImpressions());
        about.commandAction(new Command("Back", Command.BACK, 1), about);
        Midlet.shown(Main.class);
    }

}
