/*
 * Serves ads to the screens from a list filled through addAd, rotating them by time or on request,
 * and counts how often each ad is shown. getAd starts one AdFetcher on its first call, handing it
 * the user agent and the ad string kept in record 1 of a RecordStore. Until ads arrive it returns
 * a loading placeholder; after 30 seconds or an error it returns a fixed free placeholder.
 * Impression counts live in a Vector and are written as text to record 2 after each impression
 * while no click has happened. onAdClick sends the counts with the click URL and clears them once
 * the request is made.
 */
package LorviTro;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import unnamed.AdFetcher;
import unnamed.Impression;

public class LorviTro_2 {

    private MIDlet midlet;
    private int appId;
    private int zoneId;
    /**
     * Rotation period in seconds; 0 turns off time-based rotation in getAd, leaving only nextAd.
     */
    private long refreshSeconds;

    private Vector ads = new Vector();
    private int currentIndex = 0;

    /**
     * Only ever set to true, in startFetch, so each instance starts at most one fetch.
     */
    private boolean fetching;
    private long lastFetchTime;
    private Ad currentAd;

    /**
     * onAdClick tells these placeholders apart by id: id -1 opens a fixed page without a click
     * count, and id 0 cannot be clicked.
     */
    private Ad freeAd = new Ad(-1, "", "Free software", 0);
    private Ad loadingAd = new Ad(0, "", "Please wait.. Loading..", 0);

    public String baseUrl = "";

    /**
     * Set by a click on a real ad; while true, saveImpressions writes nothing, so the counts sent
     * with the click are not stored again.
     */
    private boolean clicked = false;
    /**
     * Stays null if opening fails; every later store call sits in a try block, so store errors are
     * swallowed.
     */
    private RecordStore recordStore;
    private Vector impressions = new Vector();
    private String error = "";
    /**
     * Stays 0 until the first ad is shown; getAd uses it to tell the first ad from a rotation.
     */
    private long adShownTime;
    private String userAgent;

    public LorviTro_2(MIDlet midlet, int appId, int zoneId, int refreshSeconds) {
        this.midlet = midlet;
        this.appId = appId;
        this.zoneId = zoneId;
        this.refreshSeconds = refreshSeconds;
        try {
            // Example: appId 12 and zoneId 3 give "MAD_12_3", so each app and zone keeps its own
            // counts and saved ad.
            String rsName = "MAD_" + appId + "_" + zoneId;
            recordStore = RecordStore.openRecordStore(rsName, true);
        } catch (Exception ex) {
        }
        loadImpressions();
    }

    public Ad getAd() {
        if (!fetching) {
            startFetch();
        }

        if (ads.size() == 0) {
            // Example: with a fetch started at t=0, a call at t=20000 gets loadingAd, and one at
            // t=31000 sets the error and gets freeAd. setError keeps the first error, so after any
            // error loadingAd never returns.
            if (getError().equals("") && System.currentTimeMillis() - lastFetchTime < 30000) {
                // fetching for < 30 seconds
                currentAd = loadingAd;
            } else {
                // fetching for > 30 seconds or failed
                setError("No ads found");
                currentAd = freeAd;
            }
        } else {

            if (adShownTime == 0) {
                // first ad after start
                adShownTime = System.currentTimeMillis();
                currentAd = (Ad) ads.elementAt(currentIndex);
                // record first impression here, others during rotation or refresh
                recordImpression(currentAd.id);
            } else if (refreshSeconds != 0) {
                // refreshSeconds is a long, so the product cannot overflow an int. With 20, the ad
                // changes on the first call made more than 20000 ms after it was shown.
                if (adShownTime + refreshSeconds * 1000 < System.currentTimeMillis()) {
                    if (currentAd.getType() == 2) {
                        // dispose the previous type 2 ad
                        currentAd.dispose();
                    }
                    // Wraps around: with 3 ads, index 2 moves to 0.
                    currentIndex = (currentIndex + 1) % ads.size();
                    adShownTime = System.currentTimeMillis();
                    currentAd = (Ad) ads.elementAt(currentIndex);
                    recordImpression(currentAd.id);
                }
            }

            if (currentAd.getType() == 2) {
                currentAd.injector = this;
            }
        }

        return currentAd;
    }

    /**
     * Moves to the next ad at once, disposing a type 2 ad first, and counts an impression. It does
     * not reset adShownTime, so getAd may rotate again soon if the period has already run out.
     */
    public void nextAd() {
        if (ads.size() == 0) {
            return;
        }
        if (currentAd.getType() == 2) {
            // dispose the previous type 2 ad
            currentAd.dispose();
        }
        currentIndex = (currentIndex + 1) % ads.size();
        currentAd = (Ad) ads.elementAt(currentIndex);
        if (currentAd.getType() == 2) {
            currentAd.injector = this;
        }
        recordImpression(currentAd.id);
    }

    public boolean onAdClick(Ad ad) {
        if (ad.id == 0) {
            return false;
        }
        String url = null;
        String imps = null;
        // A negative id is the free placeholder: it opens a fixed page, sends no counts and leaves
        // clicked unchanged.
        if (ad.id < 0) {
            url = "http://wap.getjar.com";
        } else {
            clicked = true;
            // Example: ad 42 with counts 42-3 and 7-1 gives baseUrl +
            // "&version=1.2&clickID=42&imps=42-3,7-1".
            url = baseUrl + "&version=1.2&clickID=" + ad.id;
            imps = encodeImpressions();
            if (!imps.equals("")) {
                url = url + "&imps=" + imps;
            }
        }
        try {
            // platformRequest returns true when the MIDlet must exit before the request can be
            // handled, so the app then ends itself.
            if (midlet.platformRequest(url)) {
                midlet.notifyDestroyed();
            }
            // Runs whatever platformRequest returned, but not after an exception, and only when the
            // counts went with the request.
            if (imps != null) clearImpressions();
        } catch (Exception ex) {
            // A failed request clears the click flag, so counting resumes and the stored counts
            // are kept.
            clicked = false;
        }
        return clicked;
    }

