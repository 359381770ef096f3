/*
 * Shows scrollable help text under the ad banner and a title bar, treating lines that start with
 * '#' as topic headers. The first paint records where each header falls and how many there are.
 * LEFT and RIGHT then jump between headers by shifting m_TextTop, and UP and DOWN scroll by 10 px.
 * Text is word-wrapped at spaces to the canvas width and clipped to the area below the bar.
 * Main.paintString markers show more text above or below, and previous or next topics beside
 * headers.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Help1 extends Canvas implements CommandListener {
    String m_TitleText;
    String[] m_MsgText;
    int m_TextTop;
    int m_TitleBarHeight;
    int m_TitleTextTop;
    /**
     * Room for 40 header positions, filled in order during the first draw.
     */
    int[] m_TopicPos = new int[40];
    /**
     * -1 means topics are not counted yet. The first TextDraw records the positions and sets the
     * count once, so later SetText calls keep the old positions.
     */
    int m_TopicCount = -1;
    /**
     * Index of the header that LEFT and RIGHT last jumped to; starts at the first.
     */
    int m_TopicCurr = 0;

    Font MyFont;
     String s_Ad="Open ad";

     Command openAd = null;


    public Help1() {

        this.addCommand(new Command("Back", Command.BACK, 1));
        
        openAd = new Command(s_Ad, Command.SCREEN,  2);
         this.addCommand(openAd);
         
        this.setCommandListener(this);

        MyFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

        // Example: a 20 px font gives a 24 px bar and a title top of (24 - 20) / 2 = 2. m_TextTop
        // uses the AD_HEIGHT left by the last screen that painted an ad.
        m_TitleBarHeight = MyFont.getHeight() * 6 / 5;
        m_TitleTextTop = (m_TitleBarHeight - MyFont.getHeight()) / 2;
        m_TextTop = (m_TitleBarHeight) + 5 + WW.AD_HEIGHT;

        try {
          jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetText(String[] TextToSet) {
        m_MsgText = TextToSet;
    }

    public void SetTitle(String TextToSet) {
        m_TitleText = TextToSet;
    }


    public void commandAction(Command c, Displayable d) {
        if (c.getCommandType() == Command.BACK) {
            WW.main.commandAction(new Command("HelpBack",
                Command.SCREEN, 2), null);
        }
        
        else if (c == openAd)
          {
          WW.lorviTro.onAdClick(WW.ad);
          }

    }

    /**
     * Held keys repeat the same jump or scroll.
     */
    protected void keyRepeated(int Key) {
        this.keyPressed(Key);
    }

    protected void keyPressed(int Key) {
        int GameKey = this.getGameAction(Key);

        if (GameKey == Canvas.LEFT) {
            if (m_TopicCurr > 0)
                m_TopicCurr--;
            // m_TopicPos holds y values from the first draw, which started at the top of the text
            // area, below the ad; this puts the chosen header back there. Before the first paint
            // RIGHT cannot move.
            m_TextTop = 2*(m_TitleBarHeight + 5 + WW.AD_HEIGHT) - m_TopicPos[m_TopicCurr];
        }

        if (GameKey == Canvas.RIGHT) {
            // Stays on the last header; while m_TopicCount is still -1 this test is false.
            if (m_TopicCurr < m_TopicCount - 1)
                m_TopicCurr++;
            // Example: with the text area top at 60 and a header recorded at 140, m_TextTop
            // becomes -20, so the header is drawn at -20 + 80 = 60.
            m_TextTop = 2*(
                        m_TitleBarHeight + 5 + WW.AD_HEIGHT) - m_TopicPos[m_TopicCurr];
        }


        if (GameKey == Canvas.UP) {
            // Scrolls back only while the text starts above the top of the text area, so it can
            // overshoot by up to 10 px. DOWN has no limit.
            if ((m_TitleBarHeight + 5 + WW.AD_HEIGHT) > m_TextTop)
              m_TextTop += 10;
        }
        if (GameKey == Canvas.DOWN) {
            m_TextTop -= 10;
        }
        this.repaint();
    }

    public void paint(Graphics g) {

        g.setColor(255, 255, 255);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());

      // Same ad refresh as the other screens: the banner may rotate on any repaint, and AD_HEIGHT
      // is updated before the clip and markers use it.
      WW.ad = WW.lorviTro.getAd();
      WW.ad.setMaxWidth(this.getWidth());
      WW.ad.setBorder(0);
      WW.ad.setBackground(0xFECC81);
      WW.AD_HEIGHT = WW.ad.getHeight();
      WW.ad.draw(this, g, 0, 0, true);

        Main.ScreenDraw(m_TitleBarHeight, g);

        Font MyFont;
        // The title font depends on canvas height, while the bar height was fixed from the large
        // font in the constructor.
        if (Main.CanvHeight <= 110) {
            MyFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                  Font.SIZE_MEDIUM);
        } else {
            MyFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                  Font.SIZE_LARGE);
        }

        g.setFont(MyFont);
        g.setColor(255, 255, 255);

        Main.drawStringOutline(g, m_TitleText,
                            this.getWidth() / 2,
                            m_TitleTextTop, WW.ColTitle,
                            WW.ColTitleShadow,
                            Graphics.TOP | Graphics.HCENTER);

        MyFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                              Font.SIZE_MEDIUM);
        g.setFont(MyFont);
        g.setColor(0);

        // The clip starts 5 px below the bar, so scrolled text never covers the ad or the title.
        g.setClip(0,  WW.AD_HEIGHT + m_TitleBarHeight + 5, Main.CanvWidth,
                  Main.CanvHeight - m_TitleBarHeight - 5 - WW.AD_HEIGHT);


        TextDraw(m_MsgText, 6, 2, m_TextTop, g);
    }

    /**
     * Draws each entry as a paragraph starting at Top, using the font already set on g, and on the
     * first call records header positions.
     */
    private void TextDraw(String[] TxtToDraw, int RowCount, int Left, int Top,
                          Graphics g) {
        int TopCountTmp = 0;
        int TopMax = 0;

        Font MyFont = g.getFont();
        int FontHeight = MyFont.getHeight();
        int y = Top;
        String TmpString = "";
        String TmpString2 = "";
        char SpaceChar = ' ';

        // Headers are counted up front only until the first draw finishes; after that the stored
        // count is used. TopMax lets the loop tell whether a header has a later topic.
        if (m_TopicCount < 0) {
            for (int i = 0; i < TxtToDraw.length; i++) {
                TmpString = TxtToDraw[i];
                if ((TmpString != null) && (TmpString != "")) {
                    char TmpChar = TxtToDraw[i].charAt(0);
                    if (TmpChar == '#') {
                        TopCountTmp++;
                    }
                }
            }
            TopMax = TopCountTmp;
        }

        else
            TopMax = m_TopicCount;
        TopCountTmp = 0;

        // The text top sits above the text area, so a marker at the top right shows there is text
        // above.
        if ((m_TitleBarHeight + 5 + WW.AD_HEIGHT) > m_TextTop) {
          Main.paintString(g, "*", this.getWidth() - 13,
                                                m_TitleBarHeight + 5 + WW.AD_HEIGHT,
                                                Main.ColRgbToInt(150, 150, 255), false,
                                                2);

        }


        for (int i = 0; i < TxtToDraw.length; i++) {
            if (TxtToDraw[i] != null) {

                boolean isTopicHeader = false;

                int SpacePrev = 0;

                // Entries that are the "" or " " literals, compared by reference, add only a third
                // of a line: 5 px for a 16 px font.
                if (!((TxtToDraw[i] == "") | (TxtToDraw[i] == " "))) {

                    TmpString = TxtToDraw[i];
                    char TmpChar = TxtToDraw[i].charAt(0);
                    int LineStart;
                    if ((TmpChar == '#')) {
                        // Starting at index 1 skips the '#'. The header's y is stored before
                        // wrapping, so a wrapped header is recorded by its first line.
                        LineStart = 1;
                        isTopicHeader = true;
                        if (m_TopicCount < 0)
                            m_TopicPos[TopCountTmp] = y;
                        TopCountTmp++;
                        g.setColor(0, 0, 255);
                        MyFont = Font.getFont(MyFont.getFace(), Font.STYLE_BOLD,
                                              MyFont.getSize());
                        g.setFont(MyFont);
                    } else {
                        LineStart = 0;
                        g.setColor(0, 0, 0);
                        MyFont = Font.getFont(MyFont.getFace(),
                                              Font.STYLE_PLAIN,
                                              MyFont.getSize());
                        g.setFont(MyFont);
                    }

                    for (int f = 0; f < TmpString.length(); f++) {
                        TmpChar = TmpString.charAt(f);
                        boolean isEndOfLine = (f == TmpString.length() - 1);
                        // Wrapping is checked only at spaces and at the last character, so a
                        // single word wider than the canvas is drawn unbroken.
                        if ((TmpChar == SpaceChar) | (isEndOfLine)) {

                            // Once the text since the line start reaches the canvas width, the
                            // part up to the previous space is drawn, and the next line starts
                            // after that space.
                            if (MyFont.stringWidth(TmpString.substring(LineStart,
                                    f)) >= Main.CanvWidth) {
                                g.drawString(TmpString.substring(LineStart,
                                        SpacePrev), Left, y,
                                             Graphics.TOP |
                                             Graphics.LEFT);
                                LineStart = SpacePrev + 1;
                                y = y + FontHeight;
                            }

                            if (isEndOfLine) {
                              int x = Left;
                              // x starts at Left and the text is drawn at Left + x, so plain lines
                              // land at 4 px. Headers after the first get a marker at the left and
                              // land at 11 px.
                              if ((isTopicHeader) & (TopCountTmp > 1)) {

                                  Main.paintString(g, "'", x, y + 2, Main.ColRgbToInt
                                                        (150, 150, 255), false, 2);
                                    x = 9;
                                }

                              if (isEndOfLine) {
                                  // f + 1 makes the substring include the last character.
                                  SpacePrev = f + 1;
                              }

                              g.drawString(TmpString.substring(LineStart,
                                    SpacePrev), Left + x, y,
                                             Graphics.TOP |
                                             Graphics.LEFT);
                              // A header with a later topic gets a marker 3 px after its text.
                              if ((isTopicHeader) & (TopCountTmp < TopMax)) {
                                  Main.paintString(g, "(",
                                                                           x +
                                                                           MyFont
                                                                           .
                                                                           stringWidth
                                                                           (TmpString.
                                                                            substring
                                                                            (LineStart,
                                                                             SpacePrev)) +
                                                                           3, y + 2,
                                                                           Main.
                                                                           ColRgbToInt
                                                                           (150,
                                                                            150,
                                                                            255),
                                                                           false,
                                                                           2);
                              }
                              // This test matches isEndOfLine, so each paragraph ends with a line
                              // and a quarter: 20 px for a 16 px font.
                              if (f == TxtToDraw[i].length() - 1)
                                  y = y + FontHeight / 4;
                                y = y + FontHeight;
                            }
                            // Remembers this space as the latest wrap point.
                            SpacePrev = f;
                        }

                    }
                } else {
                    y = y + FontHeight / 3;
                }
            }
        }

        // Text running past the canvas bottom gets a marker at the bottom right.
        if (y > this.getHeight()) {
           Main.paintString(g, ")", this.getWidth() - 13,
                                                 this.getHeight() - 8,
                                                 Main.ColRgbToInt(150, 150, 255), false,
                                                 2);
        }

        // Set once, after the first draw; this fixes m_TopicPos and the count for later paints.
        if (m_TopicCount < 0) {
            m_TopicCount = TopCountTmp;
        }

    }


    private void jbInit() throws Exception {

    }
}
