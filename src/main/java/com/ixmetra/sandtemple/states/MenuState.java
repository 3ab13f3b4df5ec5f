/*
 * Main menu. It draws a tiled background, the title image at 75% scale, and four centered buttons,
 * 60 pixels apart from y 110 to 290. The buttons lead to single-player play, online play, hosting
 * or the credits. Clicks reach actionPerformed through the ComponentHandler, which is a mouse
 * listener only between onLoad and onLeave.
 */
package com.ixmetra.sandtemple.states;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.component.ActionListener;
import com.ixmetra.ghast.component.Component;
import com.ixmetra.ghast.component.ComponentHandler;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.states.BasicState;
import com.ixmetra.sandtemple.buttons.Button;
import com.ixmetra.sandtemple.resources.Images;

public class MenuState extends BasicState implements ActionListener {

	private ComponentHandler components;
	
	private Button play;
	private Button online;
	private Button host;
	private Button credits;
	
	public MenuState(String name) {
		super(name);
	}

	public void init(GameContainer gc) {
		// Each button is 200 wide, so x = (width - 200) / 2 centers it. On a 600-pixel screen, x
		// is 200.
		play = new Button("Play", (gc.getWidth() - 200) / 2, 110, 200);
		online = new Button("Online", (gc.getWidth() - 200) / 2, 170, 200);
		host = new Button("Host", (gc.getWidth() - 200) / 2, 230, 200);
		credits = new Button("Credits", (gc.getWidth() - 200) / 2, 290, 200);
		
		components = new ComponentHandler(this);
		components.addComponent(play);
		components.addComponent(online);
		components.addComponent(host);
		components.addComponent(credits);
	}

	public void render(GameContainer gc, Graphics g) {
		int size = 32;
		for(int x = 0; x < (gc.getWidth() / size) + 1; x++)
			for(int y = 0; y < (gc.getHeight() / size) + 1; y++)
				Images.getSpriteImage("tileset", 0, 0).draw(x * size, y * size, size, size);
		
		Images.getImage("title").draw((gc.getWidth() - (Images.getImage("title").getWidth() * 0.75f)) / 2, 50, 0.75f);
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
		if(c.equals(play)) {
			// The flag is set before goTo because GameState.onLoad reads online to decide whether
			// to connect to a server.
			GameState.online = false;
			goTo("game", "dot");
		} else if(c.equals(online)) {
			GameState.online = true;
			goTo("game", "dot");
		} else if(c.equals(host)) {
			goTo("host", "dot");
		} else if(c.equals(credits)) {
			goTo("credits", "dot");
		}
	}
	
}
