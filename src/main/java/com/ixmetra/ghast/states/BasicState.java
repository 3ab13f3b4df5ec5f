/*
 * Base for one named screen of the game: it keeps the name StateHandler stores it under and passes
 * goTo requests to its StateListener, so a state can ask to switch without holding the handler.
 */
package com.ixmetra.ghast.states;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Graphics;

public abstract class BasicState implements StateListener {

	private String state;
	private StateListener listener;
	
	public BasicState(String state) {
		this.state = state;
	}
	
	public String getState() {
		return state;
	}
	
	public void setStateListener(StateListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void goTo(String state, String transition) {
		// listener stays null until setStateListener runs (StateHandler.addState calls it), so
		// goTo before that throws NullPointerException.
		listener.goTo(state, transition);
	}
	
	@Override
	public void goTo(String state) {
		listener.goTo(state);
	}
	
	public void dispose() { }

	public abstract void init(GameContainer gc);
	public abstract void render(GameContainer gc, Graphics g);
	public abstract void update(GameContainer gc, float delta);
	
	public abstract void onLoad(GameContainer gc);
	public abstract void onLeave(GameContainer gc);
	
}
