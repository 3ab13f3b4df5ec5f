/*
 * Plays single-player in the headless game: the menu's play button starts in the village, then the
 * tests check collision with entities and map borders, entering and leaving the brick house, that
 * each teleport tile leads to a free spot in another map, tile interaction text, camera bounds,
 * and the rabbit mission. EntityManager and World are static and shared, so most tests clear
 * EntityManager.entities first so that only the hero collides.
 */
package com.ixmetra.sandtemple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.ixmetra.ghast.GameContainer;
import com.ixmetra.sandtemple.entity.CapturedAnimal;
import com.ixmetra.sandtemple.entity.Entity;
import com.ixmetra.sandtemple.entity.EntityManager;
import com.ixmetra.sandtemple.world.Level;
import com.ixmetra.sandtemple.world.Teleport;
import com.ixmetra.sandtemple.world.World;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PlayTest {

	private static GameContainer play() throws Exception {
		GameContainer gc = Headless.start();
		Headless.click(gc, 320, 135);
		assertEquals("game", Headless.state(gc));
		assertEquals("village", World.map);
		return gc;
	}

	/** Holds the key until the hero is in another map, then releases it. */
	private static void walkUntilTeleport(GameContainer gc, int key) {
		String from = World.map;
		gc.getInput().keyDown(key);
		// Up to 100 frames, stopping as soon as the map changes, so the hero does not keep walking
		// in the new map.
		for (int i = 0; i < 100 && World.map.equals(from); i++) gc.render();
		gc.getInput().keyUp(key);
	}

	@Test
	public void wallStopsHero() throws Exception {
		GameContainer gc = play();
		EntityManager.entities.clear();
		assertEquals(750, EntityManager.hero.x, 0);
		assertEquals(405, EntityManager.hero.y, 0);
		// Someone standing in the way stops the hero just below them.
		Entity blue = new Entity(Entity.BLUE_MAN);
		EntityManager.addEntity(blue, "village", true);
		blue.setLocation(750, 200);
		Headless.hold(gc, Keys.W, 80);
		// The blue man stands at y 200, so walking up from 405 halts the hero just under him at
		// 232.1.
		assertEquals(232.1f, EntityManager.hero.y, 0.001f);
		// Up from there, the village's top border row ends at y = 38.
		EntityManager.entities.clear();
		Headless.hold(gc, Keys.W, 80);
		// With no entities left, the top border row, which ends at y 38 (one 38-pixel tile), is
		// what stops the hero.
		assertEquals(38.1f, EntityManager.hero.y, 0.001f);
		assertEquals(750, EntityManager.hero.x, 0);
	}

	@Test
	public void houseAndBack() throws Exception {
		GameContainer gc = play();
		EntityManager.entities.clear();
		// Just below the brick house door at column 12, row 7.
		EntityManager.hero.setLocation(460, 314);
		walkUntilTeleport(gc, Keys.UP);
		assertEquals("brickhouse", World.map);
		assertEquals("brickhouse", EntityManager.hero.map);
		// Walking back down through the house door returns the hero to exactly the village spot it
		// left from.
		assertEquals(175, EntityManager.hero.x, 0);
		assertEquals(228, EntityManager.hero.y, 0);
		walkUntilTeleport(gc, Keys.S);
		assertEquals("village", World.map);
		assertEquals(460, EntityManager.hero.x, 0);
		assertEquals(314, EntityManager.hero.y, 0);
	}

	@Test
	public void everyTeleportLeadsToFreeFloor() throws Exception {
		play();
		EntityManager.entities.clear();
		Set<String> reached = new HashSet<String>();
		// Every teleport tile of every loaded level is tried in turn, with the hero moved onto it
		// directly.
		for (String map : World.world.keySet()) {
			Level level = World.world.get(map);
			for (int x = 0; x < level.width; x++)
				for (int y = 0; y < level.height; y++)
					if (level.world[x][y] instanceof Teleport) {
						World.changeWorld(map);
						EntityManager.hero.map = map;
						// Placing the hero 3 pixels inside the tile makes the first hitTest
						// trigger its teleport and change World.map.
						EntityManager.hero.setLocation(x * 38 + 3, y * 38 + 3);
						World.hitTest(EntityManager.hero, map);
						String to = World.map;
						assertNotEquals(map, to);
						assertEquals(to, EntityManager.hero.map);
						// In the destination, a second hitTest must find nothing under the hero;
						// the message names the source tile.
						assertNull(map + " (" + x + ", " + y + ")", World.hitTest(EntityManager.hero, to));
						assertEquals(to, World.map);
						reached.add(to);
					}
		}
		// Every map must be the target of at least one teleport.
		assertEquals(World.world.keySet(), reached);
		// A map that can't be read stops the load instead of leaving an empty level.
		assertThrows(GdxRuntimeException.class, () -> new Level("levels/missing.map"));
	}

	@Test
	public void tilesAndCamera() throws Exception {
		GameContainer gc = play();
		EntityManager.entities.clear();
		// Facing right from column 4, row 20, towards the first village cabbage.
		EntityManager.hero.setLocation(152, 760);
		gc.getInput().keyDown(Keys.E);
		gc.render();
		// The cabbage text is one of three lines, so any of them passes.
		assertTrue(Headless.text(), Arrays.asList("Is this... cabbage?", "Someone needs to clean up this place...",
				"I wonder if this is edible.").contains(Headless.text()));

		// The view follows the hero but stays inside the map; a map narrower than the screen starts at 0.
		Camera cam = new Camera();
		cam.focus(gc, EntityManager.hero);
		cam.checkBounds(gc, EntityManager.hero, 40 * 38, 30 * 38);
		assertEquals(0, cam.x, 0);
		// The view centres the hero: 760 - (360 - 32) / 2 = 596; x is clamped to 0 because
		// centring on 152 would start left of the map.
		assertEquals(760 - (360 - 32) / 2, cam.y, 0);
		EntityManager.hero.setLocation(1480, 1100);
		cam.focus(gc, EntityManager.hero);
		cam.checkBounds(gc, EntityManager.hero, 40 * 38, 30 * 38);
		// Near the far corner the view is clamped to the map's end: 1520 - 640 = 880 and 1140 -
		// 360 = 780.
		assertEquals(40 * 38 - 640, cam.x, 0);
		assertEquals(30 * 38 - 360, cam.y, 0);
		// A 456-pixel map is narrower than the 640-pixel screen, so x stays 0.
		cam.checkBounds(gc, EntityManager.hero, 12 * 38, 10 * 38);
		assertEquals(0, cam.x, 0);
	}

	/**
	 * The class must match exactly, so a CapturedAnimal is not found when asking for Entity, nor
	 * the reverse.
	 */
	private static Entity find(Class<?> kind, int type) {
		for (Entity e : EntityManager.entities)
			if (e.getClass() == kind && e.type == type) return e;
		return null;
	}

	/** Puts the hero in the map, facing right towards the entity, and presses the key. */
	private static void interact(GameContainer gc, String map, Entity e, int key) {
		World.changeWorld(map);
		EntityManager.hero.map = map;
		// The hero at (114, 152) and the entity at (155, 155) put the entity just to the hero's
		// right; the key is down for a single frame.
		EntityManager.hero.setLocation(114, 152);
		e.setLocation(155, 155);
		gc.getInput().keyDown(key);
		gc.render();
		gc.getInput().keyUp(key);
	}

	@Test
	public void rabbitMission() throws Exception {
		GameContainer gc = play();
		Entity man = EntityManager.findEntity(0, 1);
		Entity rabbit = EntityManager.findEntity(7, 5);
		assertEquals("brickhouse", man.map);
		assertEquals("forest", rabbit.map);

		interact(gc, "brickhouse", man, Keys.E);
		assertEquals("I'm really hungry for some rabbit. Think you could hunt one for me?", Headless.text());
		// 21 frames of 50 ms is 1.05 s, just over the second after which a press clears the text
		// instead of talking again.
		Headless.frames(gc, 21);
		interact(gc, "brickhouse", man, Keys.E);
		assertNull("a press after a second clears the text", Headless.text());
		interact(gc, "brickhouse", man, Keys.E);
		assertEquals("A man's gotta eat... Did you catch a rabbit yet?", Headless.text());

		Headless.frames(gc, 21);
		// One frame of walking right is enough for the text to clear once a second has passed.
		Headless.hold(gc, Keys.D, 1);
		assertNull("moving on after a second clears the text", Headless.text());
		interact(gc, "forest", rabbit, Keys.SPACE);
		assertEquals("Ha! Gotcha, ya' little wabbit!", Headless.text());
		assertNull(EntityManager.findEntity(7, 5));
		assertTrue(EntityManager.hero.capturedArr.contains(7));

		Headless.frames(gc, 21);
		Headless.hold(gc, Keys.D, 1);
		// A caught rabbit only exists in the hero's list, not as a CapturedAnimal, until it is
		// handed to the man.
		assertNull(find(CapturedAnimal.class, 7));
		interact(gc, "brickhouse", man, Keys.E);
		assertEquals("Thanks! Tonight, I shall eat like a king!", Headless.text());
		assertEquals("brickhouse", find(CapturedAnimal.class, 7).map);
		assertTrue(EntityManager.hero.capturedArr.isEmpty());
	}
}
