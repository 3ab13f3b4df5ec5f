/*
 * Static registry of tile types and named levels, plus the current map name that the instance
 * methods read. The constructor has to run first, because it fills the tile table that each Level
 * indexes while it loads. changeWorld, called from Teleport, switches the current map and starts a
 * countdown. update runs that countdown down, and displayTitle shows the place name while it
 * lasts. addEntity registers an entity, then tries random positions until the map's hitTest finds
 * no collision there.
 */
package com.ixmetra.sandtemple.world;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Color;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.graphics.Image;
import com.ixmetra.ghast.util.Box;
import com.ixmetra.sandtemple.entity.Animal;
import com.ixmetra.sandtemple.entity.Entity;
import com.ixmetra.sandtemple.entity.EntityManager;
import com.ixmetra.sandtemple.entity.Person;
import com.ixmetra.sandtemple.resources.Images;

import java.util.HashMap;
import java.util.Map;

public class World {
	
	/**
	 * Has 100 slots, of which the constructor fills ids 0 to 23. These ids must line up with the
	 * colour table in PNGToMap.
	 */
	public static Tile[] tiles;
	/**
	 * Keys are map names, not file names: "forest" loads jungle.map.
	 */
	public static Map<String, Level> world;
	public static String map = "village";
	/**
	 * Counted down by delta times 1000 on each update, and set to 2500 by changeWorld.
	 */
	private static int textDisplay;
	
	public World() {
		tiles = new Tile[100];
		Image black = Images.getSpriteImage("tileset", 6, 0);
		tiles[0] = new Tile(Images.getSpriteImage("tileset", 5, 0), true);
		tiles[1] = new Tile(Images.getSpriteImage("tileset", 0, 2), false);
		tiles[2] = new Cabbage();
		tiles[3] = new Stone();
		tiles[4] = new Pot();
		tiles[5] = new Tile(Images.getSpriteImage("tileset", 0, 0), false);
		tiles[6] = new Tile(Images.getSpriteImage("tileset", 1, 0), true);
		tiles[7] = new Tile(Images.getSpriteImage("tileset", 2, 0), true);
		tiles[8] = new Tile(Images.getSpriteImage("tileset", 3, 0), true);
		tiles[9] = new Tile(Images.getSpriteImage("tileset", 4, 0), true);
		tiles[10] = new Tile(Images.getSpriteImage("tileset", 0, 3), false);
		tiles[11] = new Tile(Images.getSpriteImage("tileset", 1, 1), true);
		
		// Arguments are the target map, the spawn x and y in pixels, and the song to loop. Here 12
		// leads into brickhouse and 13 leads back to the village at (460, 314).
		tiles[12] = new Teleport(black, "brickhouse", 175, 228, "dungeon");
		tiles[13] = new Teleport(Images.getSpriteImage("tileset", 0, 3), "village", 460, 314, "village");
		tiles[14] = new Teleport(black, "woodhouse", 250, 227, "dungeon");
		tiles[15] = new Teleport(Images.getSpriteImage("tileset", 0, 3), "village", 498, 658, "village");
		tiles[16] = new Teleport(black, "cobblehouse", 403, 568, "dungeon");
		tiles[17] = new Teleport(Images.getSpriteImage("tileset", 0, 3), "village", 955, 315, "village");
		tiles[18] = new Teleport(Images.getSpriteImage("tileset", 0, 2), "forest", 1695, 56, "forest");
		tiles[19] = new Teleport(Images.getSpriteImage("tileset", 0, 2), "village", 748, 987, "village");
		
		tiles[20] = new Teleport(Images.getSpriteImage("tileset", 0, 3), "village", 1286, 395, "village");
		tiles[21] = new Teleport(Images.getSpriteImage("tileset", 0, 2), "dungeon", 45, 817, "dungeon");
		tiles[22] = new Teleport(Images.getSpriteImage("tileset", 0, 2), "cave", 1829, 1024, "cave");
		tiles[23] = new Teleport(Images.getSpriteImage("tileset", 0, 2), "village", 43, 396, "village");

		// Levels are built only after tiles is filled, since Level resolves each char through
		// World.tiles.
		world = new HashMap<String, Level>();
		world.put("village", new Level("levels/village.map"));
		world.put("forest", new Level("levels/jungle.map"));
		world.put("dungeon", new Level("levels/dungeon.map"));
		world.put("cave", new Level("levels/cave.map"));
		world.put("brickhouse", new Level("levels/brickhouse.map"));
		world.put("cobblehouse", new Level("levels/cobblehouse.map"));
		world.put("woodhouse", new Level("levels/woodhouse.map"));
		
	}
	
