package com.ixmetra.sandtemple.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.util.Box;
import com.ixmetra.sandtemple.entity.Entity;
import com.ixmetra.sandtemple.entity.EntityManager;

import java.io.BufferedReader;

/**
 * One map loaded from a text file; world[x][y] holds shared Tile instances from World.tiles.
 */
public class Level {
	
	public int width, height;
	public Tile[][] world;

	public Level(String level) {
		// First line holds width and height as chars; each further line is one column of tile ids offset by 32
		try(BufferedReader br = new BufferedReader(Gdx.files.internal(level).reader())) {
			// The char code itself is the size, so a header starting with '(' gives a width of 40.
			// Both are read as single chars, since a size of 10 or 13 is itself a line break.
			this.width = br.read();
			this.height = br.read();
			String line = br.readLine();
			char[] arr = line.toCharArray();
			this.world = new Tile[width][height];
			int x = 0;

			while((line = br.readLine()) != null) {
				arr = line.toCharArray();
				for(int y=0; y < height; y++) {
					// Needs World.tiles filled first; a '%' (37) maps to tile 5.
					world[x][y] = World.tiles[arr[y]-32];
				}
				x++;
			}
		} catch(Exception e) {
			throw new GdxRuntimeException("Could not load " + level, e);
		}
	}
	
	/**
	 * Draws only on-screen tiles plus a two-tile margin; xl and yl are pixel offsets.
	 */
	public void render(GameContainer gc, Graphics g, float xl, float yl) {
		int xStart = (int) ((xl/Tile.SIZE) - 2);
		int yStart = (int) ((yl/Tile.SIZE) - 2);
		int xEnd = (gc.getWidth()/Tile.SIZE) + xStart + 4;
		int yEnd = (gc.getHeight()/Tile.SIZE) + yStart + 4;
		for(int x=xStart; x < xEnd; x++) {
			for(int y=yStart; y < yEnd; y++) {
				if(inBounds(x, y)) {
					if(world[x][y] != null) {
						world[x][y].draw(x, y);
					}
				}
			}
		}
	}

	public boolean inBounds(int x, int y) {
		if(x >= 0 && y >= 0 && x < width && y < height) {
			return true;
		}
		return false;
	}

	/**
	 * Entities are checked first and returned before any tile. The scan covers the box's tiles
	 * plus two each side: x 76, width 38 gives columns 0 to 4.
	 */
	public Box hitTest(Box b, String map) {
		Entity e = EntityManager.hitTestEntity(b, map, false);
		if(e != null) {
			return e;
		}
		Box h = new Box(Tile.SIZE, Tile.SIZE);
		int xStart = (int) ((b.x/Tile.SIZE) - 2);
		int yStart = (int) ((b.y/Tile.SIZE) - 2);
		int xEnd = (int) ((b.width/Tile.SIZE) + xStart + 4);
		int yEnd = (int) ((b.height/Tile.SIZE) + yStart + 4);
		for(int x=xStart; x < xEnd; x++) {
			for(int y=yStart; y < yEnd; y++) {
				h.setLocation(x*Tile.SIZE, y*Tile.SIZE);
				if(inBounds(x, y)) {
					if(world[x][y].solid) {
						if(h.hitTest(b)) {
							return h;
						}
					} else {
						// Walkable tiles don't block but get onHit, so a Teleport can switch the
						// world mid-scan.
						if(h.hitTest(b)) {
							world[x][y].onHit(b);
						}
					}
				} else {
					// Outside the map counts as a wall
					if(h.hitTest(b)) {
						return h;
					}
				}
			}
		}
		return null;
	}
}
