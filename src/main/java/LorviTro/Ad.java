package LorviTro;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One advert banner: the text on one line, centred, over a filled background inside a frame.
 * Type 2 is a picture advert whose image is the picture's URL; the picture is loaded the first
 * time the ad is drawn, and the text shows until it has come.
 */
public class Ad {

    public int id;
    public LorviTro_2 injector;

    private String image;
    private String text;
    private int type;

    private int maxWidth;
    private int border;
    private int background = 0xFFFFFF;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    private Image picture;
    private boolean loading;

    public Ad(int id, String image, String text, int type) {
        this.id = id;
        this.image = image;
        this.text = text;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setBorder(int border) {
        this.border = border;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getHeight() {
        // Height is one font line plus the border on both sides: a 12-pixel font with border 2
        // gives 16.
        return font.getHeight() + 2 * border;
    }

    public void draw(final Canvas view, Graphics g, int x, int y, boolean fill) {
        int height = getHeight();
        if (fill) {
            g.setColor(background);
            g.fillRect(x, y, maxWidth, height);
        }
        g.setColor(0x000000);
        // Each pass draws a one-pixel frame one pixel further in. The -1 is needed because
        // drawRect covers width + 1 pixels.
        for (int i = 0; i < border; i++) {
            g.drawRect(x + i, y + i, maxWidth - 1 - 2 * i, height - 1 - 2 * i);
        }
        // The flag is set before the thread starts, so later draws start no second fetch. It stays
        // set after a failure too.
        if (type == 2 && !loading) {
            // loaded once; dispose() lets it load again
            loading = true;
            new Thread() {
                public void run() {
                    try {
                        InputStream in = Connector.openInputStream(image);
                        picture = Image.createImage(in);
                        in.close();
                        // This repaint lets the picture replace the text.
                        view.repaint();
                    } catch (Exception ex) {
                        // A picture that fails to load removes the ad through the injector, not
                        // just this banner.
                        injector.dismissAd(view);
                    }
                }
            }.start();
        }
        if (picture != null) {
            // The picture is centred in the whole box, while the text hangs from the inner top
            // edge.
            g.drawImage(picture, x + maxWidth / 2, y + height / 2, Graphics.VCENTER | Graphics.HCENTER);
        } else {
            g.setFont(font);
            g.drawString(text, x + maxWidth / 2, y + border, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void dispose() {
        picture = null;
        loading = false;
    }

}
