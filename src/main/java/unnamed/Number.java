/*
 * Canvas for entering a weight with one decimal digit and, when not editing the target, a date no
 * later than the moment the screen was created. Left/right change the focused field: the number
 * moves by 0.1 with carry between n2 and n1, the date by one day. Up/down move focus between date
 * and number, except for the target. Fire and OK send "TargetBack" or "WeightBack" to
 * WW.main.commandAction, and Cancel sends "CancelBack". callNumber must run before the screen is
 * shown, since keyPressed and paint both dereference name.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Entry screen for a weight (with its date) or for the target weight.
 */
public class Number extends Canvas implements CommandListener {

  /**
   * n1 is the whole part and n2 the tenths digit, kept in 0..9 by keyPressed; the defaults show
   * 76.5.
   */
  public int n1 = 76;
  public int n2 = 5;
  /**
   * Year, month 1..12 and day of month; the constructor overwrites these defaults with today.
   */
  public int d1 = 2004;
  public int d2 = 6;
  public int d3 = 26;
  public boolean number = true; // true: the weight is selected, false: the date
  String sn, sd;
  String name;
  Calendar m_CalToDisp;
  /**
   * m_Day0Mili is the creation moment, the upper limit for stepping the date forward.
   * m_DayToDispMili is the shown date, moved by m_DayMili per key press.
   */
  long m_Day0Mili;
  long m_DayToDispMili;
  long m_DayMili = WeightStore.ll_OneDay;
  Date m_DateToDisp;

  int m_TextTop, m_TitleBarHeight, m_TitleTextTop;
  /**
   * While true, paint draws the full screen; paint clears it, so later repaints redraw only the
   * value band. Nothing in this class sets it back to true.
   */
  public boolean PaintAll = true;

  /**
   * Starts at today's date and sets up the OK and Cancel commands.
   */
  public Number(){

    // The moment includes the time of day, so the forward limit compares exact milliseconds.
    m_CalToDisp = Calendar.getInstance();
    m_DateToDisp = m_CalToDisp.getTime();
    m_Day0Mili = m_DateToDisp.getTime();
    m_DayToDispMili = m_Day0Mili;

    addCommand(new Command("OK", Command.OK, 1));
    addCommand(new Command("Cancel", Command.CANCEL, 1));
    setCommandListener(this);
    // Calendar.MONTH is zero-based; +1 gives 1..12.
    d1 = m_CalToDisp.get(Calendar.YEAR);
    d2 = m_CalToDisp.get(Calendar.MONTH)+1;
    d3 = m_CalToDisp.get(Calendar.DATE);
  }
  // ----------------------------------------------------------------------

  public void callNumber(String pName){
    this.name = pName;
    // Only the target forces focus onto the number; a weight entry keeps whatever focus it had
    // before.
    if (name.equals(WW.main.s_Target) ) this.number = true;
    Display.getDisplay(WW.instance).setCurrent(this);
  }
  // ----------------------------------------------------------------------

  protected void keyRepeated(int k)
  {
    // Auto-repeat is handled as repeated presses, so holding a key keeps stepping.
    keyPressed(k);
  }
  // ----------------------------------------------------------------------

