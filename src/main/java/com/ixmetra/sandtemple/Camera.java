/*
 * Moves a view box over the map. focus centres it on a target box, and checkBounds then clamps it
 * inside the map.
 */
package com.ixmetra.sandtemple;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.util.Box;

public class Camera extends Box
{
	public void focus(GameContainer gc, Box b)
	{
		// With window width 800 and a 32-wide box at x 500, x becomes 500 - 384 = 116, which puts
		// the box in the middle of the window.
		this.setX(b.x - (gc.getWidth() - b.getWidth()) / 2);
		this.setY(b.y - (gc.getHeight() - b.getHeight()) / 2);
	}
	
	public void checkBounds(GameContainer gc, Box b, int maxX, int maxY)
	{
		if (this.x + gc.getWidth() >= maxX)
			this.x = maxX - gc.getWidth();
		
		if (this.y + gc.getHeight() >= maxY)
			this.y = maxY - gc.getHeight();	
		
		// The lower clamps run last, so on a map smaller than the window the camera ends at 0 and
		// not at a negative offset.
		if (this.x < 0)
			this.x = 0;
		
		if (this.y < 0)
			this.y = 0;
	}
}
