/*
 * Registers three sound effects under the keys other code plays them by.
 */
package com.ixmetra.sandtemple.resources;

import com.ixmetra.ghast.resources.SoundManager;

public class Sounds extends SoundManager {

	public void loadSounds() {
		add("interact", "res/sounds/interact.wav");
		add("enter", "res/sounds/room_enter.wav");
		add("capture", "res/sounds/capture.wav");
	}

}
