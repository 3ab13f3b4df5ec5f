/*
 * Top-level game. init loads the image, song and sound sets, creates an EntityManager, registers
 * five named states and a dot transition, and starts at "menu". render and update forward every
 * frame to the state handler, and dispose releases the three resource sets. init has to run before
 * render or update, because the handler field stays null until then.
 */
package com.ixmetra.sandtemple;

import com.ixmetra.ghast.BasicGame;
import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.states.StateHandler;
import com.ixmetra.sandtemple.entity.EntityManager;
import com.ixmetra.sandtemple.resources.Images;
import com.ixmetra.sandtemple.resources.Songs;
import com.ixmetra.sandtemple.resources.Sounds;
import com.ixmetra.sandtemple.states.ConnectionState;
import com.ixmetra.sandtemple.states.CreditState;
import com.ixmetra.sandtemple.states.GameState;
import com.ixmetra.sandtemple.states.HostState;
import com.ixmetra.sandtemple.states.MenuState;
import com.ixmetra.sandtemple.transitions.DotTransition;

public class Engine extends BasicGame
{	
	private StateHandler states;
	private Images images;
	private Songs songs;
	private Sounds sounds;
	
	public void init(GameContainer gc)
	{
		this.images = new Images();
		this.songs = new Songs();
		this.sounds = new Sounds();
		
		// The instance is not stored, so only the work its constructor does has any effect.
		new EntityManager();
		
		states = new StateHandler(gc);
		states.addState(new MenuState("menu"));
		states.addState(new GameState("game"));
		states.addState(new HostState("host"));
		states.addState(new CreditState("credits"));
		states.addState(new ConnectionState("error"));
		// The name given here has to match one passed to addState above.
		states.setState("menu");
		
		states.addTransition(new DotTransition("dot"));
	}
	
	public void render(GameContainer gc, Graphics g)
	{
		this.states.render(gc, g);
	}
	
	public void update(GameContainer gc, float delta)
	{
		this.states.update(gc, delta);
	}
	
	public void dispose()
	{
		this.images.dispose();
		this.songs.dispose();
		this.sounds.dispose();
	}
}
