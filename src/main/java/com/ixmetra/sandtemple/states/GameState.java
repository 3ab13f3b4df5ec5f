/*
 * Runs a play session. Update advances the entities and the world, then moves the camera. Render
 * draws the scene offset by the camera, then draws the title and UI in screen space. The static
 * online flag is set before this state is entered, and onLoad reads it to decide whether to create
 * a GameClient. When online, the hero is streamed on each update and interactions are sent.
 * onDisconnect only sets a flag, and update turns that flag into a switch to the error state.
 */
package com.ixmetra.sandtemple.states;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.graphics.Color;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.states.BasicState;
import com.ixmetra.sandtemple.Camera;
import com.ixmetra.sandtemple.UI;
import com.ixmetra.sandtemple.entity.EntityManager;
import com.ixmetra.sandtemple.network.GameClient;
import com.ixmetra.sandtemple.resources.Songs;
import com.ixmetra.sandtemple.world.Tile;
import com.ixmetra.sandtemple.world.World;

import java.io.IOException;

public class GameState extends BasicState {

	private Camera cam;
	private World world;
	
	public static boolean online;
	private static GameClient client;
	private static boolean requestedKickedOut;
	
	public GameState(String name) {
		super(name);
	}
	
	public void init(GameContainer gc) {
		cam = new Camera();
		world = new World();
	}
	
	public void render(GameContainer gc, Graphics g) {
		g.setColor(Color.black);
		g.fillRect(0, 0, gc.getWidth(), gc.getHeight());
		
		// The world and entities are drawn in world coordinates. resetTransform before the title
		// and UI keeps those fixed on screen.
		g.translate(-(int)cam.x, -(int)cam.y);
		world.render(gc, g, cam.x, cam.y);
		EntityManager.render(gc, g, World.map);
		g.resetTransform();
		
		world.displayTitle(gc, g);
		UI.render(gc, g);
	}
	
	public void update(GameContainer gc, float delta) {
		EntityManager.update(gc, delta, world, World.map);
		world.update(gc, delta);
		cam.focus(gc, EntityManager.hero);
		// World size in tiles times the tile size gives the pixel bounds passed for the camera.
		cam.checkBounds(gc, EntityManager.hero, world.getWidth() * Tile.SIZE, world.getHeight() * Tile.SIZE);
		UI.update(gc, delta);
		
		if(online) client.stream(EntityManager.hero, World.map);
		
		// The flag is cleared after the switch, so one disconnect leads to a single entry into the
		// error state.
		if(requestedKickedOut) {
			ConnectionState.error = "Oh no, you lost connection with the server! :c";
			goTo("error");
			requestedKickedOut = false;
		}
	}
	
	public void onLeave(GameContainer gc) {
		if(online) {
			client.leave();
			// Dropping the reference means the next online load always builds a new connection in
			// onLoad.
			client = null;
		}
	}
	
	public void onLoad(GameContainer gc) {
		EntityManager.resetAll();
		World.addWorldEntities(online);
		EntityManager.hero.x = 750; EntityManager.hero.y = 405;
		World.map = "village";
		
		Songs.loop("village", 0);
		
		if(online)
			try {
				client = new GameClient();
			} catch(IOException e) {
				// Offline again, as there is no client to leave.
				online = false;
				ConnectionState.error = "Oops, we couldn't connect to that server! :c";
				goTo("error");
			}
	}
	
	public static void onInteract(boolean captured, int type, int id, String map) {
		if(online) client.sendInteraction(captured, type, id, map);
	}
	
	public static void onDisconnect() {
		requestedKickedOut = true;
	}
	
}
