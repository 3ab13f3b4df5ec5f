package com.ixmetra.sandtemple.world;

import com.ixmetra.sandtemple.UI;
import com.ixmetra.sandtemple.resources.Images;

/**
 * Solid tile from tileset cell (1, 3). Interacting shows one of three random remarks and returns
 * true.
 */
public class Pot extends Tile {

	public Pot() {
		super(Images.getSpriteImage("tileset", 1, 3), true);
	}
	
	@Override
	public boolean onInteract() {
		int ran = (int) (Math.random()*3);
		switch(ran) {
			case 0: UI.displayText("I wonder whats inside."); break;
			case 1: UI.displayText("This thing looks antique."); break;
			case 2: UI.displayText("Zelda?"); break;
		}
		return true;
	}
	
}
