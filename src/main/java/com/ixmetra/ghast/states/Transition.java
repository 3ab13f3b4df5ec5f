/*
 * Named effect StateHandler runs between two states: onStart when goTo selects it, then update and
 * render each frame with old and new state until isDone, then onEnd.
 */
package com.ixmetra.ghast.states;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Graphics;

public abstract class Transition {
	
	private String transition;
	
	public Transition(String transition) {
		this.transition = transition;
	}
	
	public String getTransition() {
		return transition;
	}
	
	public void dispose() { }
	
	public abstract void init();
	public abstract void render(GameContainer gc, Graphics g, BasicState lastState, BasicState newState);
	public abstract void update(GameContainer gc, float delta, BasicState lastState, BasicState newState);
	
	public abstract void onStart();
	public abstract void onEnd();
	public abstract boolean isDone();
	
}
