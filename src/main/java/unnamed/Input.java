/*
 * Numeric entry box of up to 10 digits that shows itself under the given title. On OK it reports
 * to WW.main with a command labelled "InputBack", passing this box as the displayable.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public class Input extends javax.microedition.lcdui.TextBox implements CommandListener
{

  public Input()
  {
    super(null, "", 10, TextField.NUMERIC);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setCommandListener(this);
    this.addCommand(new Command("OK", Command.OK, 1));
    this.addCommand(new Command("Cancel", Command.CANCEL, 1));
  }

  public void callInput(String ParamName)
  {
    this.setTitle(ParamName);
    Display.getDisplay(WW.instance).setCurrent(this);

  }

  public void commandAction(Command command, Displayable displayable)
  {
    // Matched by label, so only the command labelled OK is forwarded.
    String label = command.getLabel();
    if (label.equals("OK"))
    {
      WW.main.commandAction(new Command("InputBack",Command.SCREEN,2),displayable);
    }


  }



}
