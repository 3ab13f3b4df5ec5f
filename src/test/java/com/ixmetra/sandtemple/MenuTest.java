/*
 * Checks menu navigation in the headless game: the button at (320, 315) opens the credits and,
 * clicked again, returns to the menu, while a button-3 click at (10, 10) leaves the menu as it is.
 */
package com.ixmetra.sandtemple;

import static org.junit.Assert.assertEquals;

import com.ixmetra.ghast.GameContainer;
import org.junit.Test;

public class MenuTest {

	@Test
	public void creditsAndBack() throws Exception {
		GameContainer gc = Headless.start();
		assertEquals("menu", Headless.state(gc));
		Headless.click(gc, 320, 315);
		assertEquals("credits", Headless.state(gc));
		Headless.click(gc, 320, 315);
		assertEquals("menu", Headless.state(gc));
		// A side mouse button (back is 3) beside the buttons changes nothing.
		gc.getInput().touchDown(10, 10, 0, 3);
		gc.getInput().touchUp(10, 10, 0, 3);
		assertEquals("menu", Headless.state(gc));
	}
}
