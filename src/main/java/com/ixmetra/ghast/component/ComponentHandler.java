/*
 * Keeps an ordered list of components, gives each one the handler's single ActionListener as it is
 * added, and passes render, update and mouse events to them in the order they were added. Mouse
 * events reach only the components that also implement MouseListener; the others are skipped. The
 * handler itself is a MouseListener, so whoever owns it forwards mouse input through it.
 */
package com.ixmetra.ghast.component;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.listeners.MouseListener;

import java.util.ArrayList;

/**
 * Holds a state's components. Each one reports its actions to the handler's listener, and mouse
 * events reach the components that are mouse listeners.
 */
public class ComponentHandler implements MouseListener {

	private ArrayList<Component> components = new ArrayList<Component>();
	private ActionListener listener;
	
	public ComponentHandler(ActionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * The listener is set before init, so init already sees it. The component gets render, update
	 * and mouse calls only once it is in the list.
	 */
	public void addComponent(Component c) {
		c.setActionEventListener(listener);
		c.init();
		components.add(c);
	}
	
	public void render(GameContainer gc, Graphics g) {
		// size() is read again on each pass, so a component added during render or update is
		// visited in that same pass.
		for(int i = 0; i < components.size(); i++)
			components.get(i).render(gc, g);
	}
	
	public void update(GameContainer gc, float delta) {
		for(int i = 0; i < components.size(); i++)
			components.get(i).update(gc, delta);
	}

	@Override
	public void mouseMoved(int x, int y) {
		for(int i = 0; i < components.size(); i++)
			if(components.get(i) instanceof MouseListener) ((MouseListener) components.get(i)).mouseMoved(x, y);
	}

	@Override
	public void mouseDown(int x, int y, int button) {
		for(int i = 0; i < components.size(); i++)
			if(components.get(i) instanceof MouseListener) ((MouseListener) components.get(i)).mouseDown(x, y, button);
	}

	@Override
	public void mouseUp(int x, int y, int button) {
		for(int i = 0; i < components.size(); i++)
			if(components.get(i) instanceof MouseListener) ((MouseListener) components.get(i)).mouseUp(x, y, button);
	}

	@Override
	public void mouseDragged(int x, int y, int pointer) {
		for(int i = 0; i < components.size(); i++)
			if(components.get(i) instanceof MouseListener) ((MouseListener) components.get(i)).mouseDragged(x, y, pointer);
	}
}
