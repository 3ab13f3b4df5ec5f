package com.ixmetra.sandtemple.world;

import com.ixmetra.sandtemple.UI;
import com.ixmetra.sandtemple.resources.Images;

/**
 * Solid tile from tileset cell (2, 1). Interacting picks one of three remarks at random and
 * returns true.
 */
public class Stone extends Tile {
	
	public Stone() {
		super(Images.getSpriteImage("tileset", 2, 1), true);
	}
	
	@Override
	public boolean onInteract() {
		int ran = (int) (Math.random()*3);
		switch(ran) {
			case 0: UI.displayText("I wonder if this stone holds any value."); break;
			case 1: UI.displayText("That rock looks great!"); break;
			case 2: UI.displayText("I wonder if this is edible."); break;
		}
		return true;
	}
	
}
