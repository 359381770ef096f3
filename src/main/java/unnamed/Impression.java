package unnamed;

/**
 * How many times the ad with one id was shown since the counts were last sent.
 */
public class Impression {

    public int adId;
    public int count;

    /**
     * The count is kept as given; zero or a negative value is not refused here.
     */
    public Impression(int adId, int count) {
        this.adId = adId;
        this.count = count;
    }

}
