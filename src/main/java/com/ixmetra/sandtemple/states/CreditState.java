/*
 * Credits screen. It draws the tiled background, the credits image at 75% scale centered
 * horizontally, and fixed lines of text, with a Back button that returns to the menu. Clicks reach
 * actionPerformed through the ComponentHandler, which is registered as a mouse listener only while
 * this state is active.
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

public class CreditState extends BasicState implements ActionListener {

	private ComponentHandler components;
	
	private Button back;
	
	public CreditState(String name) {
		super(name);
	}

	public void init(GameContainer gc) {
		back = new Button("Back", (gc.getWidth() - 200) / 2, 290, 200);
		
		components = new ComponentHandler(this);
		components.addComponent(back);
	}

	public void render(GameContainer gc, Graphics g) {
		int size = 32;
		for(int x = 0; x < (gc.getWidth() / size) + 1; x++)
			for(int y = 0; y < (gc.getHeight() / size) + 1; y++)
				Images.getSpriteImage("tileset", 1, 0).draw(x * size, y * size, size, size);
				
		// Centering uses the scaled width. A 400-pixel image drawn at 0.75 is 300 wide, so on a
		// 600-pixel screen x is (600 - 300) / 2 = 150.
		Images.getImage("credits").draw((gc.getWidth() - (Images.getImage("credits").getWidth() * 0.75f)) / 2, 50, 0.75f);
		
		g.setColor(Color.white);
		g.drawString("- Programmed by: DevPerson", 185, 100);
		g.drawString("- Music by: Kevin MacLeod,", 185, 130);
		// The larger x indents this line so it reads as a continuation of the line above it.
		g.drawString("TuneMaker, SoundSmith.", 203, 160);
		g.drawString("- Spritesheet by: PixelArtist", 185, 190);
		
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
