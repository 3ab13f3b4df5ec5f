/*
 * End-to-end test of hosting. It clicks host in a headless game, then connects a raw KryoNet
 * client and a GameClient to the GameServer. It checks that entity and interaction packets are
 * relayed, that captures change the host's EntityManager, that the host logs to its console, and
 * that a client joining later gets the captures replayed. The raw client registers the same three
 * packet classes so it can read what the host sends, and its listener thread pushes every packet
 * into a queue that the test drains.
 */
package com.ixmetra.sandtemple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.esotericsoftware.kryonet.Client;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.ixmetra.ghast.GameContainer;
import com.ixmetra.sandtemple.entity.CapturedAnimal;
import com.ixmetra.sandtemple.entity.EntityManager;
import com.ixmetra.sandtemple.network.ConnectPacket;
import com.ixmetra.sandtemple.network.EntityPacket;
import com.ixmetra.sandtemple.network.GameClient;
import com.ixmetra.sandtemple.network.GameServer;
import com.ixmetra.sandtemple.network.InteractPacket;
import com.ixmetra.sandtemple.states.HostState;
import org.junit.Test;

import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class HostTest {

	@SuppressWarnings("unchecked")
	private static <T> T next(BlockingQueue<Object> packets, Class<T> kind) throws InterruptedException {
		for (Object p; (p = packets.poll(5, TimeUnit.SECONDS)) != null; )
			if (kind.isInstance(p)) return (T) p;
		throw new AssertionError("no " + kind.getSimpleName());
	}

	@Test
	public void hostStreamsAndRelaysCapture() throws Exception {
		GameContainer gc = Headless.start();
		// The click at (320, 255) lands on the menu's host button, as the next assertion confirms.
		Headless.click(gc, 320, 255);
		assertEquals("host", Headless.state(gc));

		Properties config = Headless.config();
		BlockingQueue<Object> packets = new LinkedBlockingQueue<Object>();
		Client other = new Client();
		other.getKryo().register(EntityPacket.class);
		other.getKryo().register(InteractPacket.class);
		other.getKryo().register(ConnectPacket.class);
		other.addListener(new Listener() {
			public void received(Connection c, Object p) { packets.add(p); }
		});
		other.start();
		GameClient player = null;
		try {
			// Host and ports come from server.config and GameServer.port; the client connects over
			// both TCP and UDP on the same port.
			other.connect(5000, config.getProperty("ip"), GameServer.port, GameServer.port);
			player = new GameClient();
			// A packet of a type the host knows under no player's id is still passed on.
			player.stream(EntityManager.findEntity(7, 5), "forest");
			// Entity (7, 5) is the rabbit, streamed before any capture.
			assertEquals(7, next(packets, EntityPacket.class).type);
			// The player catches the rabbit, which stands before the bird in the host's list.
			player.sendInteraction(true, 7, 5, "forest");
			InteractPacket capture = next(packets, InteractPacket.class);
			assertTrue(capture.captured);
			assertEquals(7, capture.type);
			assertEquals(5, capture.id);
			assertNull(EntityManager.findEntity(7, 5));

			gc.render();
			EntityPacket bird;
			// After one host frame, entity packets are skipped until type 8, the bird.
			while ((bird = next(packets, EntityPacket.class)).type != 8) { }
			assertEquals(8, bird.id);
			assertEquals(EntityManager.findEntity(8, 8).x, bird.x, 0);
			// Bringing it back to the man (id 1) adds a CapturedAnimal that the players know by that id.
			player.sendInteraction(false, 7, 1, "brickhouse");
			InteractPacket returned = next(packets, InteractPacket.class);
			assertEquals(1, returned.id);
			assertTrue(EntityManager.findEntity(7, 1) instanceof CapturedAnimal);
			assertEquals("brickhouse", EntityManager.findEntity(7, 1).map);

			// Both the raw client and the GameClient connect, hence two "Someone connected!"
			// lines.
			assertEquals(Arrays.asList("Server hosting on port: " + GameServer.port, "Someone connected!", "Someone connected!",
					"Thingy found!"), Headless.field(HostState.class, null, "console"));

			// The host drops a player who leaves; one who joins later gets the captures in the order they came.
			player.leave();
			int otherId = other.getID();
			other.close();
			// Rendering inside the condition lets the host run frames and handle the disconnect
			// while the test polls.
			NetworkTest.await("the host drops the player", () -> {
				gc.render();
				return EntityManager.findEntity(1, otherId) == null;
			});
			// Clearing first means the next packets read are the replay sent to the rejoining
			// client: the capture, then the return.
			packets.clear();
			other.reconnect();
			assertTrue(next(packets, InteractPacket.class).captured);
			assertTrue(!next(packets, InteractPacket.class).captured);
		} finally {
			// Stopping the server the host click started frees the port for the other tests in the
			// same JVM.
			other.stop();
			if (player != null) player.leave();
			GameServer.server.stop();
		}
	}
}
