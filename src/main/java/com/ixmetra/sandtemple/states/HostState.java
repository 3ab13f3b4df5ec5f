/*
 * Runs the world as a server. onLoad resets the entities, starts a GameServer and turns VSync off,
 * and onLeave turns VSync back on. Each update advances the entities and the world with no map,
 * then streams the entities to clients. Status lines go through the static console method into a
 * short scrolling list, which render draws top to bottom, 30 pixels apart.
 */
package com.ixmetra.sandtemple.states;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Color;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.states.BasicState;
import com.ixmetra.sandtemple.entity.Entity;
import com.ixmetra.sandtemple.entity.EntityManager;
import com.ixmetra.sandtemple.network.GameServer;
import com.ixmetra.sandtemple.network.ServerEntity;
import com.ixmetra.sandtemple.world.World;

import java.io.IOException;
import java.util.ArrayList;

public class HostState extends BasicState {

	private World world;
	private static ArrayList<String> console;
	
	private GameServer server;
	
	public HostState(String name) {
		super(name);
	}
	
	public void init(GameContainer gc) {
		console = new ArrayList<String>();
		world = new World();
	}
	
	public void render(GameContainer gc, Graphics g) {
		g.setColor(Color.white);
		for(int i = 0; i < console.size(); i++)
			g.drawString(console.get(i), 10, 17 + i * 30, gc.getWidth() - 20, -1, false);
	}
	
	public void update(GameContainer gc, float delta) {
		// A null map is passed here, where GameState passes the current map name.
		EntityManager.update(gc, delta, world, null);
		world.update(gc, delta);
		
		// ServerEntity instances are skipped. Every other entity is streamed with its id, which
		// stays the same on the players' side when an earlier entity is captured.
		for(int i = 0; i < EntityManager.entities.size(); i++) {
			Entity e = EntityManager.entities.get(i);
			if(!(e instanceof ServerEntity))
				server.stream(e, e.id);
		}
	}
	
	public void onLeave(GameContainer gc) {
		gc.setVSync(true);
	}
	
	public void onLoad(GameContainer gc) {
		EntityManager.resetAll();
		World.addWorldEntities(false);
		
		try {
			server = new GameServer();
			HostState.console("Server hosting on port: " + GameServer.port);
		} catch(IOException e) {
			goTo("error");
			ConnectionState.error = "Failed to host on port: " + GameServer.port + " :c";
		}
		
		gc.setVSync(false);
	}
	
	public static void console(String text) {
		// Lines are trimmed from the oldest end while 12 or more remain, so at most 11 are kept.
		// Adding a 12th line drops the first one.
		console.add(console.size(), text);
		while(console.size() >= 12) console.remove(0);
	}
	
}
