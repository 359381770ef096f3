/*
 * Asks "Are you sure?" with Yes and No, and forwards the answer to WW.main as a command labelled
 * "ConfirmOK" or "ConfirmCancel".
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

  public class Confirm extends Canvas implements CommandListener
    {
    public Confirm()
        {

        this.addCommand(new Command("Yes", Command.OK, 1));
        this.addCommand(new Command("No", Command.CANCEL, 1));
        this.setCommandListener(this);
        }

    public void paint(Graphics g)
        {
        g.setColor(WW.ColAltD);
        g.fillRect(0,0,this.getWidth(),this.getHeight());

        Font MyFont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE);
        g.setFont(MyFont);
        g.setColor(255,0,0);
        // A TOP anchor at (height - font height) / 2 centres the line vertically: height 160 with
        // a 20 px font gives y 70.
        Main.drawStringOutline(g, "Are you sure?",
                (getWidth()/2), (getHeight()-MyFont.getHeight())/2,Main.ColRgbToInt(255,0,0),
        Main.ColRgbToInt(255,255,255),Graphics.HCENTER|Graphics.TOP);

        }

    public void commandAction(Command c, Displayable d)
        {
        // Matched by command type, so any OK or CANCEL command on this screen is forwarded.
        if (c.getCommandType()==Command.OK)
            {
            WW.main.commandAction(new Command("ConfirmOK",Command.SCREEN,2),null);
            }
        if (c.getCommandType()==Command.CANCEL)
            {
            WW.main.commandAction(new Command("ConfirmCancel",Command.SCREEN,2),null);
            }
        }


    }
