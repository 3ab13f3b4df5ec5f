/*
 * Wraps a libGDX sound effect loaded from an internal asset path. play and loop drop the instance
 * id the library returns, so pause, resume and stop act on every playing instance.
 */
package com.ixmetra.ghast.audio;

import com.badlogic.gdx.Gdx;

public class Sound {

	private com.badlogic.gdx.audio.Sound s;
	
	public Sound(String file){
		s = Gdx.audio.newSound(Gdx.files.internal(file));
	}
	
	public void play(float volume, float pitch, float pan){
		s.play(volume, pitch, pan);
	}
	
	public void play(float volume){
		s.play(volume);
	}
	
	public void play(){
		s.play();
	}
	
	public void loop(float volume, float pitch, float pan){
		s.loop(volume, pitch, pan);
	}
	
	public void loop(float volume){
		s.loop(volume);
	}
	
	public void loop(){
		s.loop();
	}
	
	public void resume(){
		s.resume();
	}
	
	public void pause(){
		s.pause();
	}
	
	public void stop(){
		s.stop();
	}
	
	public void dispose(){
		s.dispose();
	}
}
