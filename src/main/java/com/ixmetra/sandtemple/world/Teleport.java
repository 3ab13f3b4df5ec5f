/*
 * Walkable tile that carries the hero to another map when the hero's box reaches it through
 * Level.hitTest. It plays a sound, loops the target song and switches World to the target map. It
 * then sets the hero's map and puts the hero at the spawn pixel position.
 */
package com.ixmetra.sandtemple.world;

import com.ixmetra.ghast.graphics.Image;
import com.ixmetra.ghast.util.Box;
import com.ixmetra.sandtemple.entity.EntityManager;
import com.ixmetra.sandtemple.resources.Songs;
import com.ixmetra.sandtemple.resources.Sounds;

public class Teleport extends Tile {

	private String load;
	private int xSpawn;
	private int ySpawn;
	private String song;
	
	public Teleport(Image img, String load, int xSpawn, int ySpawn, String song) {
		super(img, false);
		this.load = load;
		this.xSpawn = xSpawn;
		this.ySpawn = ySpawn;
		this.song = song;
	}
	
	@Override
	public void onHit(Box b) {
		// Only the hero is moved to another map
		if(!b.equals(EntityManager.hero)) {
			return;
		}
		Sounds.play("enter");
		Songs.loop(song, 0);
		World.changeWorld(load);
		EntityManager.hero.map = load;
		EntityManager.hero.setLocation(xSpawn, ySpawn);
	}
	
}
