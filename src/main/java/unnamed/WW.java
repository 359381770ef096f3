/*
 * Sets up and runs a MIDP application. The MIDlet constructor builds the language, main screen,
 * record store and advertising objects, and startApp applies a colour scheme and shows the main
 * screen. Three bitmap fonts are held as public static rows of pixel characters and grouped into
 * one font array. Colours are public statics derived from one title background colour through
 * Main's colour helpers, and they are recomputed whenever ColorsSet runs. Shutdown goes through
 * quitApp, which saves data via destroyApp before notifying the platform, and errors can be shown
 * to the user as a modal alert.
 */
package unnamed;

import LorviTro.Ad;
import LorviTro.LorviTro_2;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The platform creates one instance, and the constructor stores it in the static instance so
 * static helpers such as quitApp can reach the MIDlet. All other shared state is public and
 * static, so any class can read or change it.
 */
public class WW extends MIDlet {

    // small font, first half of the glyphs: widths row, then bitmap rows
    public static String s0 = "02   02   03   05   05   05   05   02   03   03   05   03   02   03   01   04   04   02   04   04   05   04   04   04   04   04   ";
    /**
     * Each bitmap row here is joined to the t row of the same index further down. A glyph's
     * columns therefore sit at the same offset as its entry in the joined s0 + t0 widths row,
     * where every entry takes five characters, matching the small font's cell width.
     */
    public static String s1 = "     #    # #   # #   #  ##  #  #   #     #  #      #   XXX ##                #  ##   #    ##  ###     # ####  ### ####  ##   ##  ";
    public static String s2 = "     #    # #  ##### ### ## #  # #  #    #    #   # # #X   X #                # #  # ##   #  #    #   ## #    #       # #  # #  # ";
    public static String s3 = "     #          # # # #    #   ##       #      #   ###    X      ###         #  #  #  #      #  ##   # # ###  ###    #   ##   ### ";
    public static String s4 = "     #         ##### ###  # ###  ##     #      #  # # #  X                  #   #  #  #     #     # #  #    # #  #  #   #  #    # ";
    public static String s5 = "                # #   # # # ###  #       #    #     #                       #   #  #  #    #   #  # ######  # #  #  #   #  # #  # ";
    public static String s6 = "     #              # # ##  ## ## #       #  #           X            #    #     ##   #   ####  ##     #  ##   ##   #    ##   ##  ";
    // small font, second half of the glyphs
    public static String t0 = "04   04   04   04   04   04   04   04   03   04   04   04   05   04   04   04   04   04   04   05   04   05   05   04   05   04   ";
    public static String t1 = " ##  ###   ##  ###  #### ####  ### #  # ###     # #  # #    #   ##  #  ##  ###   ##  ###   ### ######  # #   ## # ##  # #   ##### ";
    public static String t2 = "#  # #  # #  # #  # #    #    #    #  #  #      # # #  #    #   ##  # #  # #  # #  # #  # #      #  #  # #   ## # ##  #  # #    # ";
    public static String t3 = "#  # ###  #    #  # ###  ###  # ## ####  #      # ##   #    ## #### # #  # #  # #  # ###   ##    #  #  #  # # # # # ##    #    #  ";
    public static String t4 = "#### #  # #    #  # #    #    #  # #  #  #      # # #  #    # # ## ## #  # ###  ## # #  #    #   #  #  #  # #  # #  ##    #   #   ";
    public static String t5 = "#  # #  # #  # #  # #    #    #  # #  #  #   #  # #  # #    # # ## ## #  # #    # #  #  # #  #   #  #  #   #   # # #  #   #  #    ";
    public static String t6 = "#  # ###   ##  ###  #### #     ### #  # ###   ##  #  # #### # # ##  #  ##  #     # # #  #  ##    #   ##    #   # # #  #   #  #### ";
    // medium font, first half of the glyphs
    public static String q0 = "2     5     5     5     5     5     5     5     5     5     2     5     5     5     5     5     5     5     5     5     ";
    /**
     * Medium rows use six characters per glyph cell, as does q0, whose entries are one digit
     * followed by five spaces. The r rows continue them in the same layout.
     */
    public static String q1 = " #     ###   ###    ##  ####   ###  #####  ###   ###   ###   #     ###   ###    ##  ####   ###  #####  ###   ###   ###  ";
    public static String q2 = " #     ###   ###    ##  ####   ###  #####  ###   ###   ###  ##    #   # #   #   ##  #     #   # #   # #   # #   # #   # ";
    public static String q3 = " #     ###   ###    ##  ####   ###  #####  ###   ###   ###   #    #   # #   #  # #  #     #        #  #   # #   # #   # ";
    public static String q4 = " #     ###   ###    ##  ####   ###  #####  ###   ###   ###   #       #    ##   # #  ####  ####     #   ###  #   # #   # ";
    public static String q5 = " #     ###   ###    ##  ####   ###  #####  ###   ###   ###   #      #       # #  #  #   # #   #   #   #   #  #### #   # ";
    public static String q6 = " #     ###   ###    ##  ####   ###  #####  ###   ###   ###   #     #    #   # #####     # #   #   #   #   #     # #   # ";
    public static String q7 = " #     ###   ###    ##  ####   ###  #####  ###   ###   ###   #    #     #   #    #  #   # #   #   #   #   # #   # #   # ";
    public static String q8 = " #     ###   ###    ##  ####   ###  #####  ###   ###   ###   #    #####  ###     #   ###   ###    #    ###   ###   ###  ";
    // large font
    public static String z0 = "13            13            13            13            13            13            13            13            13            13            13             ";
    /**
     * Large-font rows are used on their own rather than joined with a second half. Each cell is
     * fourteen characters wide, matching each z0 entry, and the thirteen rows z1 to z13 match the
     * stated height of 13.
     */
    public static String z1 = "      #             #             X             X          XXXXXXX       XX     XX     XX     XX       X        X             XXXXXXXXX         X          ";
    public static String z2 = "     ##             ##            X            ##X         XXXXXXX      XXXX   XXXX   XXXX   XXXX     XX        XX             XXXXXXX         XXX         ";
    public static String z3 = "    ###             ###           X           X#XXX        XXXXXXX      XXXX   XXXX   XXXX   XXXX    XXX        XXX             XXXXX         XXXXX        ";
    public static String z4 = "   ########## OOOOOOO###          X          XXXXXXX       XXXXXXX       XX     XX     XX     XX    XXXX        XXXX             XXX         XXXXXXX       ";
    public static String z5 = "  ###x####### ####### ###         X         XXXXXXXXX      XXXXXXX                                 XXXXX        XXXXX             X         XXXXXXXXX      ";
    public static String z6 = " ####x####### ####### ####        X        XXXXXXXXXXX     XXXXXXX                                  XXXX        XXXX                                       ";
    public static String z7 = "###    x##### #####     ###       X       XXXXXXXXXXXXX XXXXXXXXXXXXX  X           X    XXXXXXX      XXX        XXX                                        ";
    public static String z8 = " ####x####### ####### ####        X          XXXXXXX     XXXXXXXXXXX    XX       XX   XXXXXXXXXXX     XX        XX                                         ";
    public static String z9 = "  ###x####### ####### ###         X          XXXXXXX      XXXXXXXXX     XXXXXXXXXXX   XX       XX      X        X                                          ";
    public static String z10 = "   ########## OOOOOO####          X          XXXXXXX       XXXXXXX        XXXXXXX    X           X                                                           ";
    public static String z11 = "    ###             ###           X          XXXXXXX        XXXXX                                                                                            ";
    public static String z12 = "     ##             ##            X          XXXXXXX         XXX                                                                                             ";
    public static String z13 = "      #             #             X          XXXXXXX          X                                                                                              ";
    // medium font, second half of the glyphs
    public static String r0 = "5     5     5     5     5     5     5     5     3     5     5     5     5     5     5     5     5     5     5     5     5     5     5     5     5     5     ";
    public static String r1 = "  #   ####   ###  ####  ##### #####  ###  #   # ###       # #   # #     #   # #   #  ###  ####   ###  ####   ###  ##### #   # #   # # # # #   # #   # ##### ";
    public static String r2 = "  #   #   # #   # #   # #     #     #   # #   #  #        # #  #  #     ## ## ##  # #   # #   # #   # #   # #   #   #   #   # #   # # # # #   # #   #     # ";
    public static String r3 = " # #  #   # #   # #   # #     #     #     #   #  #        # # #   #     ## ## ##  # #   # #   # #   # #   # #       #   #   # #   # # # #  # #  #   #    #  ";
    public static String r4 = " # #  ####  #     #   # ##### ####  # ### #####  #        # ##    #     # # # # # # #   # #   # #   # #   #  ##     #   #   #  # #  # # #   #    # #    #   ";
    public static String r5 = " ###  #   # #     #   # #     #     #   # #   #  #        # ##    #     # # # # # # #   # ####  #   # ####     #    #   #   #  # #  # # #   #     #     #   ";
    public static String r6 = "#   # #   # #   # #   # #     #     #   # #   #  #    #   # # #   #     #   # #  ## #   # #     #   # #   #     #   #   #   #  # #  # # #  # #    #    #    ";
    public static String r7 = "#   # #   # #   # #   # #     #     #  ## #   #  #    #   # #  #  #     #   # #  ## #   # #     # # # #   # #   #   #   #   #   #    # #  #   #   #   #     ";
    public static String r8 = "#   # ####   ###  ####  ##### #      ## # #   # ###    ###  #   # ##### #   # #   #  ###  #      ###  #   #  ###    #    ###    #    # #  #   #   #   ##### ";

