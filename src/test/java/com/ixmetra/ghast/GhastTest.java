/*
 * Unit tests for the engine's parts: GameSave round trips, the run-length compressors, SpriteFont
 * widths and glyph offsets, Downloader and URLStream against a local HTTP server, colour decoding
 * against image pixels, and box, circle and angle geometry. Tests that load images or save files
 * call Headless.start first, so libGDX runs with a mocked GL. The glyph-offset test swaps
 * GameContainer's static Graphics for a Mockito mock to check the exact draw arguments.
 */
package com.ixmetra.ghast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixmetra.ghast.compression.CharArrayCompressor;
import com.ixmetra.ghast.compression.IntArrayCompressor;
import com.ixmetra.ghast.graphics.Color;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.graphics.Image;
import com.ixmetra.ghast.graphics.SpriteFont;
import com.ixmetra.ghast.graphics.SpriteSheet;
import com.ixmetra.ghast.io.Downloader;
import com.ixmetra.ghast.io.GameSave;
import com.ixmetra.ghast.io.URLStream;
import com.ixmetra.ghast.util.Box;
import com.ixmetra.ghast.util.Circle;
import com.ixmetra.ghast.util.Compute;
import com.ixmetra.ghast.util.Vec2I;
import com.ixmetra.sandtemple.Headless;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class GhastTest {

	@Test
	public void gameSaveRoundTrip() {
		Headless.start();
		File file = new File("../target/test.save");
		// Deleting any earlier file means the loaded values can only come from this run's save.
		file.delete();
		GameSave save = new GameSave(file.getPath());
		save.set("name", "Chibby");
		save.set("level", 3);
		save.save();
		GameSave loaded = new GameSave(file.getPath());
		assertEquals("Chibby", loaded.get("name"));
		assertEquals(3, ((Number) loaded.get("level")).intValue());
		assertNull(loaded.get("missing"));
	}

	@Test
	public void compressorsRoundTrip() {
		char[] chars = "aaabccccd".toCharArray();
		char[] packed = CharArrayCompressor.compress(chars);
		// Output is value and run-length pairs: "aaabccccd" becomes a×3, b×1, c×4, d×1.
		assertArrayEquals(new char[] {'a', 3, 'b', 1, 'c', 4, 'd', 1}, packed);
		assertArrayEquals(chars, CharArrayCompressor.decompress(packed));

		int[] ints = {7, 7, 7, 3, -1, -1};
		int[] packedInts = IntArrayCompressor.compress(ints);
		// Ints use the same pairing: 7 three times, 3 once, -1 twice.
		assertArrayEquals(new int[] {7, 3, 3, 1, -1, 2}, packedInts);
		assertArrayEquals(ints, IntArrayCompressor.decompress(packedInts));
	}

	@Test
	public void spriteFontWidth() {
		Headless.start();
		// 16-pixel glyphs; 'b' has an x offset of 4, so it advances 4 less.
		SpriteFont font = new SpriteFont(new SpriteSheet(new Image("res/tileset.png"), 16, 16), "abc",
				new Vec2I[] {null, new Vec2I(4, 0)});
		// Without arguments the width is one glyph, the sheet's 16-pixel cell.
		assertEquals(16, font.getWidth());
		// At scale 2 and spacing 1: a 34, b 26, space 34, c 34, tab 102, b 26; the second line and
		// the unknown 'z' add nothing.
		assertEquals(256, font.getWidth("ab cz\tb\nabc", 2, 1), 0);
		font.forceUpperCase(true);
		// Once upper case is forced, "abc" asks for glyphs the font does not have, so nothing adds
		// width.
		assertEquals(0, font.getWidth("abc", 1, 0), 0);
	}

	@Test
	public void spriteFontShiftsOnlyTheOffsetGlyph() throws Exception {
		Headless.start();
		Graphics g = mock(Graphics.class);
		Field shared = GameContainer.class.getDeclaredField("g");
		shared.setAccessible(true);
		// The field is static, so it is set with a null instance, and every draw the font makes
		// goes to the mock.
		shared.set(null, g);
		// 'b' is drawn 4 pixels higher; the 'a' after it stays on the line.
		SpriteFont font = new SpriteFont(new SpriteSheet(new Image("res/tileset.png"), 16, 16), "ab",
				new Vec2I[] {null, new Vec2I(0, -4)});
		font.draw("ba", 0, 0, 1, Color.white);
		// Glyphs are drawn from y + 16 with height -16: 'b', with a y offset of -4, starts at 12.
		// The next glyph is 16 to the right and back at 16.
		verify(g).draw(any(), eq(0f), eq(12f), eq(16f), eq(-16f), any());
		verify(g).draw(any(), eq(16f), eq(16f), eq(16f), eq(-16f), any());
	}

	@Test
	public void downloaderAndURLStream() throws Exception {
		// Port 0 lets the system pick a free port on loopback; the real port is read back from
		// getAddress below.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/map", exchange -> {
			byte[] body = "forty by thirty".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.createContext("/echo", exchange -> {
			byte[] body = new byte[64];
			// One read of at most 64 bytes is enough for the short bodies this test posts.
			int length = exchange.getRequestBody().read(body);
			exchange.sendResponseHeaders(200, length);
			exchange.getResponseBody().write(body, 0, length);
			exchange.close();
		});
		server.start();
		try {
			String host = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
			File dir = Files.createTempDirectory("download").toFile();
			Downloader downloader = new Downloader();
			// The first entry fails and is skipped; the second still downloads.
			downloader.addEntry(host + "/missing", dir + "/", "missing.txt");
			downloader.addEntry(host + "/map", dir + "/sub/", "map.txt");
			// The directory of the second entry, "sub/", does not exist yet; the assertion below
			// shows it gets created.
			downloader.download(4);
			assertTrue(!new File(dir, "missing.txt").exists());
			assertEquals("forty by thirty", new String(Files.readAllBytes(new File(dir, "sub/map.txt").toPath()), "UTF-8"));

			// Posted pairs form one body, joined by "&".
			URLStream stream = new URLStream(host + "/echo");
			stream.post("name", "Chibby");
			stream.post("level", 3);
			stream.flush();
			// The echo handler sends the posted body back unchanged, so the line read is exactly
			// what URLStream sent.
			assertEquals("name=Chibby&level=3", stream.readLine());
			// After reconnect a new body goes to a new connection, and a read needs no readLine first.
			stream.reconnect();
			stream.post("level", 4);
			stream.flush();
			assertEquals('l', stream.read());
			assertEquals("evel=4", stream.readLine());
			stream.close();
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void decodedColourEqualsPixel() {
		Headless.start();
		Image map = new Image("res/levels/brickhouse.png");
		Map<Color, Integer> tiles = new HashMap<Color, Integer>();
		// decode shifts the RGB value left 8 bits and appends 0xff alpha, giving the RGBA8888 form
		// the pixels use; the map lookups only work if those colours are equal and hash alike.
		tiles.put(Color.decode("0xd6002f"), 7);
		tiles.put(Color.decode("0x553333"), 13);
		assertEquals(Color.decode("0xd6002f"), map.getPixel(0, 0));
		assertEquals(Integer.valueOf(7), tiles.get(map.getPixel(0, 0)));
		// Pixel (4, 9) is another tile colour, found under its own key.
		assertEquals(Integer.valueOf(13), tiles.get(map.getPixel(4, 9)));
		// A region's pixels count from its own corner.
		assertEquals(map.getPixel(4, 9), new Image(new TextureRegion(map, 4, 9, 1, 1)).getPixel(0, 0));
	}

	@Test
	public void geometry() {
		// Boxes that only touch hit; circles that only touch do not.
		assertTrue(new Box(0, 0, 10, 10).hitTest(new Box(10, 0, 5, 5)));
		assertTrue(!new Box(0, 0, 10, 10).hitTest(new Box(10.5f, 0, 5, 5)));
		Circle c = new Circle(0, 0, 2);
		// Radii 2 + 3 = 5 equal the distance of 5, which is no hit; at 4.9 the circles overlap.
		assertTrue(!c.hitTest(new Circle(5, 0, 3)));
		assertTrue(c.hitTest(new Circle(4.9f, 0, 3)));
		assertEquals(2, new Circle(c).getRadius(), 0);
		// Angles run counter-clockwise from 0 to 360 on a y-down screen.
		assertEquals(90, Compute.getDegree(0, 0, 0, -1), 0.001f);
		assertEquals(270, Compute.getDegree(0, 0, 0, 1), 0.001f);
		// A 3-4-5 triangle, so the distance is exactly 5.
		assertEquals(5, Compute.getDistance(0, 0, 3, 4), 0);
	}
}
