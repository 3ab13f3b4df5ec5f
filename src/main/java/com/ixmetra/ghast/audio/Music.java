/*
 * Wraps a libGDX music stream loaded from an internal asset path, passing each call through to it.
 * The play and loop overloads set volume, or pan and volume, before starting playback. The loop
 * overloads also turn looping on, and it stays on for later plain play calls until
 * setLooping(false) is called.
 */
package com.ixmetra.ghast.audio;

import com.badlogic.gdx.Gdx;

public class Music {

	private com.badlogic.gdx.audio.Music m;
	
	public Music(String path){
		m = Gdx.audio.newMusic(Gdx.files.internal(path));
	}
	
	public void pause(){
		m.pause();
	}
	
	public void play(float volume){
		m.setVolume(volume);
		m.play();
	}
	
	public void play(float volume, float pan){
		// The library call takes pan first and then volume, so this one call sets both.
		m.setPan(pan, volume);
		m.play();
	}
	
	public void play(){
		m.play();
	}
	
	public void loop(float volume){
		m.setLooping(true);
		m.setVolume(volume);
		m.play();
	}
	
	public void loop(float volume, float pan){
		m.setLooping(true);
		m.setPan(pan, volume);
		m.play();
	}
	
	public void loop(){
		m.setLooping(true);
		m.play();
	}
	
	public void stop(){
		m.stop();
	}
	
	public void setLooping(boolean loop){
		m.setLooping(loop);
	}
	
	public void setPan(float pan, float volume){
		m.setPan(pan, volume);
	}
	
	public void setPosition(float position){
		m.setPosition(position);
	}
	
	public void setVolume(float volume){
		m.setVolume(volume);
	}
	
	public float getPosition(){
		return m.getPosition();
	}
	
	public float getVolume(){
		return m.getVolume();
	}
	
	public boolean isLooping(){
		return m.isLooping();
	}
	
	public boolean isPlaying(){
		return m.isPlaying();
	}
	
	public void dispose(){
		m.dispose();
	}
}
