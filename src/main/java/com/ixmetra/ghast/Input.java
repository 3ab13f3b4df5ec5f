package com.ixmetra.ghast;

import com.ixmetra.ghast.listeners.Listener;

/**
 * The game's input. It is the Listener itself, so the container hands it to libGDX as the input
 * processor.
 */
public class Input extends Listener {

	public Listener getListener() {
		return this;
	}
}
