/*
 * Draws an information screen: the current ad banner across the top, a title image, a logo centred
 * in the space below, and a right-aligned text line near the bottom. The images are chosen once in
 * the constructor by canvas size. Each paint fetches the ad again and stores it and its height in
 * the shared WW fields, which the Open ad command and other screens read. Back is passed to
 * WW.main as a command labelled "AboutBack".
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

   public class About extends javax.microedition.lcdui.Canvas implements CommandListener
     {
         Image MobilOkosLogo;
         Image MobilOkosTitle;
         String s_Ad="Open ad";

         Command openAd = null;


     public About()
         {
             try
             {
                 // Canvases under 110 px high get the small logo, and canvases wider than 160 px
                 // get the big title. A load failure is printed and leaves the image null.
                 if (this.getHeight()<110)
                  {
                    MobilOkosLogo=Image.createImage("/mobilokos_small.png");
                    System.out.println("mob kicsi");
                  }
                 else
                  {
                    MobilOkosLogo=Image.createImage("/mobilokos_big.png");
                    System.out.println("mob nagy");
                  }
              }
             catch (Exception e)
              {
                 System.out.println("Valami baj van a képpel"+e);
              }
             try
             {
                 if (this.getWidth()>160)
                  {
                    MobilOkosTitle=Image.createImage("/mobilokostitle_big.png");
                  }
                 else
                  {
                    MobilOkosTitle=Image.createImage("/mobilokostitle_small.png");
                  }
              }
             catch (Exception e)
              {
                 System.out.println("Valami baj van a képpel"+e);
              }


         this.addCommand(new Command("Back", Command.BACK, 1)); // 2
         
         openAd = new Command(s_Ad, Command.SCREEN,  2);
         this.addCommand(openAd);

         this.setCommandListener(this);
         }

     public void commandAction(Command c, Displayable d)
         {
         if (c.getCommandType()==Command.BACK)
             {
             // Screens report navigation by passing a new labelled command to WW.main with no
             // displayable.
             WW.main.commandAction(new Command("AboutBack",Command.SCREEN,2),null);
             }

         else if (c == openAd)
           {
           // Clicks the ad stored by the last paint, not a freshly fetched one.
           WW.lorviTro.onAdClick(WW.ad);
           }


         }


     public void paint(Graphics g)
         {
             g.setColor(255,255,255);
             g.fillRect(0,0,this.getWidth(),this.getHeight());

           // getAd may rotate the ad, so each repaint can show a different banner; AD_HEIGHT is
           // refreshed before the layout below uses it.
           WW.ad = WW.lorviTro.getAd();
           WW.ad.setMaxWidth(this.getWidth());
           WW.ad.setBorder(0);
           WW.ad.setBackground(0xFECC81);
           WW.AD_HEIGHT = WW.ad.getHeight();
           WW.ad.draw(this, g, 0, 0, true);
           
             Font MyFont;
             if (Main.CanvHeight<=110)
                 MyFont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
             else
                 MyFont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE);
             g.setFont(MyFont);
             int TitleBarHeight=(MyFont.getHeight()*4)/3; // Height of TitleBar, 4/3 of StringHeight
             
               // The bar height taken from the font is replaced by a fixed one: 34 px on canvases
               // wider than 160, otherwise 25.
               if (Main.CanvWidth>160)
                    TitleBarHeight=34;
               else
                   TitleBarHeight=25;
             
             Main.ScreenDrawAbout(TitleBarHeight,g);

             MyFont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
             g.setFont(MyFont);
             g.setColor(100,10,100);
             TitleBarHeight=TitleBarHeight+5;
             // Example, width 176: 34 + 5 = 39, so the title is centred at AD_HEIGHT + 18. The bar
             // then drops back to 34 for the logo, while on narrow screens it stays at 30.
             g.drawImage(MobilOkosTitle,getWidth()/2,  WW.AD_HEIGHT + TitleBarHeight/2-1 ,Graphics.VCENTER|Graphics.HCENTER);
             if (getWidth()>160)
                  TitleBarHeight=TitleBarHeight-5;

             // Logo centre lies below the bar, halfway through the remaining height: height 208
             // with bar 34 gives AD_HEIGHT + 34 + 87.
             g.drawImage(MobilOkosLogo, getWidth()/2,  WW.AD_HEIGHT + TitleBarHeight + (getHeight()-TitleBarHeight)/2 ,Graphics.VCENTER|Graphics.HCENTER);

             // Anchored 2 px from the right edge, one font height plus 2 above the canvas height
             // minus the ad height.
             Main.drawStringOutline(g, "wap.publisher.example"
                                    ,Main.CanvWidth - 2,Main.CanvHeight-WW.AD_HEIGHT-(MyFont.getHeight()+2),0,
                                    Main.ColRgbToInt(255,255,255),Graphics.RIGHT|Graphics.TOP);


         }
     }
