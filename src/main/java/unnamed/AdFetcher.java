package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

import LorviTro.Ad;
import LorviTro.LorviTro_2;

/**
 * Fetches the ad string for one app and zone from the server named by the JAD attribute
 * "LorviTro-Server", and hands each advert to the injector. The ad string holds one advert a line,
 * "id|image|text|type". When the request fails, the ad string saved by an earlier fetch is used.
 */
public class AdFetcher extends Thread {

    private int appId;
    private int zoneId;
    private String userAgent;
    private String savedAd;
    private LorviTro_2 injector;
    private MIDlet midlet;

    public AdFetcher(int appId, int zoneId, String userAgent, String savedAd, LorviTro_2 injector, MIDlet midlet) {
        this.appId = appId;
        this.zoneId = zoneId;
        this.userAgent = userAgent;
        this.savedAd = savedAd;
        this.injector = injector;
        this.midlet = midlet;
    }

    public void run() {
        // The URL is kept on the injector even when the request below fails.
        injector.baseUrl = midlet.getAppProperty("LorviTro-Server") + "?appId=" + appId + "&zoneId=" + zoneId;
        String adString = savedAd;
        try {
            String answer = request(injector.baseUrl);
            // An empty reply is neither saved nor used, so it cannot wipe out the saved ad string.
            if (!answer.equals("")) {
                // record 1 of the store must hold the ad string before any impression is counted
                injector.saveAd(answer);
                adString = answer;
            }
        } catch (Exception ex) {
            // A failed request falls through, and the saved ad string is split instead.
            injector.setError("Ad request failed: " + ex);
        }
        String[] lines = split(adString, "\n", 0);
        for (int i = 0; i < lines.length; i++) {
            // Trim drops the "\r" of CRLF lines. The limit 4 lets the text field... no, the type
            // field keeps any further "|". Blank or short lines give fewer than 4 fields and are
            // skipped.
            String[] fields = split(lines[i].trim(), "|", 4);
            if (fields.length == 4) {
                // A non-numeric id or type becomes 0.
                injector.addAd(new Ad(parseInt(fields[0]), fields[1], fields[2], parseInt(fields[3])));
            }
        }
    }

    private String request(String url) throws IOException {
        HttpConnection connection = (HttpConnection) Connector.open(url);
        try {
            connection.setRequestProperty("User-Agent", userAgent);
            // Any status but 200 throws, so the caller keeps the saved ad string.
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            in.close();
            // Bytes are decoded with the platform's default encoding.
            return new String(out.toByteArray());
        } finally {
            // The connection is closed on the error status as well.
            connection.close();
        }
    }

    /**
     * Splits s at each separator. A limit of 0 means no cap; otherwise at most limit parts are
     * made and the last keeps the rest, so "a-b-c" with "-" and 2 gives "a" and "b-c".
     */
    public static String[] split(String s, String separator, int limit) {
        Vector parts = new Vector();
        int start = 0;
        int found;
        // With limit 4 at most 3 cuts are made. A trailing separator leaves an empty last part:
        // "a\n" gives "a" and "".
        while ((limit == 0 || parts.size() < limit - 1) && (found = s.indexOf(separator, start)) >= 0) {
            parts.addElement(s.substring(start, found));
            start = found + separator.length();
        }
        parts.addElement(s.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /**
     * Returns 0 for what is not a number.
     */
    public static int parseInt(String s) {
        try {
            // Surrounding spaces also make Integer.parseInt throw, so " 7" gives 0.
            return Integer.parseInt(s);
        } catch (Exception ex) {
            return 0;
        }
    }

}
