/*
 * Clickable labelled rectangle 50 px high. mouseMoved and mouseUp darken the fill to 0.5 alpha
 * while the pointer is over it. mouseDown resets the fill to 0.35 alpha and calls actionPerformed.
 * render draws the fill and centres the label on it. The fill colour is first set in init, so init
 * has to run before render.
 */
package com.ixmetra.sandtemple.buttons;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.component.Component;
import com.ixmetra.ghast.graphics.Color;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.listeners.MouseListener;
import com.ixmetra.ghast.util.Box;

public class Button extends Component implements MouseListener
{
	private Box b;
	private String text;
	private Color c;
	
	public Button(String text, float x, float y, float width)
	{
		this.b = new Box(x, y, width, 50);
		this.text = text;
	}

	public void init()
	{
		this.c = new Color(0, 0, 0, 0.35f);
	}

	public void render(GameContainer gc, Graphics g)
	{
		g.setColor(this.c);
		g.fillRect(b.getX(), b.getY(), b.getWidth(), b.getHeight());
		g.setColor(Color.white);
		// The label starts at half the spare width: a 200-wide box with an 80-wide label puts the
		// text 60 px in. The extra 5.3 shifts it down.
		g.drawString(this.text,
					b.getX() + (b.getWidth() - g.getLineWidth(this.text)) / 2,
					b.getY() + (b.getHeight() - g.getLineHeight()) / 2 + 5.3f);
	}

	public void update(GameContainer gc, float delta)
	{
		
	}

	public void mouseDown(int x, int y, int button)
	{
		// Only presses inside the box trigger the action; the button ignores which mouse button
		// was pressed.
		if (this.b.hitTest(x, y))
		{
			this.c = new Color(0, 0, 0, 0.35f);
			this.actionPerformed();
		}
	}

	public void mouseDragged(int x, int y, int button)
	{
		
	}

	public void mouseMoved(int x, int y)
	{
		if (this.b.hitTest(x, y))
			this.c = new Color(0, 0, 0, 0.5f);
		else
			this.c = new Color(0, 0, 0, 0.35f);
	}

	public void mouseUp(int x, int y, int button)
	{
		if (this.b.hitTest(x, y))
			this.c = new Color(0, 0, 0, 0.5f);
	}
}