    // each font: glyph height, glyph cell width, widths row, then the bitmap rows
    public static String[] FontSmall = {"6", "5",
            s0 + t0,
            s1 + t1,
            s2 + t2,
            s3 + t3,
            s4 + t4,
            s5 + t5,
            s6 + t6};
    /**
     * Index 0 holds the glyph height and index 1 the cell width as decimal text, index 2 the
     * widths row, and the rest one string per pixel row. The number of bitmap rows equals the
     * height (6 small, 8 here, 13 large), so each font array's length is the height plus three: 9,
     * 11 and 16.
     */
    public static String[] FontMedium = {"8", "6",
            q0 + r0,
            q1 + r1,
            q2 + r2,
            q3 + r3,
            q4 + r4,
            q5 + r5,
            q6 + r6,
            q7 + r7,
            q8 + r8};
    public static String[] FontLarge = {"13", "14", z0, z1, z2, z3, z4, z5, z6, z7, z8, z9,
            z10, z11, z12, z13};

    /**
     * Index 0 is small, 1 medium and 2 large. The entries are the same array objects as the named
     * fonts, so a change made through one is seen through the other.
     */
    public static String[][] font = {FontSmall, FontMedium, FontLarge};

    public static int LanguageID = 2;

    /**
     * These initial colours are computed during class initialization, so Main's colour helpers run
     * before any WW constructor. ColorsSet later overwrites the title-related ones.
     */
    public static int ColAltL = Main.ColRgbToInt(245, 252, 217);
    public static int ColAltD2 = Main.ColRgbToInt(200, 200, 255);
    public static int ColTitleBack = Main.ColRgbToInt(255, 0, 0);
    /**
     * At first the title colour is derived from the complement of the background, but ColorsSet,
     * which startApp always calls, replaces it with plain white.
     */
    public static int ColTitle = Main.ColMorph(Main.ColCompl(ColTitleBack), Main.ColRgbToInt(0, 0, 0), 500);
    public static int ColTitleShadow = Main.ColMorph(ColTitleBack, Main.ColRgbToInt(0, 0, 0), 600);
    public static int ColAltD = Main.ColMorph(ColTitleBack, Main.ColRgbToInt(255, 255, 255), 900);
    public static int ColAtmenet = Main.ColMorph(ColTitleBack, Main.ColRgbToInt(0, 0, 0), 400);
    public static int ColActionHelp = Main.ColRgbToInt(100, 100, 255);

