/*
 * Shows the message held in the static error field, centered over a tiled background, with a Back
 * button that returns to the menu. Clicks reach actionPerformed through the ComponentHandler,
 * which is a mouse listener only between onLoad and onLeave.
 */
package com.ixmetra.sandtemple.states;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.component.ActionListener;
import com.ixmetra.ghast.component.Component;
import com.ixmetra.ghast.component.ComponentHandler;
import com.ixmetra.ghast.graphics.Color;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.states.BasicState;
import com.ixmetra.sandtemple.buttons.Button;
import com.ixmetra.sandtemple.resources.Images;

public class ConnectionState extends BasicState implements ActionListener {

	/**
	 * GameState and HostState write this just before they switch to "error", so it holds the
	 * message for the failure that led here.
	 */
	public static String error;
	
	private ComponentHandler components;
	
	private Button back;
	
	public ConnectionState(String name) {
		super(name);
	}

	public void init(GameContainer gc) {
		back = new Button("Back", (gc.getWidth() - 200) / 2, 290, 200);
		
		components = new ComponentHandler(this);
		components.addComponent(back);
	}

	public void render(GameContainer gc, Graphics g) {
		int size = 32;
		// One extra column and row cover the partial tile at the right and bottom edges: a width
		// of 600 gives 600 / 32 = 18 columns, plus one makes 19, which reaches 608 pixels.
		for(int x = 0; x < (gc.getWidth() / size) + 1; x++)
			for(int y = 0; y < (gc.getHeight() / size) + 1; y++)
				Images.getSpriteImage("tileset", 1, 0).draw(x * size, y * size, size, size);
				
		g.setColor(Color.white);
		g.drawString(error, (gc.getWidth() - g.getLineWidth(error)) / 2, (gc.getHeight() - g.getLineHeight()) / 2);
		
		components.render(gc, g);
	}

	public void update(GameContainer gc, float delta) {
		components.update(gc, delta);
	}
	
	public void onLeave(GameContainer gc) {
		gc.getInput().removeMouseListener(components);
	}
	
	public void onLoad(GameContainer gc) {
		gc.getInput().addMouseListener(components);
	}
	
	public void actionPerformed(Component c) {
		if(c.equals(back)) goTo("menu", "dot");
	}
	
}
