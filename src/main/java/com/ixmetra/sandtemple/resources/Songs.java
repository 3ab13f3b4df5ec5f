/*
 * Registers four music tracks by key and remembers the last looped key, so starting a new loop
 * pauses the one before it.
 */
package com.ixmetra.sandtemple.resources;

import com.ixmetra.ghast.resources.MusicManager;

public class Songs extends MusicManager {

	private static String last;
	
	public void init() {
		add("village", "res/music/village.ogg");
		add("cave", "res/music/caves.ogg");
		add("dungeon", "res/music/dungeon.ogg");
		add("forest", "res/music/forest.ogg");
	}
	
	/**
	 * Pauses the previously looped track, if there is one, then loops key and records it so the
	 * next call can pause it.
	 */
	public final static void loop(String key, int start) {
		if(last != null) pause(last);
		loop(key);
		last = key;
	}
	
}
