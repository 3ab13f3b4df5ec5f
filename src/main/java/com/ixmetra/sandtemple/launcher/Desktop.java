/*
 * Desktop entry point: runs the Engine in a 640 by 360 window with vsync, a title and an icon.
 */
package com.ixmetra.sandtemple.launcher;

import com.ixmetra.ghast.DesktopGameContainer;
import com.ixmetra.sandtemple.Engine;

public class Desktop {
  
  public static void main( String[] args ) {
    DesktopGameContainer game = new DesktopGameContainer(new Engine());
    game.setTitle("Find Mi Pet");
    game.setIcon("res/icon.png");
    game.setSize(640, 360);
    game.setVSync(true);
    game.start();
  }
  
}
