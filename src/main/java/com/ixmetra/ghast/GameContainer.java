/*
 * Connects a BasicGame to the libGDX application lifecycle. create builds the shared Graphics and
 * the Input, runs the game's init and routes input events to the Input listener. Each render
 * updates the game with the frame's delta time, clears to black, lets the game draw, draws the
 * optional FPS counter and closes any open drawing batch.
 */
package com.ixmetra.ghast;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.ixmetra.ghast.graphics.Color;
import com.ixmetra.ghast.graphics.Graphics;

public class GameContainer extends ApplicationAdapter {

	/**
	 * Static so Image.draw can reach it through getGraphics without a container; it is null until
	 * create runs.
	 */
	private static Graphics g;
	private Input input;
	
	private BasicGame game;
	
	private boolean displayFPS;
	
	public GameContainer(BasicGame game) {
		this.game = game;
	}
	
	@Override
	public void render () {

		// Update comes before the clear and draw, so each frame shows the state after this frame's
		// update.
		game.update(this, Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.render(this, g);
				
		if (displayFPS) {
			g.setColor(Color.white);
			g.drawString("FPS: " + Gdx.graphics.getFramesPerSecond(), 10, 10);
		}
		
		// Graphics leaves a sprite or shape batch open between draw calls, so it must be closed
		// last or the frame's queued drawing is not flushed.
		g.endGraphicsBatches();
	}
	
	@Override
	public void dispose(){
		game.dispose();
		g.dispose();
		super.dispose();
	}
	
	@Override
	public void create (){
		g = new Graphics();
		input = new Input();
		
		// Runs after g and input exist, so init may use getGraphics and getInput.
		game.init(this);
		
		Gdx.input.setInputProcessor(input.getListener());
		
		super.create();
	}
	
	public void setVSync(boolean vsync){
		Gdx.graphics.setVSync(vsync);
	}
	
	public void setShowFPS(boolean showFPS){
		displayFPS = showFPS;
	}
	
	public int getWidth(){
		return Gdx.app.getGraphics().getWidth();
	}
	
	public int getHeight(){
		return Gdx.app.getGraphics().getHeight();
	}
	
	public void setDisplayMode(int width, int height, boolean fullscreen){
		Gdx.graphics.setDisplayMode(width, height, fullscreen);
	}
	
	public void setDisplayMode(int width, int height){
		setDisplayMode(width, height, Gdx.graphics.isFullscreen());
	}
	
	public void setFullscreen(boolean fullscreen){
		setDisplayMode(this.getWidth(), this.getHeight(), fullscreen);
	}
	
	public static final Graphics getGraphics(){
		return g;
	}
	
	public Input getInput(){
		return input;
	}
}
