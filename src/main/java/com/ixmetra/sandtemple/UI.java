/*
 * Static on-screen message shared by the whole game. displayText sets the text and a 1000 ms
 * timeout, and update counts that down. checkClearText drops the text once it has expired, and
 * render draws it in a bottom strip while text is present.
 */
package com.ixmetra.sandtemple;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Color;
import com.ixmetra.ghast.graphics.Graphics;

public class UI
{
	private static int timeout;
	private static String text;
	
	public static void render(GameContainer gc, Graphics g)
	{
		if (text != null && !text.isEmpty())
		{
			g.setColor(0, 0, 0, 0.5f);
			g.fillRect(0, gc.getHeight() - 100, gc.getWidth(), gc.getHeight());
			g.setColor(Color.white);
			g.drawString(UI.text, 10, gc.getHeight() - 90, gc.getWidth() - 20, -1, true);
		}
	}
	
	public static void update(GameContainer gc, float delta)
	{
		// timeout is an int, so each step truncates; with delta 0.016 it loses 16 per call.
		if (timeout > 0)
			timeout -= delta * 1000;
	}
	
	public static boolean checkClearText()
	{
		// Expiry alone does not hide the text: it stays until a caller runs this check, and true
		// tells the caller that text was cleared.
		if (text != null && timeout <= 0)
		{
			text = null;
			return true;
		}
		
		return false;
	}
	
	public static void displayText(String text)
	{
		timeout = 1000;
		UI.text = text;
	}
}