    /**
     * Set by the constructor and cleared by quitApp, so it is null before construction and after
     * quitting.
     */
    public static WW instance;

    public static Display display;
    public static Language cl;
    public static Main main;
    public static RMS rms;
    public static LorviTro_2 lorviTro;
    /**
     * Both keep their defaults, null and 0, until the constructor fetches the ad from lorviTro and
     * reads its height.
     */
    public static Ad ad = null;
    public static int AD_HEIGHT = 0;

  /**
   * The order below matters. instance must be set before LorviTro_2 receives it, and ad must
   * exist before AD_HEIGHT is read. If getAd returned null, the getHeight call would throw and the
   * MIDlet would fail to start.
   */
  public WW() 
  {
	System.out.println("WW");
    instance = this;
    cl = new Language();
	main  = new Main();
    rms = new RMS();
	lorviTro = new LorviTro_2(instance, 127514509, 31062, 60);
	ad = lorviTro.getAd();
	AD_HEIGHT = ad.getHeight();	
    // Getting the Display last means display is still null while the objects above are built, so
    // their constructors must not call showAlert.
    display = Display.getDisplay(this);
  }
    
  /**
   * The platform may call startApp again after pauseApp. Each call reapplies the current title
   * background through ColorsSet, which recomputes the derived colours from it, and makes main
   * current again.
   */
  public void startApp() {
    ColorsSet(WW.ColTitleBack);
    display.setCurrent(main);
  }

