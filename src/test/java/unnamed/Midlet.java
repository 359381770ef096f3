package unnamed;

import java.io.File;
import java.net.Socket;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the stand-in advert server and then the MIDlet from WeightControl.jad once per test run,
 * and drives the screens the way a user does.
 */
public class Midlet {

    /**
     * The first screen the MIDlet showed, taken before any test changes it.
     */
    static Displayable first;

    static synchronized void start() throws Exception {
        // Every test class calls this. The lock and this check keep the server and the MIDlet to
        // one launch per JVM.
        if (WW.instance != null) {
            return;
        }
        // The JDK's java runs AdServer.java straight from its source file, on port 8765, serving
        // stubs/ads.
        final Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AdServer.java", "8765", "stubs/ads")
                .redirectErrorStream(true).redirectOutput(new File("target/adserver.log")).start();
        // The server is killed when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Tries the port every 100 ms. After the 300th failure, about 30 s, the last error is
        // thrown.
        for (int i = 0; ; i++) {
            try {
                new Socket("127.0.0.1", 8765).close();
                break;
            } catch (Exception ex) {
                if (i == 300) {
                    throw ex;
                }
                Thread.sleep(100);
            }
        }
        // The JAD's properties are loaded so that getAppProperty sees them, such as
        // "LorviTro-Server".
        Headless.main(new String[] {"--usesystemclassloader", "--propertiesjad", "WeightControl.jad", "unnamed.WW"});
        first = shown(Displayable.class);
    }

    static Displayable current() {
        return Display.getDisplay(WW.instance).getCurrent();
    }

    /** Waits for the display, which changes on its own thread, to show a screen of this type. */
    static Displayable shown(Class type) throws InterruptedException {
        // Waits at most 5 s, then returns whatever is shown, so a wrong screen fails at the
        // caller's cast.
        for (int i = 0; i < 500 && !type.isInstance(current()); i++) {
            Thread.sleep(10);
        }
        return current();
    }

    /** Sends a command with this label to Main, as its menu does. */
    static void command(String label) {
        WW.main.commandAction(new Command(label, Command.SCREEN, 1), WW.main);
    }

    static void key(Main screen, int gameAction) {
        // getKeyCode turns the game action into the key code a real key press would send.
        screen.keyPressed(screen.getKeyCode(gameAction));
    }

    static void key(Number screen, int gameAction) {
        screen.keyPressed(screen.getKeyCode(gameAction));
    }

    static void key(Help1 screen, int gameAction) {
        screen.keyPressed(screen.getKeyCode(gameAction));
    }

    /**
     * Canvas.paint is protected, so each screen is cast to its own class, whose paint this package
     * can call.
     */
    static Image paint(Canvas screen) {
        Image image = Image.createImage(Main.CanvWidth, Main.CanvHeight);
        if (screen instanceof Main) {
            ((Main) screen).paint(image.getGraphics());
        } else if (screen instanceof Number) {
            ((Number) screen).paint(image.getGraphics());
        } else if (screen instanceof Help1) {
            ((Help1) screen).paint(image.getGraphics());
        } else {
            ((About) screen).paint(image.getGraphics());
        }
        return image;
    }

    /** Delete, then Yes: no weights and no target. */
    static void clear() throws InterruptedException {
        command(WW.main.s_ClearRMS);
        shown(Confirm.class);
        ((Confirm) current()).commandAction(new Command("Yes", Command.OK, 1), current());
        shown(Main.class);
    }

}
