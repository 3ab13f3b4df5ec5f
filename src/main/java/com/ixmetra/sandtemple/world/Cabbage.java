/*
 * Solid tile drawn from tileset cell (0, 1). Interacting shows one of three remarks picked at
 * random and returns true, where the base Tile returns false.
 */
package com.ixmetra.sandtemple.world;

import com.ixmetra.sandtemple.UI;
import com.ixmetra.sandtemple.resources.Images;

public class Cabbage extends Tile {

	public Cabbage() {
		super(Images.getSpriteImage("tileset", 0, 1), true);
	}

	@Override
	public boolean onInteract() {
		int ran = (int) (Math.random()*3);
		switch(ran) {
			case 0: UI.displayText("Is this... cabbage?"); break;
			case 1: UI.displayText("Someone needs to clean up this place..."); break;
			case 2: UI.displayText("I wonder if this is edible."); break;
		}
		return true;
	}
	
}