    public String getError() {
        return error;
    }

    private void startFetch() {
        lastFetchTime = System.currentTimeMillis();
        fetching = true;
        AdFetcher fetcher = new AdFetcher(appId, zoneId, getUserAgent(), readSavedAd(), this, midlet);
        fetcher.start();
    }

    /**
     * Tries the JAD property, then the platform and device-model system properties, caching the
     * first non-null value. "Unknown" is not cached, so the lookups repeat on the next call.
     */
    public final String getUserAgent() {
        if (userAgent != null) {
            return userAgent;
        }
        userAgent = midlet.getAppProperty("DOWNLOADED_WITH_USER_AGENT");
        if (userAgent != null) {
            return userAgent;
        }
        userAgent = System.getProperty("microedition.platform");
        if (userAgent != null) {
            return userAgent;
        }
        userAgent = System.getProperty("device.model");
        if (userAgent != null) {
            return userAgent;
        }
        return "Unknown";
    }

    private String readSavedAd() {
        String adString = "";
        try {
            // Record 1 holds the last saved ad string; a missing record or store gives "".
            byte[] data = recordStore.getRecord(1);
            adString = new String(data, 0, data.length);
        } catch (Exception ex) {
        }
        return adString;
    }

    /**
     * Increments the count for an existing id or adds the id with count 1, then persists the whole
     * list.
     */
    private void recordImpression(int adId) {
        boolean added = true;
        for (int i = 0; i < impressions.size(); i++) {
            if (((Impression) impressions.elementAt(i)).adId == adId) {
                ((Impression) impressions.elementAt(i)).count++;
                added = false;
                break;
            }
        }
        if (added) {
            impressions.addElement(new Impression(adId, 1));
        }
        saveImpressions();
    }

    /**
     * Changes only the in-memory count, which is written at the next save; a count brought to 0
     * drops out of the encoding.
     */
    private void removeImpression(int adId) {
        for (int i = 0; i < impressions.size(); i++) {
            if (((Impression) impressions.elementAt(i)).adId == adId) {
                ((Impression) impressions.elementAt(i)).count--;
                break;
            }
        }
    }

    private void saveImpressions() {
        if (clicked) {
            return;
        }
        String toStore = encodeImpressions();
        try {
            // The encoding holds only digits, '-' and ',', so its char length equals its byte
            // length. setRecord fails while record 2 does not exist, and addRecord then creates
            // it.
            recordStore.setRecord(2, toStore.getBytes(), 0, toStore.length());
        } catch (Exception ex) {
            // store it for the first time
            try {
                recordStore.addRecord(toStore.getBytes(), 0, toStore.length());
            } catch (Exception ex2) {
            }
        }
    }

    public final String encodeImpressions() {
        String toReturn = "";
        // Example: counts {5: 2, 7: 0, 9: 1} encode as "5-2,9-1"; an empty or all-zero list gives
        // "".
        for (int i = 0; i < impressions.size(); i++) {
            Impression imp = (Impression) impressions.elementAt(i);
            // only positive impression counts are stored
            if (imp.count > 0) {
                toReturn = toReturn + (!toReturn.equals("") ? "," : "") + imp.adId + "-" + imp.count;
            }
        }
        return toReturn;
    }

    private void loadImpressions() {
        byte[] data;
        try {
            data = recordStore.getRecord(2);
            // The empty record written by clearImpressions ends up here and loads nothing.
            if (data.length == 0) {
                return;
            }
        } catch (Exception ex) {
            return;
        }
        String savedStr = new String(data, 0, data.length);
        // Reverses encodeImpressions: entries split on ',' and each on '-' into an id and a count.
        String[] tmp = AdFetcher.split(savedStr, ",", 0);
        for (int i = 0; i < tmp.length; i++) {
            String[] imp = AdFetcher.split(tmp[i], "-", 2);
            impressions.addElement(new Impression(AdFetcher.parseInt(imp[0]), AdFetcher.parseInt(imp[1])));
        }
    }

    public final void clearImpressions() {
        try {
            String toStore = "";
            // Writes an empty record instead of deleting it, so record 2 keeps its number for
            // later setRecord calls.
            recordStore.setRecord(2, toStore.getBytes(), 0, toStore.length());
        } catch (Exception ex) {
            // no records to remove
        }
        impressions.removeAllElements();
    }

    public final void addAd(Ad ad) {
        ads.addElement(ad);
    }

    public final void saveAd(String adString) {
        String oldAd = readSavedAd();
        try {
            byte[] data = adString.getBytes();
            // An empty result from readSavedAd means no record exists yet, so a new one is added;
            // otherwise record 1 is overwritten.
            if (oldAd.equals("")) {
                recordStore.addRecord(data, 0, data.length);
            } else {
                recordStore.setRecord(1, data, 0, data.length);
            }
        } catch (Exception ex) {
        }
    }

    public final void setError(String error) {
        if (this.error.equals("")) {
            this.error = error;
        }
    }

    /**
     * Takes back the current ad's impression and shows the free placeholder until getAd or nextAd
     * replaces it.
     */
    public final void dismissAd(Canvas view) {
        removeImpression(currentAd.id);
        currentAd = freeAd;
        view.repaint();
    }

}
