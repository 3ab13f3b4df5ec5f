/*
 * Switches between named game states, runs named transitions between them and routes input to the
 * active state. setState picks the first state; goTo later calls onLeave on the old one and onLoad
 * on the new. While a transition is set, update and render go to it with both states and input is
 * dropped; once it reports done, update calls onEnd and clears it.
 */
package com.ixmetra.ghast.states;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.listeners.KeyListener;
import com.ixmetra.ghast.listeners.MouseListener;
import com.ixmetra.ghast.listeners.MouseWheelListener;
import com.ixmetra.ghast.listeners.TouchListener;

import java.util.HashMap;
import java.util.Map;

public class StateHandler implements StateListener, KeyListener, MouseListener, MouseWheelListener, TouchListener {

	private Map<String, BasicState> states;
	private Map<String, Transition> transitions;
	
	private GameContainer gc;
	private BasicState state;
	private BasicState lastState;
	private Transition transition;
	
	public StateHandler(GameContainer gc) {
		
		this.gc = gc;
		
		states = new HashMap<String, BasicState>();
		transitions = new HashMap<String, Transition>();
		
		// Registers this handler for key, mouse, wheel and touch events, so every event passes
		// through the forwarding methods below.
		gc.getInput().addKeyListener(this);
		gc.getInput().addMouseListener(this);
		gc.getInput().addMouseWheelListener(this);
		gc.getInput().addTouchListener(this);
		
	}
	
	public void render(GameContainer gc, Graphics g) {
		
		// state must already be set by setState or goTo, or the else branch throws
		// NullPointerException.
		if(transition!=null && !transition.isDone()) {
			transition.render(gc, g, lastState, state);
		} else {
			state.render(gc, g);
		}
		
	}
	
	public void update(GameContainer gc, float delta) {
		
		if(transition!=null && !transition.isDone()) {
			transition.update(gc, delta, lastState, state);
		} else {
			state.update(gc, delta);
		}
		
		// Checked after the update so a transition that finishes this frame gets onEnd once and is
		// cleared at once, which lets input reach the state again.
		if(transition!=null && transition.isDone()) {
			transition.onEnd();
			transition = null;
		}
		
	}
	
	/**
	 * Unlike goTo, this calls no onLeave and leaves lastState alone, so it suits picking the first
	 * state; an unknown name gives null and onLoad throws.
	 */
	public void setState(String state) {
		this.state = states.get(state);
		this.state.onLoad(gc);
	}
	
	@Override
	public void goTo(String state, String transition) {
		// The old state gets onLeave before the new one gets onLoad; the transition name must have
		// been added with addTransition, or onStart is called on null.
		lastState = this.state;
		lastState.onLeave(gc);
		this.state = states.get(state);
		this.state.onLoad(gc);
		this.transition = transitions.get(transition);
		this.transition.onStart();
	}
	
	@Override
	public void goTo(String state) {
		// Switches at once with no transition: onLeave on the old state, which is kept in lastState,
		// then onLoad on the new one.
		lastState = this.state;
		lastState.onLeave(gc);
		this.state = states.get(state);
		this.state.onLoad(gc);
	}
	
	public void addState(BasicState state) {
		// The listener is set before init so init can already call goTo; a second state with the
		// same name replaces the first in the map.
		state.setStateListener(this);
		state.init(gc);
		states.put(state.getState(), state);
	}
	
	public void addTransition(Transition transition) {
		transitions.put(transition.getTransition(), transition);
	}
	
	public void dispose() {
		for(Map.Entry<String, BasicState> entry: states.entrySet())
			entry.getValue().dispose();
		
		for(Map.Entry<String, Transition> entry: transitions.entrySet())
			entry.getValue().dispose();
		
		states.clear();
		transitions.clear();
		
	}
	
	// Touch Listener
	
	@Override
	public void touchDown(int x, int y, int pointer) {
		// Forwarded only when no transition is set and the current state implements the matching
		// listener interface; every handler below uses the same test.
		if(transition == null && state instanceof TouchListener) ((TouchListener) state).touchDown(x, y, pointer);
	}

	@Override
	public void touchUp(int x, int y, int pointer) {
		if(transition == null && state instanceof TouchListener) ((TouchListener) state).touchUp(x, y, pointer);
	}

	@Override
	public void touchDragged(int x, int y, int pointer) {
		if(transition == null && state instanceof TouchListener) ((TouchListener) state).touchDragged(x, y, pointer);
	}
	
	// Mouse Wheel Listener
	
	@Override
	public void scrolled(int amount) {
		if(transition == null && state instanceof MouseWheelListener) ((MouseWheelListener) state).scrolled(amount);
	}
	
	// Mouse Listener
	
	@Override
	public void mouseMoved(int x, int y) {
		if(transition == null && state instanceof MouseListener) ((MouseListener) state).mouseMoved(x, y);
	}

	@Override
	public void mouseDown(int x, int y, int button) {
		if(transition == null && state instanceof MouseListener) ((MouseListener) state).mouseDown(x, y, button);
	}

	@Override
	public void mouseUp(int x, int y, int button) {
		if(transition == null && state instanceof MouseListener) ((MouseListener) state).mouseUp(x, y, button);
	}

	@Override
	public void mouseDragged(int x, int y, int button) {
		if(transition == null && state instanceof MouseListener) ((MouseListener) state).mouseDragged(x, y, button);
	}
	
	// Key Listener

	@Override
	public void keyDown(int keycode) {
		if(transition == null && state instanceof KeyListener) ((KeyListener) state).keyDown(keycode);
	}

	@Override
	public void keyUp(int keycode) {
		if(transition == null && state instanceof KeyListener) ((KeyListener) state).keyUp(keycode);
	}
	
}
