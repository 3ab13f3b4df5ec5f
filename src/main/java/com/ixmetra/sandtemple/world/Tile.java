/*
 * Base map tile holding a sprite and a solid flag, which stays true unless the two-argument
 * constructor sets it. draw turns grid coordinates into pixels using SIZE, and interaction and
 * contact do nothing by default.
 */
package com.ixmetra.sandtemple.world;

import com.ixmetra.ghast.graphics.Color;
import com.ixmetra.ghast.graphics.Image;
import com.ixmetra.ghast.util.Box;

public class Tile {

	public static final int SIZE = 38;
	public Color c;
	public Image img;
	public boolean solid = true;
	
	public Tile(Image img) {
		this.img = img;
	}
	
	public Tile(Image img, boolean solid) {
		this.img = img;
		this.solid = solid;
	}
	
	public void draw(int x, int y) {
		img.draw(x*SIZE, y*SIZE, SIZE, SIZE);
	}
	
	public boolean onInteract() {
		return false;
	}
	
	public void onHit(Box b) {}
	
}
