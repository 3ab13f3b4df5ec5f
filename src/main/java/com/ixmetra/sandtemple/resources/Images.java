/*
 * Registers the title and credits images and two sprite sheets under the string keys the states
 * use to look them up.
 */
package com.ixmetra.sandtemple.resources;

import com.ixmetra.ghast.resources.ImageManager;

public class Images extends ImageManager {

	public void init() {}
	
	public void loadImages() {
		addImage("title", "res/title.png");
		addImage("credits", "res/credits.png");
	}
	
	public void loadSprites() {
		addSprite("tileset", "res/tileset.png", 16, 16);
		addSprite("spritesheet", "res/spritesheet.png", 32, 32);
	}
	
}