	/**
	 * Only the title background comes from the argument. ColTitleShadow, ColAltD and ColAtmenet
	 * are mixes of it with black or white through ColMorph, using the same weights as the static
	 * initializers (600, 900, 400), so a new main colour restyles them together.
	 */
	public static void ColorsSet(int MainColor)
{
    WW.ColTitleBack = MainColor;
    WW.ColTitle = Main.ColRgbToInt(255, 255, 255);
    WW.ColTitleShadow = Main.ColMorph(WW.ColTitleBack, Main.ColRgbToInt(0, 0, 0), 600);
    WW.ColAltD = Main.ColMorph(WW.ColTitleBack, Main.ColRgbToInt(255, 255, 255), 900);
    WW.ColAtmenet = Main.ColMorph(WW.ColTitleBack, Main.ColRgbToInt(0, 0, 0), 400);
}

    public void pauseApp() {
    }

    /**
     * Saves main's weightstorecurr whether or not unconditional is set. It runs both when the
     * platform destroys the MIDlet and through quitApp.
     */
    public void destroyApp(boolean unconditional) 
	{
		main.weightstorecurr.Save();
    }
    
	/**
	 * MIDP does not call destroyApp after notifyDestroyed, so destroyApp is called by hand first
	 * to run the save. Because instance is cleared at the end, the method can run only once; a
	 * second call would dereference null.
	 */
	public static void quitApp()
	{
		instance.destroyApp(true);
		instance.notifyDestroyed();
		instance = null;
	}

	/**
	 * The alert text joins the command, the exception's class name and its message. For example,
	 * ex("Save", new java.io.IOException("x")) shows "Save: java.io.IOException x", and a null
	 * message appears as the word null.
	 */
	public static void ex(String command, Exception e)
    {
    	showAlert(command + ": " + e.getClass().getName() + " " + e.getMessage());
    }    
    
	/**
	 * A null title and image give a bare warning. With a FOREVER timeout the user must dismiss it,
	 * and MIDP then returns to the screen that was current before the alert.
	 */
	public static void showAlert(String text)
    {
		Alert alert = new Alert(null, text, null, AlertType.WARNING);
		alert.setTimeout(Alert.FOREVER);
    	display.setCurrent(alert);
    }
}