	/**
	 * Each Person's last argument is an Animal type that is also placed here; for example, BUNNY
	 * goes in the forest for the brickhouse Person. overrideEverything is passed unchanged to
	 * EntityManager.addEntity.
	 */
	public static void addWorldEntities(boolean overrideEverything) {
		addEntity(new Person(Entity.BIKINI_GIRL, "Chibby? Where are you?! I lost my bird... Have you seen it?", "Have you seen my bird?", "Yesss! Thank you soo much!", Entity.BIRD), "village", overrideEverything);
		addEntity(new Person(Entity.BLUE_MAN, "I'm really hungry for some rabbit. Think you could hunt one for me?", "A man's gotta eat... Did you catch a rabbit yet?", "Thanks! Tonight, I shall eat like a king!", Entity.BUNNY), "brickhouse", overrideEverything);
		addEntity(new Person(Entity.RED_WOMAN, "Oh no!! My son lost his pet dino. Can you find it for him?", "He misses that dino soo much...", "Thank you soo much...", Entity.DINO), "cobblehouse", overrideEverything);
		addEntity(new Person(Entity.KID, "My mom got me a pet dino for my birthday.", "It bit me, so I let it free.", "Why did you take him back?", Entity.DINO), "cobblehouse", overrideEverything);
		addEntity(new Person(Entity.CHINESE, "My monster ran away. Can you please find it?", "Did you find my monster yet?", "Thank you!!", Entity.MONSTER), "woodhouse", overrideEverything);
		
		addEntity(new Animal(Entity.BUNNY, "Ha! Gotcha, ya' little wabbit!"), "forest", overrideEverything);
		addEntity(new Animal(Entity.DINO, "Since when did mini dinosaurs come back?"), "cave", overrideEverything);
		addEntity(new Animal(Entity.MONSTER, "What would anyone want that thing back..?"), "dungeon", overrideEverything);
		addEntity(new Animal(Entity.BIRD, "This thing has wayyy to much energy!!"), "village", overrideEverything);
	}

	public void render(GameContainer gc, Graphics g, float x, float y) {
		world.get(map).render(gc, g, x, y);
	}

	/**
	 * Draws only while the changeWorld countdown is positive. A map name not listed here falls
	 * back to "Forest".
	 */
	public void displayTitle(GameContainer gc, Graphics g) {
		if(textDisplay > 0) {
			String place = "Forest";
			if(map.equals("forest")) {
				place = "Rocky forest";
			} else if(map.equals("village")) {
				place = "Village";
			} else if(map.equals("cave")) {
				place = "Water cavern";
			} else if(map.equals("dungeon")) {
				place = "Mystical dungeon";
			} else if(map.equals("cobblehouse")) {
				place = "Mama's place";
			} else if(map.equals("woodhouse")) {
				place = "Ah Kum' house";
			} else if(map.equals("brickhouse")) {
				place = "Joseph's house";
			}
			g.setColor(0, 0, 0, 0.5f);
			g.fillRect(0, 0, gc.getWidth(), 35);
			g.setColor(Color.white);
			g.drawString(place, 0, 8, gc.getWidth(), 1, false);
		}
	}
	
	/**
	 * Returns null for coordinates outside the current level as well as for empty cells.
	 */
	public Tile getTile(int x, int y) {
		if(world.get(map).inBounds(x, y)) {
			return world.get(map).world[x][y];
		}
		return null;
	}
	
	public void update(GameContainer gc, float delta) {
		if(textDisplay > 0) {
			// With delta 0.016 this removes 16 per call, so 2500 lasts about 156 updates.
			textDisplay -= (delta*1000);
		}
	}
	
	public int getWidth() {
		return world.get(map).width;
	}
	
	public int getHeight() {
		return world.get(map).height;
	}

	/**
	 * Static form for any named level, where a null level means no collision. The instance form
	 * below tests the current map.
	 */
	public static Box hitTest(Box b, String level) {
		if(level == null) {
			return null;
		}
		return world.get(level).hitTest(b, level);
	}

	public Box hitTest(Box b) {
		return world.get(map).hitTest(b, map);
	}

	public static void changeWorld(String world) {
		map = world;
		textDisplay = 2500;
	}
	
	public static void addEntity(Entity e, String map, boolean overrideEverything) {
		// The id is the entity count taken before EntityManager.addEntity runs.
		e.id = EntityManager.entities.size();
		EntityManager.addEntity(e, map, overrideEverything);
		int width = world.get(map).width;
		int height = world.get(map).height;
		// Pick random spots until the entity lands somewhere free
		do {
			// The range keeps the box inside the map: on a map 40 tiles wide, an entity 38 pixels
			// wide gets x from 0 to 1482. The loop keeps retrying until a free spot is found.
			int x = (int) Math.round(Math.random() * ((width*Tile.SIZE)-e.getWidth()));
			int y = (int) Math.round(Math.random() * ((height*Tile.SIZE)-e.getHeight()));
			e.setLocation(x, y);
		} while(hitTest(e, map) != null);
		
	}
	
	/**
	 * getMapInt reverses this mapping. Unknown values in either direction fall back to the
	 * village.
	 */
	public static String getIntMap(int mapInt) {
		switch(mapInt) {
			case 100:
				return "village";
			case 101:
				return "forest";
			case 102:
				return "dungeon";
			case 103:
				return "cave";
			case 104:
				return "brickhouse";
			case 105:
				return "cobblehouse";
			case 106:
				return "woodhouse";
			default:
				return "village";
		}
	}
	
	public static int getMapInt(String map) {
		switch(map) {
			case "village":
				return 100;
			case "forest":
				return 101;
			case "dungeon":
				return 102;
			case "cave":
				return 103;
			case "brickhouse":
				return 104;
			case "cobblehouse":
				return 105;
			case "woodhouse":
				return 106;
			default:
				return 100;
		}
	}
	
}
