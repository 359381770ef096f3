/*
 * Canvas that clears itself to white and draws the banner at the top. Back sends "StatBack" to
 * WW.main.commandAction, and the "Open ad" command passes WW.ad to WW.lorviTro.onAdClick.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Stat extends Canvas implements CommandListener {

  String s_Ad = "Open ad";

  Command openAd = null;

  public Stat(){
    addCommand(new Command("Back", Command.BACK, 1));
    // Kept in a field so commandAction can recognise it by reference; BACK is checked by type
    // first.
    openAd = new Command(this.s_Ad, Command.SCREEN, 2);
    addCommand(openAd);
    setCommandListener(this);
  }

  public void commandAction(Command c, Displayable d)
  {
    int command = c.getCommandType();

    if (command == Command.BACK)
    {
      WW.main.commandAction(new Command("StatBack",Command.SCREEN,2),null);
    }
    else
    if (c==openAd)
    {
      WW.lorviTro.onAdClick(WW.ad);
    }
  } // commandAction


  public void paint(Graphics g){

    /******************************   AD INJECTION   **************************************/
    g.setColor(255,255,255);
    g.fillRect(0,0,getWidth(),getHeight());
    g.setColor(0xFFFFFF);
    g.fillRect(0,0,300,300);
    g.setColor(0x000000);
    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));


    // Same banner settings as the Number screen, drawn at the origin at full width.
    WW.ad = WW.lorviTro.getAd();
    WW.ad.setMaxWidth(getWidth());
    WW.ad.setBorder(0);
    WW.ad.setBackground(0xFECC81);
    WW.AD_HEIGHT = WW.ad.getHeight();
    WW.ad.draw(this, g, 0, 0, true);
    /******************************   AD INJECTION   **************************************/

  }
}
