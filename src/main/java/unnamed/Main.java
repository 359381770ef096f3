/*
 * Draws a weight-tracking chart on a canvas and handles its menu commands. The top band shows the
 * selected value and its differences to the target and to the start weight; below it come a scale
 * and one horizontal bar per row from WeightStore. LEFT and RIGHT switch between three display
 * modes, UP and DOWN move a row cursor. commandAction opens the number-entry, text, About and
 * Confirm screens, and applies the results when commands come back with fixed labels such as
 * "WeightBack". paint reads the "target" and "ww" records through WW.rms on the first paint and
 * after a clear, and shows a splash image with prompts until both a target and a maximum weight
 * exist.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Main extends Canvas implements CommandListener
	{

	/**
	 * Drawn centred on the splash screen. It stays null if loading fails in the constructor, which
	 * only prints the exception.
	 */
	Image hatter;
	/**
	 * One entry screen serves both the weight and the target commands. Its n1 and n2 carry the
	 * preset value in and the entered value out, and d1 to d3 give the key that Set_Weight stores.
	 */
	Number number = new Number();
	About about = new About();

	/**
	 * Filled from the "ww" record in paint, read for every bar and panel value, and emptied by
	 * Reset on "ConfirmOK".
	 */
	public WeightStore weightstorecurr = new WeightStore();

	/**
	 * Static so the static drawing helpers below can size their fills; set once in the
	 * constructor.
	 */
	public static int CanvHeight = 0;
	public static int CanvWidth = 0;

	public static int FontNormHeight = 0;

	/**
	 * Target weight in the same tenths the bars use (853 is shown as "85.3"). 0 means no target
	 * yet, which keeps paint on the splash screen.
	 */
	public static int target = 0;
	
	/**
	 * mi_DispStartPos is the index of the top visible row, mi_DispCurrPos the cursor row;
	 * keyPressed keeps the cursor inside the visible window by moving the start.
	 */
	int mi_DispStartPos = 0;
	int mi_DispCurrPos = 0;
	int li_DispLines = 0;

	/**
	 * Makes the next paint re-read both records once; paint clears it after reading.
	 */
	boolean mb_ReloadFromRMS = true;
	boolean mb_StartupPhase = true;
	boolean mb_DrawSplash = true;
	boolean mb_DrawSplashAndFinish = true;

	/**
	 * When false, paint neither clears the screen nor draws the scale, bars or target line, so the
	 * bars already on screen stay. paint sets it back to true at its end, so only the repaint
	 * right after UP or DOWN is partial.
	 */
	boolean mb_PaintAll = true;
	/**
	 * The remaining commands are added on the first paint that gets past the splash screen, and
	 * only once.
	 */
	boolean mb_AddMenuItems = true;

	int li_WeightMin = 0;
	int li_WeightMax = 0;

	/**
	 * Mode 0, 1 or 2, passed to Get_Weight and Get_IndexName and bounded to that range by
	 * keyPressed.
	 */
	int mi_DisplayMode = 0;

	int li_StatusBarHeight = 30;
	int li_ScaleHeight = 11;
	int li_BarSpacingWeekly = 10;
	int li_BarWidthMax = 0;

	/**
	 * Created with the later commands in paint; until then it is null and the ad branch in
	 * commandAction cannot match.
	 */
	Command openAd = null; 
	
	String [] stringList;

	/**
	 * The labels are kept in fields because commandAction tells commands apart by comparing labels
	 * with these strings.
	 */
	String s_ClearRMS = WW.cl.GP("torles");
	String s_Input = WW.cl.GP("suly_H");
	String s_Target = WW.cl.GP("cel_H");
	String s_Stat = WW.cl.GP("elemzes");
	String s_Help = WW.cl.GP("sugo");
	String s_About = WW.cl.GP("nevjegy");
	String s_Exit = WW.cl.GP("kilepes");
	String s_Ad = "Open ad";



	public Main()
		{

		CanvHeight = getHeight();
		CanvWidth = getWidth();

		Font MyFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_MEDIUM);

		FontNormHeight = MyFont.getHeight();

		li_StatusBarHeight = 33;
		
		// Visible rows are derived from the canvas width: with width 176 and WW.AD_HEIGHT 0, (176
		// - 33 - 0) / 10 + 1 = 15.
		li_DispLines = (CanvWidth - li_StatusBarHeight - WW.AD_HEIGHT) / li_BarSpacingWeekly + 1;
		// The 20 pixels left free on the right hold the row labels and the red cursor block drawn
		// at CanvWidth - 17.
		li_BarWidthMax = CanvWidth - 20;

		init();

		try
				{
				// Canvases under 110 pixels tall get the small image.
				if (CanvHeight < 110)
					{
					hatter = Image.createImage("/fogyokura_small.png");
					}
				else
					{
					hatter = Image.createImage("/fogyokura_big.png");
					}
				}
		catch (Exception e)
				{
				System.out.println("Valami baj van a k\u00e9ppel " + e);
				}

		}

	/**
	 * Only the two entry commands exist at first, so before any data is saved the menu offers just
	 * weight and target entry.
	 */
	private void init()
		{
		setCommandListener(this);

		addCommand(new Command(s_Input,   Command.SCREEN, 2));
		addCommand(new Command(s_Target, Command.SCREEN, 4));

		}

	/**
	 * Literal labels such as "HelpBack" or "ConfirmOK" are matched as plain strings, so any screen
	 * raising them must use exactly these labels. Only the ad command is matched by the command
	 * object itself.
	 */
	public void commandAction(Command command, Displayable displayable)
		{


		if (command.getLabel().equals(s_Exit))
			{
			WW.quitApp();
			}
		else if (command.getLabel().equals(s_Input))
			{

			// Row 0 of mode 0 is the preset for new entry. paint draws a negative stored value as
			// a grey bar, and only its magnitude is used here.
			int i = weightstorecurr
					.Get_Weight(0,0);

			if (i < 0) i*=-1;

			if (i > 0)
				{
				// The value is split into whole part and tenths: 853 gives n1 = 85 and n2 = 3.
				// When the value is 0, number keeps its previous n1 and n2.
				number.n1 = i / 10;
				number.n2 = i - (number.n1 * 10);
				}
			number.PaintAll = true;
			number.callNumber(s_Input);

			}
		else if (command.getLabel().equals(s_Help))
			{
			String[] HelpMsg =
					{
					WW.cl.GP("help1"),
					WW.cl.GP("help2"),
					WW.cl.GP("help3"),
					WW.cl.GP("help4"),
					WW.cl.GP("help5"),
					WW.cl.GP("help6"),
					WW.cl.GP("help7"),
					WW.cl.GP("help8"),
					WW.cl.GP("help9"),
					WW.cl.GP("help10") };

			Help1 help = new Help1();
			help.SetText(HelpMsg);
			help.SetTitle(WW.cl.GP("sugo"));
			Display.getDisplay(WW.instance).setCurrent(help);
			}
		else if (command.getLabel().equals("HelpBack"))
			{
			Display.getDisplay(WW.instance).setCurrent(this);
			}
		else if (command.getLabel().equals(s_Stat))
			{

			String[] StatMsg =
					{
					WW.cl.GP("stats1"),
					WW.cl.GP("stats2"),
					WW.cl.GP("stats3"),
					WW.cl.GP("stats4"),
					WW.cl.GP("stats5"),
					WW.cl.GP("stats6"),
					WW.cl.GP("stats7"),
					WW.cl.GP("stats8"),
					WW.cl.GP("stats9"),
					WW.cl.GP("stats10"),
					WW.cl.GP("stats11") };

			// the value lines are filled from the weight store
			StatMsg[1] = weightstorecurr.Get_StartMsg();
			// Indices 1, 4, 7 and 10 replace the texts for those keys, so the array must keep
			// eleven entries in this order.
			StatMsg[4] = weightstorecurr.Get_WeightLossMsg();
			StatMsg[7] = weightstorecurr.Get_TargetMsg();
			StatMsg[10] = weightstorecurr.Get_MinMsg() + " " + weightstorecurr.Get_MaxMsg();

			Help1 stat = new Help1();
			stat.SetText(StatMsg);
			stat.SetTitle(WW.cl.GP("elemzes"));

			Display.getDisplay(WW.instance).setCurrent(stat);
			}
		else if (command.getLabel().equals(s_About))
			{
			Display.getDisplay(WW.instance).setCurrent(about);
			}
		else if (command.getLabel().equals("AboutBack"))
			{
			Display.getDisplay(WW.instance).setCurrent(this);
			}

		else if (command.getLabel().equals(s_ClearRMS))
			{
			Confirm conf = new Confirm();
			Display.getDisplay(WW.instance).setCurrent(conf);

			}
		else if (command.getLabel().equals("ConfirmOK"))
			{
			// With both records deleted and target set to 0, the next paint finds no data and
			// shows the splash screen again.
			mb_ReloadFromRMS = true;
			WW.rms.deleteStore("ww");
			WW.rms.deleteStore("target");
			weightstorecurr.Reset();
			target = 0;
			mb_DrawSplash = true;
			mb_ReloadFromRMS = true;
			mb_PaintAll = true;
			Display.getDisplay(WW.instance).setCurrent(this);
			}
		else if (command.getLabel().equals("ConfirmCancel"))
			{
			Display.getDisplay(WW.instance).setCurrent(this);
			}

		else if (command.getLabel().equals(s_Target))
			{

			// Same split into whole part and tenths as for the weight; a zero target leaves the
			// previous digits in place.
			int i = target;

			if (i > 0)
				{
				number.n1 = i / 10;
				number.n2 = i - (number.n1 * 10);
				}
			number.PaintAll = true;
			number.callNumber(s_Target);

			}

		else if (command.getLabel().equals("WeightBack"))
			{

			// The digits are joined as text and then parsed, so n1 = 85 and n2 = 3 give 853. This
			// only equals n1 * 10 + n2 while n2 is one digit.
			String s = "";
			s = s + number.n1 + number.n2;
			int TmpInt = Integer.parseInt(s);

			// d2 and d3 are padded to two digits each, so 7 and 4 become "07" and "04" and the key
			// has a fixed width after d1.
			s = "" + number.d1;
			if (number.d2 < 10) s = s + "0";
			s = s + number.d2;
			if (number.d3 < 10) s = s + "0";
			s = s + number.d3;

			weightstorecurr.Set_Weight(s, TmpInt);

			mb_PaintAll = true;
			Display.getDisplay(WW.instance).setCurrent(this);

			}
		else if (command.getLabel().equals("TargetBack"))
			{
			// Stored as decimal text under "target"; paint parses it back on the next reload.
			target = number.n1 * 10 + number.n2;
			String s = "" + target;
			WW.rms.putString("target", s);

			mb_PaintAll = true;
			Display.getDisplay(WW.instance).setCurrent(this);

			}

		else if (command.getLabel().equals("CancelBack"))
			{
			Display.getDisplay(WW.instance).setCurrent(this);
			}
		else
			{
			// command.equals(null) is false, so before the first full paint this branch does
			// nothing.
			if(command.equals(openAd))
				{
				WW.lorviTro.onAdClick(WW.ad);
			}	

			}	
		}
	public void p(int msg)
		{
		}

	public void p(String msg)
		{
		}

	/**
	 * Reads a table from WW.font[Font]. Rows 0 and 1 give the glyph height and width, row 2 holds
	 * each glyph's advance as a two-digit field at fw * ic, and every row from 3 onward holds one
	 * pixel row for all glyphs side by side, each fw characters wide. Any non-space character sets
	 * a pixel. Returns the advance.
	 */
	public static int paintChar(Graphics g, char ch, int Font, int Color,
			int xpos, int ypos)
		{

		int i;
		int j;

		int ic = 0;

		// Space through '9' map to glyphs 0 to 25 and 'A' to 'Z' to 26 to 51, so 'B' is 66 - 65 +
		// 26 = 27. Lowercase and other characters fall back to glyph 0, the space.
		if (ch >= ' ' && ch <= '9') ic = ch - 32;
		if (ch >= 'A' && ch <= 'Z') ic = ch - 65 + 26;

		g.setColor(Color);

		int fh = Integer.parseInt(WW.font[Font][0]);
		int fw = Integer.parseInt(WW.font[Font][1]);

		for (i = 0; i < fh; i++)
			{

			for (j = 0; j < fw; j++)
				{
				if (WW.font[Font][i + 3].charAt(fw * ic + j) != ' ')
					{
					// A line with equal end points plots a single pixel.
					g.drawLine(xpos + j, ypos + i, xpos + j, ypos + i);
					}
				}

			}
		return Integer.parseInt(WW.font[Font][2].substring(fw * ic, fw
				* ic + 2));

		}

	/**
	 * Each glyph is followed by a one-pixel gap. Bold draws the glyph again one pixel to the right
	 * and adds one more pixel to the advance. The colour is restored because paintChar changes it.
	 */
	public static void paintString(Graphics g, String s, int x, int y,
			int color, boolean bold, int font)
		{
		int i;
		int xx = x;

		int li_SaveColor = g.getColor();

		for (i = 0; i < s.length(); i++)
			{
			if (bold == true) paintChar(g, s.charAt(i), font, color, xx + 1, y);
			xx = xx + 1 + paintChar(g, s.charAt(i), font, color, xx, y);
			if (bold == true) xx = xx + 1;
			}
		g.setColor(li_SaveColor);

		}

	/**
	 * Draws the text in Col2 at the four diagonal one-pixel offsets, then in Col1 on top.
	 */
	public static void drawStringnem(Graphics g, String s, int x, int y,
			int Col1, int Col2, int Alignment)
		{

		g.setColor(Col2);

		g.drawString(s, x - 1, y - 1, Alignment);
		g.drawString(s, x - 1, y + 1, Alignment);

		g.drawString(s, x + 1, y - 1, Alignment);
		g.drawString(s, x + 1, y + 1, Alignment);

		g.setColor(Col1);
		g.drawString(s, x, y, Alignment);

		}
	
	/**
	 * Same as above but with the four straight offsets. Every y is shifted down by WW.AD_HEIGHT,
	 * so callers give positions measured from below the top band.
	 */
	public static void drawStringOutline(Graphics g, String s, int x, int y,
			int ColText, int ColOutline, int Alignment)
		{

		g.setColor(ColOutline);
		g.drawString(s, x - 1, WW.AD_HEIGHT + y, Alignment);
		g.drawString(s, x, WW.AD_HEIGHT + y+1, Alignment);
		g.drawString(s, x + 1, WW.AD_HEIGHT + y, Alignment);
		g.drawString(s, x, WW.AD_HEIGHT + y-1, Alignment);

		g.setColor(ColText);
		g.drawString(s, x, WW.AD_HEIGHT + y, Alignment);

		}	


	/**
	 * Held keys repeat the same step, so holding UP or DOWN scrolls.
	 */
	protected void keyRepeated(int k)
		{
		keyPressed(k);
		}

	protected void keyPressed(int k)
		{
		int GameKey = getGameAction(k);

		// Changing mode resets the cursor and window and leaves mb_PaintAll true, so the whole
		// chart is redrawn.
		if (GameKey == Canvas.LEFT && mi_DisplayMode > 0)
			{
			mi_DisplayMode--;
			mi_DispCurrPos = 0;
			mi_DispStartPos = 0;
			}

		if (GameKey == Canvas.RIGHT && mi_DisplayMode < 2)
			{
			mi_DisplayMode++;
			mi_DispCurrPos = 0;
			mi_DispStartPos = 0;
			}

		// A cursor move inside the window needs only a partial repaint; scrolling the window needs
		// a full one.
		if (GameKey == Canvas.UP)
			{
			mb_PaintAll = false;
			if (mi_DispCurrPos > 0) mi_DispCurrPos--;

			if (mi_DispCurrPos < mi_DispStartPos)
				{
				mi_DispStartPos--;
				mb_PaintAll = true;
				}

			}

		if (GameKey == Canvas.DOWN)
			{
			mi_DispCurrPos++;
			mb_PaintAll = false;

			// The cursor may reach li_DispLines - 2 rows past the start. With 15 rows and start 0,
			// moving to row 14 raises the start to 1.
			if (mi_DispCurrPos - mi_DispStartPos > li_DispLines - 2)
				{
				mi_DispStartPos++;
				mb_PaintAll = true;
				}
			}

		repaint();

		}

	protected void paint(Graphics g)
		{

		g.setColor(255, 255, 255);

		// A partial repaint after a cursor move keeps the bars already on the screen.
		if (mb_PaintAll) g.fillRect(0, 0, getWidth(), getHeight());
		
		// Fetched, sized and drawn at the top on every paint. Its height goes into WW.AD_HEIGHT,
		// which every y coordinate below is offset by.
		WW.ad = WW.lorviTro.getAd();
		WW.ad.setMaxWidth(getWidth());
		WW.ad.setBorder(0);
		WW.ad.setBackground(0xFECC81);
		WW.AD_HEIGHT = WW.ad.getHeight();
		WW.ad.draw(this, g, 0, 0, true);
	
		int li_BarType = 2;

		int li_WeightCurr = 0;
		int li_WeightNow = 0;
		int li_WeightPrev = 0;

		int li_BarWidth = 0;

		int li_Tmp;
		int li_Tmp1;
		int StartLine;
		int EndLine;
		int LeftPos;

		String ls_Tmp;
		String ls_Tmp1;

		int SplashTitleBottom = 0;

		Font MyFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM);

		// An empty record leaves the target and the store as they were.
		if (mb_ReloadFromRMS == false)
			{
			}
		else
			{

			String StringTmp;
			StringTmp = WW.rms.getRecordList("target");

			if (StringTmp != "")
				{
				target = Integer.parseInt(StringTmp);
				}

			StringTmp = WW.rms.getRecordList("ww");

			if (StringTmp != "")
				{
				weightstorecurr.Load(StringTmp);
				}

			mb_ReloadFromRMS = false;
			}

		li_WeightMax = weightstorecurr.WeightMax;

		li_WeightMin = target - 10;

		// The splash screen is shown while there is no target or the store reports no maximum
		// weight.
		mb_DrawSplash = (target == 0) | (li_WeightMax == 0);

		if (mb_DrawSplash)
			{
			// SplashTitleBottom is 0, so the image is centred at half the canvas height, moved
			// down by WW.AD_HEIGHT.
			g.drawImage(hatter, getWidth() / 2, WW.AD_HEIGHT + SplashTitleBottom
					+ (getHeight() - SplashTitleBottom) / 2,
					Graphics.VCENTER | Graphics.HCENTER);

			// Write text

			MyFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_MEDIUM);

			g.setFont(MyFont);

			drawStringOutline(g, WW.cl.GP("add_meg_a") + " :", 4,
					SplashTitleBottom,
					ColRgbToInt(0, 0, 0), ColRgbToInt(255, 255, 255),
					Graphics.TOP | Graphics.LEFT);

			g.setColor(0, 0, 255);
			if (target == 0) drawStringOutline(g, WW.cl
					.GP("a_kituzott_celt")
					+ "!", 4, SplashTitleBottom + 2
					* MyFont.getHeight(), ColRgbToInt(0, 0, 255),
					ColRgbToInt(255, 255, 255), Graphics.TOP
							| Graphics.LEFT);

			if (li_WeightMax == 0) drawStringOutline(g, WW.cl
					.GP("a_sulyodat")
					+ "!", 4, SplashTitleBottom + 1
					* MyFont.getHeight(), ColRgbToInt(0, 0, 255),
					ColRgbToInt(255, 255, 255), Graphics.TOP
							| Graphics.LEFT);
			mb_DrawSplash = true;
			mb_PaintAll = true;
			// Returning here skips the chart and keeps the later commands off the menu until data
			// exists.
			return;
			}
		// The range runs from 10 tenths below the target to the store maximum, or from the store
		// minimum rounded down to a multiple of 10 up to 10 tenths above the target. Target 800
		// with maximum 900 gives 790 to 900; target 950 with minimum 873 gives 870 to 960.
		if (target < weightstorecurr.WeightMax)
			{
			li_WeightMax = weightstorecurr.WeightMax;
			li_WeightMin = target - 10;
			}
		else
			{
			li_WeightMax = target + 10;
			li_WeightMin = (weightstorecurr.WeightMin / 10);
			li_WeightMin = li_WeightMin * 10;
			}

		mb_DrawSplash = false;

		// REPAINT------------------------------------------------------

		if (mb_AddMenuItems)
			{
			addCommand(new Command(s_Stat, Command.SCREEN, 3));
			openAd = new Command(s_Ad, Command.SCREEN, 2);
			addCommand(openAd);
			addCommand(new Command(s_Help, Command.SCREEN, 10));
			addCommand(new Command(s_About, Command.SCREEN, 12));
			addCommand(new Command(s_ClearRMS, Command.SCREEN, 14));
			addCommand(new Command(s_Exit, Command.SCREEN, 19));
			mb_AddMenuItems = false;
			}

		//---------------------------------------------------------------------------

		StartLine = 0;
		// Both modes use the same row range; only the left edge differs.
		EndLine = li_DispLines;

		if (mb_PaintAll)
			{
			LeftPos = 0;
			StartLine = 0;
			EndLine = li_DispLines;
			}
		else
			{
			// A partial repaint refills only the strip right of the bars, so the old bars stay and
			// the cursor block and labels are redrawn.
			LeftPos = li_BarWidthMax + 1;
			StartLine = 0;
			EndLine = li_DispLines;			
			}

		// Paints li_DispLines + 1 rows in alternating colours. Each fill is li_StatusBarHeight
		// tall and reaches into the rows below, which are painted later over it.
		for (int i = StartLine; i <= EndLine; i++)
			{
			if ((i % 2) == 0)
				g.setColor(WW.ColAltD);
			else
				g.setColor(WW.ColAltL);

			li_Tmp = li_StatusBarHeight + i * li_BarSpacingWeekly;

			g.fillRect(LeftPos, WW.AD_HEIGHT + li_Tmp, CanvWidth - LeftPos,
					li_StatusBarHeight);
			
			g.setColor(ColRgbToInt(255, 255, 255));
			// A white line at each row's top and a light grey line at its bottom separate the
			// rows.
			g.drawLine(LeftPos, WW.AD_HEIGHT + li_Tmp, CanvWidth, WW.AD_HEIGHT + li_Tmp);
			g.setColor(ColRgbToInt(220, 220, 220));
			g.drawLine(LeftPos, WW.AD_HEIGHT + li_Tmp + li_BarSpacingWeekly - 1, CanvWidth,
					WW.AD_HEIGHT + li_Tmp + li_BarSpacingWeekly - 1);
			
			}

		//--------------------------------------------------------------------
		// Rajzoljunk skálát
		
		li_Tmp1 = 0;

		if (mb_PaintAll)
			{
			g.setColor(WW.ColAltL);
			g.fillRect(0, WW.AD_HEIGHT + li_StatusBarHeight - li_ScaleHeight, CanvWidth + 1, li_ScaleHeight);
			li_Tmp1 = 0;
			// Grid lines fall on whole units, multiples of 10 tenths, from the rounded-down
			// minimum upward. A line is drawn only if it lies more than 15 pixels right of the
			// last one drawn.
			for (int i = (li_WeightMin / 10) * 10; i < li_WeightMax; i = i + 10)
				{

				// Example with range 790 to 900 and li_BarWidthMax 156: 800 gives 14, which is
				// skipped, and 810 gives 20 * 156 / 110 = 28, which is drawn.
				li_Tmp = (i - li_WeightMin) * li_BarWidthMax / (li_WeightMax - li_WeightMin);

				if (li_Tmp - li_Tmp1 > 15)
					{
					g.setColor(140, 140, 140);
					g.drawLine(li_Tmp, WW.AD_HEIGHT + li_StatusBarHeight - 3, li_Tmp,
							WW.AD_HEIGHT + CanvWidth);
					g.setColor(70, 70, 70);
					li_Tmp1 = li_Tmp;

					}
				}
			}

		//----------------------------------------------------------------------
		// Súlykezelő sorok kirajzolása
		
		StartLine = mi_DispStartPos + li_DispLines;
		EndLine = mi_DispStartPos;

		// Rows run from the highest index down to the start, so li_WeightPrev holds the row with
		// the next higher index. The first row compares against 0 and gets type 2.
		for (int f = StartLine; f >= EndLine; f--)
			{

			li_BarWidth = 0;

			li_WeightCurr = weightstorecurr.Get_Weight(f,
					mi_DisplayMode);

			if (mb_PaintAll)
			{
			if (li_WeightCurr > 0)
				{

				// Type 2 is a value higher than the row before it, 1 is an equal value, and 0 is a
				// lower one. A negative value gets type -1 and is used as its magnitude; an empty
				// row (0) also gets -1 and a negative width, so no bar is drawn for it.
				if (li_WeightPrev < li_WeightCurr)
					{
					li_BarType = 2;
					}
				else if (li_WeightPrev == li_WeightCurr)
					{
					li_BarType = 1;
					}
				else if (li_WeightPrev > li_WeightCurr)
					{
					li_BarType = 0;
					}
				}
			else
				{
				li_BarType = -1;
				li_WeightCurr = li_WeightCurr * -1;
				}

			// bar hossza
			li_BarWidth = (li_WeightCurr - li_WeightMin) * li_BarWidthMax
					/ (li_WeightMax - li_WeightMin);

			}
			
			//----- Sor típusa lebegőpontosan jobbra-----
			ls_Tmp = weightstorecurr.Get_IndexName(f, mi_DisplayMode, 0);

			// Continuing the example: weight 853 gives (853 - 790) * 156 / 110 = 89 pixels.
			g.setColor(40, 40, 40);

			if (mi_DisplayMode == 0)
				{

				String ls_tmp1 = WW.cl.GP("weekday_6");
				String ls_tmp2 = WW.cl.GP("weekday_7");

				// In mode 0, a label equal to the first three characters of the "weekday_6" or
				// "weekday_7" text is drawn in blue.
				if ((ls_Tmp.equals( ls_tmp1.substring(0, 3) ))
						| (ls_Tmp.equals( ls_tmp2.substring(0, 3) ))
						)
					{
					g.setColor(0, 0, 255);
					}

				}

			if (f == mi_DispCurrPos)
				{
				// Two overlapping red rectangles, one a pixel shorter and one a pixel narrower,
				// give the cursor block clipped corners; its label is then drawn in white.
				g.setColor(240, 0, 0);
				g.fillRect(CanvWidth - 17, WW.AD_HEIGHT + li_StatusBarHeight + (f - mi_DispStartPos)
						* li_BarSpacingWeekly + 1, 17, li_BarSpacingWeekly - 2);
				g.fillRect(CanvWidth - 16, WW.AD_HEIGHT + li_StatusBarHeight + (f - mi_DispStartPos)
						* li_BarSpacingWeekly, 15, li_BarSpacingWeekly);

				g.setColor(255, 255, 255);
				}
			paintString(g, ls_Tmp, CanvWidth - 16, WW.AD_HEIGHT + li_StatusBarHeight
					+ (f - mi_DispStartPos) * li_BarSpacingWeekly + 2,
					g.getColor(), false, 0);

			// ----- Sáv kirajzolása -----
			li_Tmp = li_WeightCurr - target;

			// A value at or below the target uses type 0 colours, unless the row is grey.
			if (li_Tmp<=0 & li_BarType >=0)
				{
				li_BarType = 0;
				}

			if (mb_PaintAll==true)
			{

			// BarDraw gets 0 as its left edge and the width plus one pixel. In a partial repaint
			// li_BarWidth stays 0 and nothing is drawn.
			if(li_BarWidth>0)BarDraw(0,WW.AD_HEIGHT + li_StatusBarHeight + (f - mi_DispStartPos)
					* li_BarSpacingWeekly + 1,li_BarWidth+1,0,li_BarType,0,0,g);

			// Updated only in full repaints, the only ones where bar types are worked out.
			li_WeightPrev = li_WeightCurr;
			}
			
			}

		//---------------------------------------------------------------------
		// Title bar
		g.setColor(WW.ColAltL);
		// The band is li_StatusBarHeight - li_ScaleHeight = 22 pixels high, leaving the scale
		// strip under it.
		g.fillRect(0, WW.AD_HEIGHT, CanvWidth + 1, li_StatusBarHeight - li_ScaleHeight);

		li_WeightNow = weightstorecurr.Get_Weight(mi_DispCurrPos,
				mi_DisplayMode);

		if (li_WeightNow < 0) li_WeightNow = li_WeightNow * -1;

		g.setFont(MyFont);

		
		if (li_WeightNow == 0)
			ls_Tmp1 = "???";
		else
			{
			// Values of 1000 and above drop the tenths: 1053 shows "105", while 853 shows "85.3".
			if (li_WeightNow >= 1000)
				ls_Tmp1 = ConvDecToString(li_WeightNow, 1, true);
			else
				ls_Tmp1 = ConvDecToString(li_WeightNow, 1, false);
			}

		// For a 30-pixel value text the panel is 79 wide; on a 176-pixel canvas, PanelLeft = (176
		// - 79 - 53) / 2 = 22, which centres the panel with the 53 extra pixels beside it.
		int li_WeightPanelWidth = 47 + MyFont.stringWidth(ls_Tmp1) + 2;

		int PanelLeft = (CanvWidth - li_WeightPanelWidth - 53 ) / 2;

		li_Tmp = li_WeightNow - target;

		if (li_Tmp <= 0)
			{
			g.setColor(ColRgbToInt(0, 0, 240));
			}
		else
			{
			g.setColor(240, 0, 0);
			}

		// Height 18 and Rounded 3 set both bit 1 and bit 2, so top and bottom corners are rounded.
		// The width covers the value panel and the target and loss columns.
		AquaButtonDraw(PanelLeft + 2,2+WW.AD_HEIGHT, li_WeightPanelWidth + 49,
				18, ColRgbToInt(255, 0, 0), 3, g);

		g.setColor(255, 255, 255);

		// The mode picks which key names the value: "napi_suly", "heti_suly" or "havi_suly", with
		// "suly" as fallback.
		ls_Tmp = WW.cl.GP("suly");

		if (mi_DisplayMode == 0) ls_Tmp = WW.cl
				.GP("napi_suly");

		if (mi_DisplayMode == 1) ls_Tmp = WW.cl
				.GP("heti_suly");

		if (mi_DisplayMode == 2) ls_Tmp = WW.cl
				.GP("havi_suly");

		g.setColor(255, 255, 255);
		
		// Anchor 0 is treated by MIDP as TOP | LEFT.
		g.drawString(ls_Tmp1, PanelLeft + 52, 3+WW.AD_HEIGHT, 0);

		paintString(g, ls_Tmp, 2 + 2 + 2 + PanelLeft, 4+WW.AD_HEIGHT,
				ColRgbToInt(255, 230, 230), false, 0);

		// Variant 1 of the index name fills the second line under the mode text.
		paintString(g, weightstorecurr.Get_IndexName(mi_DispCurrPos,
				mi_DisplayMode, 1),2 + 2 + 2 + PanelLeft, 12 + WW.AD_HEIGHT, ColRgbToInt(
				255, 230, 230), false, 0);

		g.setColor(225, 225, 225);
		// Difference to target in tenths: 853 against 800 gives "5.3", 793 gives "-0.7". With no
		// value, "+++" is shown.
		if (li_WeightNow == 0)
			ls_Tmp = "+++";
		else
			ls_Tmp = ConvDecToString(li_WeightNow - target, 1, false);

		g.setColor(WW.ColTitle);
		paintString(g, WW.cl.GP("cel"), 2 + PanelLeft
				+ li_WeightPanelWidth + 4, 4+WW.AD_HEIGHT, g.getColor(), false, 0);

		paintString(g, ls_Tmp, 2 + PanelLeft + 24 + li_WeightPanelWidth
				+ 4, 4+WW.AD_HEIGHT, g.getColor(), true, 0);

		// delta current->start

		if (li_WeightNow == 0)
			ls_Tmp = "+++";
		else
			ls_Tmp = ConvDecToString(weightstorecurr.WeightStart - li_WeightNow, 1,
					false);

		g.setColor(WW.ColTitle);
		paintString(g, WW.cl.GP("fogy"), 2 + PanelLeft
				+ li_WeightPanelWidth + 4, 13+WW.AD_HEIGHT, g.getColor(), false, 0);

		paintString(g, ls_Tmp, 2 + PanelLeft + 24 + li_WeightPanelWidth
				+ 4, 13+WW.AD_HEIGHT, g.getColor(), true, 0);

		//------------------------------------------
		// Target

		if (mb_PaintAll)
			{
			// Same mapping as the bars: target 800 in the range 790 to 900 falls at x 14. A
			// lighter line one pixel left makes it two pixels wide.
			li_Tmp = (target - li_WeightMin) * li_BarWidthMax
					/ (li_WeightMax - li_WeightMin);
			g.setColor(0, 0, 255);
			g.drawLine(li_Tmp, WW.AD_HEIGHT + li_StatusBarHeight - 3, li_Tmp, WW.AD_HEIGHT
					+ CanvWidth);
			g.setColor(170, 170, 255);
			g.drawLine(li_Tmp - 1, WW.AD_HEIGHT + li_StatusBarHeight - 3, li_Tmp - 1,
					WW.AD_HEIGHT + CanvWidth);
			}

		// Reset so that every repaint not caused by UP or DOWN is a full one.
		mb_PaintAll = true;

		}

	// ---------------------------------END PAINT-------------------------

	public static int ColRgbToInt(int R, int G, int B)
		{
		// Packs 0..255 components into 0xRRGGBB; larger components would spill into the next
		// channel.
		return R * 65536 + G * 256 + B;
		}

	/**
	 * Blends each channel linearly, with Ratio 0 giving Col1 and 1000 giving Col2; integer
	 * division truncates. White toward black at 600: 255 + (-255 * 600) / 1000 = 102. Inputs are
	 * expected to have nothing above the red byte.
	 */
	public static int ColMorph(int Col1, int Col2, int Ratio)
		{
		int r1, g1, b1;
		int r2, g2, b2;
		int r, g, b;

		r1 = Col1 >> 16;
		g1 = (Col1 >> 8) & 255;
		b1 = Col1 & 255;

		r2 = Col2 >> 16;
		g2 = (Col2 >> 8) & 255;
		b2 = Col2 & 255;

		r = r1 + (((r2 - r1) * Ratio) / 1000);
		g = g1 + (((g2 - g1) * Ratio) / 1000);
		b = b1 + (((b2 - b1) * Ratio) / 1000);

		return r * 65536 + g * 256 + b;

		}

	/**
	 * Same blend with Ratio out of 10000 for finer steps. Ratios above 10000 are capped; negative
	 * ones are not.
	 */
	public static int ColMorph2(int Col1, int Col2, int Ratio)
		{
		int r1, g1, b1;
		int r2, g2, b2;
		int r, g, b;

		if (Ratio > 10000) Ratio = 10000;

		r1 = Col1 >> 16;
		g1 = (Col1 >> 8) & 255;
		b1 = Col1 & 255;

		r2 = Col2 >> 16;
		g2 = (Col2 >> 8) & 255;
		b2 = Col2 & 255;

		r = r1 + (((r2 - r1) * Ratio) / 10000);
		g = g1 + (((g2 - g1) * Ratio) / 10000);
		b = b1 + (((b2 - b1) * Ratio) / 10000);

		return r * 65536 + g * 256 + b;

		}

	/**
	 * Inverts each channel, so 0xFF8000 becomes 0x007FFF.
	 */
	public static int ColCompl(int Col1)
		{
		int r1, g1, b1;

		r1 = Col1 >> 16;
		g1 = (Col1 >> 8) & 255;
		b1 = Col1 & 255;

		return (255 - r1) * 65536 + (255 - g1) * 256 + (255 - b1);

		}

	public static String ConvDecToString(int ToConv, int DecPlaces,
			boolean ShowWholeOnly)
		{

		String ls_DecNum = "";
		int Multip = 1;
		int i;
		int WholePart;
		int DecPart;

		// Multip becomes 10 to the power DecPlaces: 10 for one place.
		for (i = 0; i < DecPlaces; i++)
			{
			Multip = Multip * 10;
			}

		// The sign is written first and the magnitude converted, so -7 with one place gives
		// "-0.7".
		if (ToConv < 0)
			{
			ls_DecNum = "-";
			ToConv = ToConv * -1;
			}

		// ShowWholeOnly truncates rather than rounds: 1058 gives "105".
		WholePart = ToConv / Multip;
		DecPart = ToConv - (WholePart * Multip);

		ls_DecNum = ls_DecNum + WholePart;

		// A zero fraction is dropped, so 850 shows as "85", and ShowWholeOnly suppresses the
		// fraction entirely. The fraction keeps its leading zeros: 1050 with three places is
		// "1.050".
		if ((DecPart != 0) & (ShowWholeOnly == false))
			ls_DecNum = ls_DecNum + "." + ("" + (Multip + DecPart)).substring(1);

		return ls_DecNum;

		}

	/**
	 * Fills the title area grey, then draws 41 one-pixel rows (ratios 0, 25, ... 1000) blending
	 * from white to grey. Below the title it draws seven rows blending from WW.ColAtmenet toward
	 * WW.ColAltD, and fills the rest of the canvas with the last of those colours.
	 */
	public static void ScreenDrawAbout(int TitleBarHeight, Graphics g)
		{

		int li_Tmp;
		int li_Tmp1;
		int li_Tmp2;

		int i;

		int ColWhite = ColRgbToInt(255, 255, 255);

		g.setColor(ColRgbToInt(170, 170, 170));
		g.fillRect(0, WW.AD_HEIGHT, CanvWidth, TitleBarHeight);

		li_Tmp = 1;
		li_Tmp2 = 25;

		li_Tmp1 = 0;

		for (i = 0; i <= 1000; i = i + li_Tmp2)
			{
			g.setColor(ColMorph(ColWhite, ColRgbToInt(170, 170, 170), i));
			g.fillRect(0, WW.AD_HEIGHT + li_Tmp1, CanvWidth, li_Tmp);

			g.setColor(ColMorph(WW.ColAltD, WW.ColTitleBack, i));

			li_Tmp1 = li_Tmp1 + li_Tmp;

			li_Tmp2 = li_Tmp2 + 0;

			}

		li_Tmp = 1;
		li_Tmp2 = 200;

		li_Tmp1 = WW.AD_HEIGHT + TitleBarHeight;

		// The step shrinks by 10 after each row, so the ratios run 0, 190, 370, 540, 700, 850, 990
		// and the loop ends at 1120.
		for (i = 0; i <= 1000; i = i + li_Tmp2)
			{
			g.setColor(ColMorph(WW.ColAtmenet, WW.ColAltD, i));
			g.fillRect(0, li_Tmp1, CanvWidth, li_Tmp);
			li_Tmp1 = li_Tmp1 + li_Tmp;

			li_Tmp2 = li_Tmp2 - 10;

			}

		g.fillRect(0, li_Tmp1, CanvWidth, CanvHeight - li_Tmp1);

		}

	/**
	 * Draws a button with a vertical gradient, one pixel row per step, from Color darkened 60%
	 * toward black at the top to Color at the bottom. Over it lies a highlight band a quarter of
	 * the height tall, blending from Color mixed halfway with grey to 40% darker. Bit 1 of Rounded
	 * insets the top four rows by 4, 2, 1, 1 pixels, bit 2 the bottom ones.
	 */
	public static void AquaButtonDraw(int Left, int Top, int Width, int Height,
			int Color, int Rounded, Graphics g)
		{

		int[] round =
				{ 4, 2, 1, 1 };

		int RoundLines = 4;

		int ColtStart;
		int HighlightHeight;
		int HighLightTop;
		int ColHighlightTop;
		int ColHighlightBottom;

		int li_Tmp;
		int li_Tmp1;
		int li_Tmp2;

		int x_offset;

		ColtStart = ColMorph(Color, 0, 600);

		HighlightHeight = Height / 4;
		HighLightTop = 1;

		ColHighlightTop = ColMorph(Color, ColRgbToInt(190, 190, 190), 500);
		ColHighlightBottom = ColMorph(ColHighlightTop, 0, 400);

		if (HighlightHeight == 0) HighlightHeight = 1;
		if (HighLightTop == 0) HighLightTop = 1;
		if (HighLightTop > 2) HighLightTop = 2;

		// Color draw

		li_Tmp = 1;
		// For Height 18 the step is 555, so i runs 0 to 9990 and 19 rows are drawn, rows 0 to 18.
		li_Tmp2 = (10000) / Height;
		li_Tmp1 = 0;

		for (int i = 0; i <= 10000; i = i + li_Tmp2)
			{
			g.setColor(ColMorph2(ColtStart, Color, i));

			if (li_Tmp1 < RoundLines & (Rounded & 1) > 0)
				x_offset = round[li_Tmp1];
			else
				x_offset = 0;

			// Rows 15 to 18 of an 18-high button take round[3] down to round[0], so the bottom
			// insets are 1, 1, 2, 4.
			if ((Height - li_Tmp1 < RoundLines) & ((Rounded & 2) > 0))
				x_offset = round[Height - li_Tmp1];

			g.fillRect(Left + x_offset, Top + li_Tmp1, Width - 2 * x_offset,
					li_Tmp);

			li_Tmp1 = li_Tmp1 + li_Tmp;

			}

		li_Tmp = 1;
		// A quarter of 18 is 4, so the step is 2500 and five highlight rows are drawn, the first
		// four inset for rounding.
		li_Tmp2 = (10000) / HighlightHeight;
		li_Tmp1 = 0;

		for (int i = 0; i <= 10000; i = i + li_Tmp2)
			{
			g.setColor(ColMorph2(ColHighlightTop, ColHighlightBottom, i));

			if (li_Tmp1 < RoundLines & (Rounded & 1) > 0)
				x_offset = round[li_Tmp1];
			else
				x_offset = 0;

			g.fillRect(Left + HighLightTop + x_offset, Top + HighLightTop
					+ li_Tmp1, Width - 2 * HighLightTop - 2 * x_offset, li_Tmp);
			li_Tmp1 = li_Tmp1 + li_Tmp;

			}

		}

	/**
	 * Draws the title band below WW.AD_HEIGHT: a base fill, a gradient from the title colour
	 * darkened 80% toward black, then a highlight starting TitleBarHeight / 9 down and inset one
	 * pixel per side. Below it come the same seven-row transition as ScreenDrawAbout and a fill
	 * down to the canvas bottom.
	 */
	public static void ScreenDraw(int TitleBarHeight, Graphics g)
		{
		int ColtStart;
		int HighlightHeight;
		int HighLightTop;
		int ColHighlightTop;
		int ColHighlightBottom;

		int li_Tmp;
		int li_Tmp1;
		int li_Tmp2;

		int i;

		ColtStart = ColMorph(WW.ColTitleBack, 0, 800);

		HighlightHeight = TitleBarHeight / 4;
		HighLightTop = TitleBarHeight / 9;

		ColHighlightTop = ColMorph(WW.ColTitleBack,
				ColRgbToInt(180, 180, 180), 500);
		ColHighlightBottom = ColMorph(ColHighlightTop, 0, 500);

		if (HighlightHeight == 0) HighlightHeight = 1;
		if (HighLightTop == 0) HighLightTop = 1;

		// Color draw

		g.setColor(WW.ColTitleBack);
		g.fillRect(0, WW.AD_HEIGHT, CanvWidth, TitleBarHeight);

		li_Tmp = 1;
		// One-pixel rows stepping 10000 / TitleBarHeight through the ratio, so about
		// TitleBarHeight + 1 rows are drawn.
		li_Tmp2 = (10000) / TitleBarHeight;
		li_Tmp1 = 0;

		for (i = 0; i <= 10000; i = i + li_Tmp2)
			{
			g.setColor(ColMorph2(ColtStart, WW.ColTitleBack, i));
			g.fillRect(0, WW.AD_HEIGHT + li_Tmp1, CanvWidth, li_Tmp);
			li_Tmp1 = li_Tmp1 + li_Tmp;

			}

		li_Tmp = 1;
		li_Tmp2 = (10000) / HighlightHeight;
		li_Tmp1 = 0;

		for (i = 0; i <= 10000; i = i + li_Tmp2)
			{
			g.setColor(ColMorph2(ColHighlightTop, ColHighlightBottom, i));

			g.fillRect(1, WW.AD_HEIGHT + HighLightTop + li_Tmp1,
					CanvWidth - 2, li_Tmp);
			li_Tmp1 = li_Tmp1 + li_Tmp;

			}

		li_Tmp = 1;
		li_Tmp2 = 200;

		li_Tmp1 = TitleBarHeight;

		for (i = 0; i <= 1000; i = i + li_Tmp2)
			{
			g.setColor(ColMorph(WW.ColAtmenet, WW.ColAltD, i));
			g.fillRect(0, WW.AD_HEIGHT + li_Tmp1, CanvWidth, li_Tmp);
			li_Tmp1 = li_Tmp1 + li_Tmp;

			li_Tmp2 = li_Tmp2 - 10;

			}

		g.fillRect(0, WW.AD_HEIGHT + li_Tmp1, CanvWidth, CanvHeight - li_Tmp1);

		}

	/**
	 * Like ScreenDraw without the WW.AD_HEIGHT offset and without the highlight. The title rows
	 * blend from WW.ColAltD to WW.ColTitleBack in 11 steps of 100.
	 */
	public static void ScreenDrawnem(int TitleBarHeight, Graphics g)
		{
		int li_Tmp;
		int li_Tmp1;
		int li_Tmp2;

		int i;

		ColRgbToInt(255, 255, 255);
		g.setColor(WW.ColTitleBack);
		g.fillRect(0, 0, CanvWidth, TitleBarHeight);

		li_Tmp = 1;
		li_Tmp2 = 100;

		li_Tmp1 = 0;

		for (i = 0; i <= 1000; i = i + li_Tmp2)
			{
			g.setColor(ColMorph(WW.ColAltD, WW.ColTitleBack, i));
			g.fillRect(0, li_Tmp1, CanvWidth, li_Tmp);

			g.setColor(ColMorph(WW.ColAltD, WW.ColTitleBack, i));

			li_Tmp1 = li_Tmp1 + li_Tmp;

			li_Tmp2 = li_Tmp2 + 0;

			}

		li_Tmp = 1;
		li_Tmp2 = 200;

		li_Tmp1 = TitleBarHeight;

		for (i = 0; i <= 1000; i = i + li_Tmp2)
			{
			g.setColor(ColMorph(WW.ColAtmenet, WW.ColAltD, i));
			g.fillRect(0, li_Tmp1, CanvWidth, li_Tmp);
			li_Tmp1 = li_Tmp1 + li_Tmp;

			li_Tmp2 = li_Tmp2 - 10;

			}

		g.fillRect(0, li_Tmp1, CanvWidth, CanvHeight - li_Tmp1);

		}

	/**
	 * The font set on g is medium on canvases up to 110 pixels tall and large otherwise. The band
	 * height always comes from the large font: a 22-pixel font gives 22 * 6 / 5 = 26. Draws the
	 * band with the outlined "fogyokura" text centred and returns the band height plus 5 as the
	 * top of the content below.
	 */
	public static int SplashDraw(int Mode, boolean Msg1, boolean Msg2,
			Graphics g)
		{

		Font MyFont;

		if (Main.CanvHeight <= 110)
			MyFont = Font.getFont(Font.FACE_SYSTEM,
					Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		else
			MyFont = Font.getFont(Font.FACE_SYSTEM,
					Font.STYLE_BOLD, Font.SIZE_LARGE);

		g.setFont(MyFont);

		MyFont = Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_BOLD, Font.SIZE_LARGE);

		int TitleBarHeight = MyFont.getHeight() * 6 / 5;

		int g_title = (TitleBarHeight - MyFont.getHeight()) / 2;

		ScreenDraw(TitleBarHeight, g);
		drawStringOutline(g, WW.cl.GP("fogyokura"),
				Main.CanvWidth / 2 - 1, 2, WW.ColTitle,
				WW.ColTitleShadow, Graphics.TOP | Graphics.HCENTER);

		return TitleBarHeight + 5;

		}
	
	/**
	 * Fills nine colours per bar type: red for 2, green for 1 and 0, grey for -1. Any other type
	 * leaves all nine at 0, which is black.
	 */
	public static void BarDraw(int Left, int Top, int Width, int Height, int BarType, int BarOrient, int BarMagnif, Graphics g)
	{
			
		int BarCols[] = new int[9]; 
		int i;
		
		// build up the bar colours
		
		if(BarType == 2)
		{
			BarCols[0]=ColRgbToInt(217,1,1);
			BarCols[1]=ColRgbToInt(255,81,29);
			BarCols[2]=ColRgbToInt(255,155,98);
			BarCols[3]=ColRgbToInt(255,120,90);
			BarCols[4]=ColRgbToInt(255,90,90);
			BarCols[5]=ColRgbToInt(255,79,79);
			BarCols[6]=ColRgbToInt(253,0,0);
			BarCols[7]=ColRgbToInt(224,0,0);
			BarCols[8]=ColRgbToInt(114,0,0);
		}

		if(BarType == 1 |  BarType == 0)
		{
			BarCols[0]=ColRgbToInt(147,189,0);
			BarCols[1]=ColRgbToInt(203,231,42);
			BarCols[2]=ColRgbToInt(223,248,89);
			BarCols[3]=ColRgbToInt(233,251,128);
			BarCols[4]=ColRgbToInt(238,253,151);
			BarCols[5]=ColRgbToInt(219,243,63);
			BarCols[6]=ColRgbToInt(181,212,20);
			BarCols[7]=ColRgbToInt(169,201,8);
			BarCols[8]=ColRgbToInt(103,127,0);
		}

		if(BarType == -1)
		{
			BarCols[0]=ColRgbToInt(147,147,147);
			BarCols[1]=ColRgbToInt(223,223,223);
			BarCols[2]=ColRgbToInt(223,223,223);
			BarCols[3]=ColRgbToInt(233,233,233);
			BarCols[4]=ColRgbToInt(233,233,233);
			BarCols[5]=ColRgbToInt(219,219,219);
			BarCols[6]=ColRgbToInt(181,181,181);
			BarCols[7]=ColRgbToInt(181,181,181);
			BarCols[8]=ColRgbToInt(103,103,103);
		}

			
		if(BarOrient==0)
		{
			
		// Orientation 0 draws nine horizontal lines from x 0 to Width - 2, one per colour. The
		// right edge gets a vertical line in the last colour.
		for(i=0;i<9;i++)
		{
			g.setColor(BarCols[i]);
			g.drawLine(0, Top+i, Width-2, Top+i);
		}

		// draw right part

		g.drawLine(Width-1, Top+7, Width-1, Top+1);
		
		// Near the right end, between 4 and 12 pixels from it, each type adds a small pixel
		// pattern: two 2x2 dots and a short line. The line's end pixels sit below it for type 2,
		// one end rises for type 1, both rise for type 0, and the line is plain for -1. Type 2
		// draws in white, the others in black.
		if(BarType == 2)
		{
		g.setColor(255,255,255);	
		g.fillRect(Width-11, Top+1, 2, 2);
		g.fillRect(Width-6, Top+1, 2, 2);
		g.fillRect(Width-10, Top+5, 5, 1);
		g.fillRect(Width-11, Top+6, 1, 1);
		g.fillRect(Width-5, Top+6, 1, 1);
		}
		
		if(BarType == -1)
		{
		g.setColor(0,0,0);	
		g.fillRect(Width-11, Top+1, 2, 2);
		g.fillRect(Width-6, Top+1, 2, 2);
		g.fillRect(Width-10, Top+6, 5, 1);
		}
		
		if(BarType == 1)
		{
		g.setColor(0,0,0);	
		g.fillRect(Width-11, Top+1, 2, 2);
		g.fillRect(Width-6, Top+1, 2, 2);
		
		g.fillRect(Width-10, Top+6, 5, 1);
		
		g.fillRect(Width-5, Top+5, 1, 1);

		
		
		}
		
		if(BarType == 0)
		{
		g.setColor(0,0,0);	
		g.fillRect(Width-11, Top+1, 2, 2);
		g.fillRect(Width-6, Top+1, 2, 2);
		
		g.fillRect(Width-10, Top+6, 5, 1);
		
		g.fillRect(Width-11, Top+5, 1, 1);
		g.fillRect(Width-5, Top+5, 1, 1);

		g.fillRect(Width-12, Top+4, 1, 1);
		g.fillRect(Width-4, Top+4, 1, 1);

		
		}
		
		}
		else
		{
			
			// do vertical bar	
			for(i=0;i<9;i++)
			{
				// Any other orientation draws nine columns, each BarMagnif wide and 200 tall, from
				// Left; Width and Height are not used there.
				g.setColor(BarCols[i]);
				g.fillRect(Left+i*BarMagnif, Top+(BarMagnif-1), BarMagnif, 200);
			}
			
		}
		
		}

}
