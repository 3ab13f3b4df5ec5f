package com.ixmetra.ghast.resources;

import com.ixmetra.ghast.audio.Music;

import java.util.HashMap;
import java.util.Map;

/**
 * MusicManager is a class that gives global and easy-to-access control over multiple Music objects.
 * 
 *
 */
public abstract class MusicManager {

	// Songs list to be accessed across entire project
	private static Map<String,Music> songs;

	public MusicManager() {
		// The map is static and replaced by each new manager. It is created before init so that
		// add works inside init.
		songs = new HashMap<String,Music>();
		init();
	}

	/**
	 * Adds a song to the list with specified key
	 * 
	 * @param key Song key
	 * @param m Song
	 */
	public void add(String key, Music m) {
		// A key that is already present is replaced, and the previous Music is not disposed here.
		songs.put(key, m);
	}

	/**
	 * Adds a song to the list with specified key
	 * 
	 * @param key Song key
	 * @param ref Song reference
	 */
	public void add(String key, String ref) {
		add(key, new Music(ref));
	}

	/**
	 * Retrieve a song from the list
	 * 
	 * @param key Song key
	 * 
	 * @return Song
	 */
	public static Music get(String key) {
		// Returns null for an unknown key. Every static control in this class calls a method on
		// this result, so an unregistered key throws NullPointerException. Calling any of them
		// before a manager exists fails the same way.
		return songs.get(key);
	}

	/**
	 * Play song on respective key to start of song
	 * 
	 * @param key Song key
	 * 
	 * @param volume Level of volume (0.0--1.0)
	 * @param pan Direction of stereo sound (-1.0--1.0)
	 */
	public static void play(String key, float volume, float pan) {
		get(key).play(volume, pan);
	}

	/**
	 * Play song on respective key to start of song
	 * 
	 * @param key Song key
	 * 
	 * @param volume Level of volume (0.0--1.0)
	 */
	public static void play(String key, float volume) {
		get(key).play(volume);
	}

	/**
	 * Play song on respective key to start of song
	 * 
	 * @param key Song key
	 */
	public static void play(String key) {
		get(key).play();
	}

	/**
	 * Loop song on respective key from last save
	 * 
	 * @param key Song key
	 */
	public static void loop(String key, float volume, float pan) {
		get(key).loop(volume, pan);
	}

	/**
	 * Loop song on respective key from last save
	 * 
	 * @param volume Level of volume (0.0--1.0)
	 */
	public static void loop(String key, float volume) {
		get(key).loop(volume);
	}

	/**
	 * Loop song on respective key from last save
	 * 
	 * @param key Song key
	 */
	public static void loop(String key) {
		get(key).loop();
	}

	/**
	 * Pause song on respective key
	 * 
	 * @param key Song key
	 */
	public static void pause(String key) {
		get(key).pause();
	}

	/**
	 * Stop song on respective key
	 * 
	 * @param key Song key
	 */
	public static void stop(String key) {
		get(key).stop();
	}

	/**
	 * Returns playing status of song on respective key
	 * 
	 * @param key Song key
	 * 
	 * @return Playing status of song
	 */
	public static boolean playing(String key) {
		// Reports on the stored Music for this key, which must already be registered.
		return get(key).isPlaying();
	}

	/**
	 * Set the volume of song on respective key
	 * 
	 * @param key Song key
	 * 
	 * @param volume Level of volume (0.0--1.0)
	 */
	public static void setVolume(String key, float volume) {
		get(key).setVolume(volume);
	}

	/**
	 * Set the position of song on respective key
	 * 
	 * @param key Song key
	 * 
	 * @param pos Position to change to (in seconds)
	 */
	public static void setPosition(String key, float pos) {
		get(key).setPosition(pos);
	}

	/**
	 * Gets the position of song on respective key
	 * 
	 * @param key Song key
	 * 
	 * @return Position of song (in seconds)
	 */
	public static float getPosition(String key) {
		return get(key).getPosition();
	}

	/**
	 * Gets the level of volume on respective key
	 * 
	 * @param key Song key
	 * 
	 * @return Level of volume (0.0--1.0)
	 */
	public static float getVolume(String key) {
		return get(key).getVolume();
	}

	/**
	 * Dispose of all songs in MusicManager
	 */
	public void dispose() {

		// Each song is disposed before the map is cleared, so nothing in the map refers to a freed
		// song. After this, get returns null for every key.
		for(Map.Entry<String,Music> entry: songs.entrySet())
			entry.getValue().dispose();

		songs.clear();

	}

	/**
	 * MusicManager initializer where songs should be added via add(String, Music)
	 */
	public abstract void init();

}