  protected void keyPressed(int k)
  {
    int GameKey = getGameAction(k);

    if (number == true)
    { // number alatti szam
        // Carry example: at 76.0, LEFT makes n2 -1, so the next check gives n1 75 and n2 9, which
        // is 75.9. RIGHT from 76.9 gives 77.0 the same way.
        if (GameKey==Canvas.LEFT )
                n2--;
        if (n2<0)
        {
          n1--;
          n2=9;
        }
        if (GameKey==Canvas.RIGHT)
          n2++;
        if (n2>9)
        {
          n1++;
          n2=0;
        }
    }
    else // date
    {
        if (GameKey == Canvas.LEFT)
        {
          // The date moves in fixed millisecond steps, and d1..d3 are re-read from the calendar so
          // month and year roll over correctly.
          m_DayToDispMili -= m_DayMili;
          m_DateToDisp.setTime(m_DayToDispMili);
          m_CalToDisp.setTime(m_DateToDisp);
          d1 = m_CalToDisp.get(Calendar.YEAR);
          d2 = m_CalToDisp.get(Calendar.MONTH)+1;
          d3 = m_CalToDisp.get(Calendar.DATE);
        }
        if (GameKey == Canvas.RIGHT  )
        {
          // The step is the same fixed amount each time, counted from the creation moment, so
          // RIGHT stops once the shown date is back at today.
          if (m_DayToDispMili < m_Day0Mili) // no date after today
          {
            m_DayToDispMili += m_DayMili;
            m_DateToDisp.setTime(m_DayToDispMili);
            m_CalToDisp.setTime(m_DateToDisp);
            d1 = m_CalToDisp.get(Calendar.YEAR);
            d2 = m_CalToDisp.get(Calendar.MONTH)+1;
            d3 = m_CalToDisp.get(Calendar.DATE);
          }
        }
    } // date-vege
    // For the target, up/down are ignored, so focus stays on the number.
    if (! name.equals(WW.main.s_Target) ) // ha nem target, hanem weight
    {
      if (GameKey==Canvas.UP)    //hideg valtas
      {
        number=false;
      }
      if (GameKey==Canvas.DOWN)
      {
        number=true;
      }
    }

    // Repaint happens before FIRE is handled; after the first paint it redraws only the value
    // band.
    repaint();
    if (GameKey==Canvas.FIRE)
    {
      if (name.equals(WW.main.s_Target))
        WW.main.commandAction(new Command("TargetBack",Command.SCREEN,2),null);
      else
        WW.main.commandAction(new Command("WeightBack",Command.SCREEN,2),null);
    }
  }
// ----------------------------------------------------------------------------------

  public void commandAction(Command c, Displayable d)
  {

    int command = c.getCommandType();

      // Commands are told apart by type, not label. The result goes to WW.main.commandAction as a
      // new SCREEN command whose label names the outcome, with a null Displayable.
      if (command == Command.CANCEL)
      {
        WW.main.commandAction(new Command("CancelBack",Command.SCREEN,2),null);
      }
      else if (command == Command.OK)
      {
        if (name.equals(WW.main.s_Target))
          WW.main.commandAction(new Command("TargetBack",Command.SCREEN,2),null);
        else
          WW.main.commandAction(new Command("WeightBack",Command.SCREEN,2),null);
      }
  } // commandAction

  public void paint(Graphics g)
  {
    // Every paint redraws the banner at the top-left, at full canvas width.
    WW.ad = WW.lorviTro.getAd();
    WW.ad.setMaxWidth(getWidth());
    WW.ad.setBorder(0);
    WW.ad.setBackground(0xFECC81);
    WW.AD_HEIGHT = WW.ad.getHeight();
    WW.ad.draw(this, g, 0, 0, true);

    // A medium font is used on canvases up to 110 px high, a large font otherwise.
    Font MyFont = (Main.CanvHeight<=110) ? Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM) : Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

    // The bar is 6/5 of the font height, and the title is centred in it; for example, a 15 px font
    // gives an 18 px bar and a title top of 1.
    m_TitleBarHeight = MyFont.getHeight()*6/5;
    m_TitleTextTop = (m_TitleBarHeight - MyFont.getHeight()) / 2;
    m_TextTop = m_TitleBarHeight +5;

