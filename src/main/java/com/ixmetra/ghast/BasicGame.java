package com.ixmetra.ghast;

import com.ixmetra.ghast.graphics.Graphics;

/**
 * Represents a game's entry and exit points and acts as a container 
 * for resources. An instance of this class will be used by the engine
 * to update the game and render to the screen.
 */
public abstract class BasicGame {
	
	/**
     * Called on creation. Initialize resources here.
     */
	public abstract void init(GameContainer gc);
	
	/**
     * Called every frame update to render graphics.
     */
	public abstract void render(GameContainer gc, Graphics g);
	
	/**
	 * Called every frame to update the game state.
	 */
	public abstract void update(GameContainer gc, float delta);
	
	/**
     * Called when the game is disposed. 
     * All resources should be freed when this is called.
     */
    public void dispose(){}
	
	

}
