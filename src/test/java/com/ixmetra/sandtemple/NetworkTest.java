/*
 * Covers online play and its failures: a player joining a GameServer the test creates itself, the
 * game switching to its error state when that server stops, hosting on a port already in use, and
 * joining with no host. await polls a condition every 50 ms up to 100 times, then asserts it once
 * more, so a failure names what never happened.
 */
package com.ixmetra.sandtemple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.sandtemple.entity.Entity;
import com.ixmetra.sandtemple.entity.EntityManager;
import com.ixmetra.sandtemple.network.GameServer;
import com.ixmetra.sandtemple.network.ServerEntity;
import com.ixmetra.sandtemple.states.ConnectionState;
import com.ixmetra.sandtemple.states.GameState;
import com.ixmetra.sandtemple.world.World;
import org.junit.Test;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

public class NetworkTest {

	/** Polls the condition for up to five seconds. */
	static void await(String what, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100 && !condition.call(); i++) Thread.sleep(50);
		assertTrue(what, condition.call());
	}

	/**
	 * The first ServerEntity is the host's record of the remote player; null until the host has
	 * seen it join.
	 */
	private static ServerEntity player() {
		for (Entity e : EntityManager.entities)
			if (e instanceof ServerEntity) return (ServerEntity) e;
		return null;
	}

	@Test
	public void onlineHeroReachesHostUntilItLeaves() throws Exception {
		GameContainer gc = Headless.start();
		// The server exists before the online click at (320, 195), so the connection succeeds.
		new GameServer();
		try {
			Headless.click(gc, 320, 195);
			assertEquals("game", Headless.state(gc));
			await("the host sees the player", () -> player() != null);
			// The position reaches the host only after a frame, so render follows setLocation.
			EntityManager.hero.setLocation(600, 405);
			gc.render();
			await("the host sees the hero's position", () -> player().x == 600 && player().y == 405);
			World.changeWorld("cave");
		} finally {
			GameServer.server.stop();
		}
		// Rendering on each poll lets the game notice that the server is gone.
		await("the lost host ends the game", () -> {
			gc.render();
			return Headless.state(gc).equals("error");
		});
		assertEquals("Oh no, you lost connection with the server! :c", ConnectionState.error);
		assertNull("the game left its client", Headless.field(GameState.class, null, "client"));
		Headless.click(gc, 320, 315);
		assertEquals("menu", Headless.state(gc));
		// After the error, the play button at (320, 135) still starts a fresh game in the village.
		Headless.click(gc, 320, 135);
		assertEquals("game", Headless.state(gc));
		assertEquals("village", World.map);
	}

	@Test
	public void hostOnTakenPort() throws Exception {
		GameContainer gc = Headless.start();
		int port = Integer.parseInt(Headless.config().getProperty("port"));
		// The socket holds the port only during the host click and is closed by the try block
		// afterwards.
		try (ServerSocket taken = new ServerSocket(port)) {
			Headless.click(gc, 320, 255);
		}
		assertEquals("error", Headless.state(gc));
		assertEquals("Failed to host on port: " + port + " :c", ConnectionState.error);
	}

	@Test
	public void onlineWithoutHost() throws Exception {
		GameContainer gc = Headless.start();
		Headless.click(gc, 320, 195);
		assertEquals("error", Headless.state(gc));
		assertEquals("Oops, we couldn't connect to that server! :c", ConnectionState.error);
		Headless.click(gc, 320, 315);
		assertEquals("menu", Headless.state(gc));
	}
}
