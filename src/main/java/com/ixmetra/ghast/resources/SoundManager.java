package com.ixmetra.ghast.resources;

import com.ixmetra.ghast.audio.Sound;

import java.util.HashMap;
import java.util.Map;

/*
 * 
 * SoundManager is a handy class for organizing sounds into one file
 * to access easily anywhere in the program.
 * 
 */
public abstract class SoundManager {
	
	// HashMap for sound objects
	private static Map<String,Sound> sounds;
	
	// Run sound loading through externally-created method
	public SoundManager() {
		// The map is static and replaced by each new manager. It must exist before loadSounds,
		// which fills it through add.
		sounds = new HashMap<String,Sound>();
		loadSounds();
	}
	
	// Return a Sound object from a file path
	public final Sound load(String file) {
		return new Sound(file);
	}
	
	// Add a Sound to the sound map, making it accessible anywhere in the program
	// by its name
	public final void add(String name, Sound s) {
		// A name that is already present is replaced, and the previous Sound is not disposed here.
		sounds.put(name, s);
	}
	
	// Load a sound and add it to the sound map
	public final void add(String name, String file) {
		sounds.put(name, load(file));
	}
	
	// Remove and dispose a sound from the sound map
	public final void remove(String name) {
		// The sound is fetched before removal so it can still be disposed after it leaves the map.
		// An unknown name gives null and throws at dispose.
		Sound s = get(name);
		sounds.remove(name);
		s.dispose();
	}
	
	// Return a sound from the sound map
	public static final Sound get(String sound) {
		// Returns null for an unknown name, so the static play, loop and stop methods need a
		// registered name.
		return sounds.get(sound);
	}
	
	// Play a sound from the sound map
	public static final void play(String sound) {
		get(sound).play();
	}
	
	// Play a sound from the sound map with provided volume and pitch
	public static final void play(String sound, float volume, float pitch) {
		get(sound).play(volume, pitch, 0f);
	}
	
	// Play a sound from the sound map with provided volume, pitch, and pan
	public static final void play(String sound, float volume, float pitch, float pan) {
		get(sound).play(volume, pitch, pan);
	}
	
	// Loop a sound from the sound map with provided volume and pitch
	public static final void loop(String sound, float volume, float pitch) {
		get(sound).loop(volume, pitch, 0f);
	}
	
	// Loop a sound from the sound map with provided volume, pitch, and pan
	public static final void loop(String sound, float volume, float pitch, float pan) {
		get(sound).loop(volume, pitch, pan);
	}
	
	// Loop a sound from the sound map
	public static final void loop(String sound) {
		get(sound).loop();
	}
	
	// Stop looping a sound from the sound map
	public static final void stop(String sound) {
		get(sound).stop();
	}
	
	// Dispose all sounds and empty the sound map
	public final void dispose() {
		
		// Each sound is disposed before the map is cleared.
		for(Map.Entry<String,Sound> entry: sounds.entrySet())
			entry.getValue().dispose();
		
		
		sounds.clear();
	}
	
	// Load sounds to be put into the sound map with add(String, Sound)
	public abstract void loadSounds();
	
}
