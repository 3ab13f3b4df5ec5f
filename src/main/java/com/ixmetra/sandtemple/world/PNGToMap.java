/*
 * Desktop tool that turns a level image into the character map format that Level reads, writing
 * one char per pixel through a fixed colour-to-tile-id table. It runs as a game only so that init
 * can do the export once. The process then exits with 0 on success or 1 on an I/O failure, and
 * render and update do nothing.
 */
package com.ixmetra.sandtemple.world;

import com.ixmetra.ghast.BasicGame;
import com.ixmetra.ghast.DesktopGameContainer;
import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Color;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.graphics.Image;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PNGToMap extends BasicGame {

	/**
	 * Ids match indices into World.tiles, so the colour mapped to 12 becomes the teleport into
	 * brickhouse.
	 */
	private Map<Color, Integer> tiles = new HashMap<Color, Integer>();
	
	public static void main(String[] args) throws IOException {
		DesktopGameContainer game = new DesktopGameContainer(new PNGToMap());
		game.setTitle("Export");
		game.start();
	}
	
	public PNGToMap() {
		tiles.put(Color.decode("0x575757"), 0);
		tiles.put(Color.decode("0x7b7b7b"), 1);
		tiles.put(Color.decode("0x16670e"), 2);
		tiles.put(Color.decode("0x373737"), 3);
		tiles.put(Color.decode("0x553600"), 4);
		tiles.put(Color.decode("0x26b018"), 5);
		tiles.put(Color.decode("0x555555"), 6);
		tiles.put(Color.decode("0xd6002f"), 7);
		tiles.put(Color.decode("0x9dc8e1"), 8);
		tiles.put(Color.decode("0x512f12"), 9);
		tiles.put(Color.decode("0x747474"), 10);
		tiles.put(Color.decode("0x4374cd"), 11);
		
		tiles.put(Color.decode("0xfc00ff"), 12);
		tiles.put(Color.decode("0x553333"), 13);
		tiles.put(Color.decode("0xfc30ff"), 14);
		tiles.put(Color.decode("0x965a5a"), 15);
		tiles.put(Color.decode("0xfc59ff"), 16);
		tiles.put(Color.decode("0x7a4949"), 17);
		tiles.put(Color.decode("0xfc5eff"), 18);
		tiles.put(Color.decode("0xc8ffc2"), 19);
		tiles.put(Color.decode("0xa5d3a0"), 20);
		tiles.put(Color.decode("0xfca3ff"), 21);
		tiles.put(Color.decode("0xfc81ff"), 22);
		tiles.put(Color.decode("0x7b9d77"), 23);
	}
	
	private void save() throws IOException {
		Image img = new Image("res/levels/brickhouse.png");
		BufferedWriter w = new BufferedWriter(new FileWriter("levels/brickhouse.map"));
		int width = img.getWidth();
		int height = img.getHeight();
		// Sizes are written as raw char codes, so a 40-pixel-wide image starts the file with '('.
		w.write((char) width);
		w.write((char) height);
		w.newLine();
		
		// Tile ids are shifted by 32 to stay clear of control characters
		for(int x=0; x < width; x++) {
			for(int y=0; y < height; y++) {
				// Id 5 is written as char 37. Each x gives one line, which matches Level reading
				// one column per line.
				int value = tiles.get(img.getPixel(x, y))+32;
				w.write((char) value);
			}
			w.newLine();
		}
		w.flush();
		w.close();
	}
	
	@Override
	public void init(GameContainer gc) {
		try {
			save();
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(1);
		}
		System.out.println("Done!");
		System.exit(0);
	}

	@Override
	public void render(GameContainer gc, Graphics g) {}

	@Override
	public void update(GameContainer gc, float delta) {}
	
}