    g.setFont(MyFont);
    if (PaintAll)
    {
      Main.ScreenDraw(m_TitleBarHeight, g);
      if (! name.equals(WW.main.s_Target) ){
        Main.drawStringOutline(g,WW.cl.GP("napi_suly_H"), getWidth()/2, m_TitleTextTop,WW.ColTitle,WW.ColTitleShadow,Graphics.HCENTER|Graphics.TOP);
      }
      else {
        Main.drawStringOutline(g,WW.cl.GP("cel_H"), getWidth()/2, m_TitleTextTop,WW.ColTitle,WW.ColTitleShadow,Graphics.HCENTER|Graphics.TOP);
      }

    }
    else // csak a szamok frissitese
    {
      g.setColor(WW.ColAltD);
      // Clears the band from h/2-14 down to h/2+18+font height. For example, h=160 and a 15 px
      // font give y=66 and a height of 47.
      g.fillRect(0,(getHeight()/2-10 -17+13),Main.CanvWidth,getHeight()/2+10+MyFont.getHeight()+8  -(getHeight()/2-10 -17+13));
    }

    // Builds YYYY.MM.DD with zero padding; 2004, 6, 26 gives "2004.06.26".
    sd = d1+".";
    if (d2<10) sd += "0";
    sd += d2+".";
    if (d3<10) sd += "0";
    sd += d3;
    // n2 is a single digit, so 76 and 5 give "76.5".
    sn =""+n1 + "."+n2 ;
    // A white rounded box marks the focused field, with markers on both sides: the number sits at
    // h/2+10 and the date at h/2-10.
    if (number) // ha be van allitva hogy kovetkezö a weight
    {
      g.setColor(255,255,255); // feher hatter
      g.fillRoundRect(this.getWidth()/2 - MyFont.stringWidth(sn)/2 - 4,this.getHeight()/2+10 -2,MyFont.stringWidth(sn)+8,MyFont.getHeight()+4,3,3); // lekerekitett keret
      Main.paintString(g," ",this.getWidth()/2-MyFont.stringWidth(sn)/2- 4 -17,this.getHeight()/2+15-2,WW.ColActionHelp,false,Graphics.VCENTER);
      Main.paintString(g,"!",this.getWidth()/2+MyFont.stringWidth(sn)/2+8,this.getHeight()/2+15-2,WW.ColActionHelp,false,Graphics.VCENTER);
    }
    else
    {
      g.setColor(255,255,255);
      g.fillRoundRect(this.getWidth()/2 - MyFont.stringWidth(sd)/2 - 4,this.getHeight()/2-10 -2,MyFont.stringWidth(sd)+8,MyFont.getHeight()+4,3,3); // lekerekitett keret
      Main.paintString(g," ",this.getWidth()/2-MyFont.stringWidth(sd)/2 - 4 -17,this.getHeight()/2 -10+5-2,WW.ColActionHelp,false,Graphics.VCENTER);
      Main.paintString(g,"!",this.getWidth()/2+MyFont.stringWidth(sd)/2+8,this.getHeight()/2 -10+5-2,WW.ColActionHelp,false,Graphics.VCENTER);
    }
    if (! name.equals(WW.main.s_Target) ) // ha nem target, hanem weight
    {
      // The date is blue when focused and black otherwise; the number below uses the opposite
      // colours.
      if (number) g.setColor(0);
      else g.setColor(0,0,255);
      g.drawString(sd, this.getWidth()/2, this.getHeight()/2-10,Graphics.HCENTER|Graphics.TOP);

      // The "#" and "$" markers above the date and below the number are drawn only on a full
      // repaint.
      if (PaintAll)
      {
        Main.paintString(g,"#",this.getWidth()/2-7,this.getHeight()/2-10-17,WW.ColActionHelp,false,Graphics.VCENTER);
        Main.paintString(g,"$",this.getWidth()/2-7,this.getHeight()/2+10+MyFont.getHeight()+8,WW.ColActionHelp,false,Graphics.VCENTER);
      }
    }
    if (number)
    {
      g.setColor(0,0,255); // a kijelolt szamot kekre festjük
    }
    else
    {
      g.setColor(0,0,0);
    }
    g.drawString(sn, this.getWidth()/2, this.getHeight()/2+10,Graphics.HCENTER|Graphics.TOP);

  PaintAll = false;
  } // paint
}
