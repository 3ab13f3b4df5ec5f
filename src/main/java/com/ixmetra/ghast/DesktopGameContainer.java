package com.ixmetra.ghast;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Sets up a desktop window for a BasicGame. Settings go into the configuration and take effect
 * only when start() builds the application from it.
 */
public class DesktopGameContainer {

	private LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
	
	private GameContainer gc;

	/**
	 * Create a new DesktopGameContainer to display a game in its own window.
	 * @param game The game to be contained.
	 */
	public DesktopGameContainer(BasicGame game){
		// Defaults are a fixed 640x480 window titled "New game". Setters can override them before
		// start().
		config.title = "New game";
		config.resizable = false;
		config.width = 640;
		config.height = 480;
		// The container is made now so that setShowFPS can reach it before start().
		gc = new GameContainer(game);
	}
	
	/**
	 * Set the title of the window. Call before calling start().
	 * @param title The title to be displayed in the titlebar.
	 */
	public void setTitle(String title) {
		config.title = title;
	}
	
	/**
	 * Set the width of the window. Call before calling start().
	 * @param width The new width of the window in pixels.
	 */
	public void setWidth(int width) {
		config.width = width;
	}
	
	/**
	 * Set the height of the window. Call before calling start().
	 * @param height The new height of the window in pixels. 
	 */
	public void setHeight(int height) {
		config.height = height;
	}	
	
	/**
	 * Set the size of the window. Call before calling start().
	 * @param width The new width of the window in pixels.
	 * @param height The new height of the window in pixels.
	 */
	public void setSize(int width, int height) {
		setWidth(width);
		setHeight(height);
	}
	
	/**
	 * Toggle fullscreen mode of the application.
	 * @param fullscreen Whether or not to set the application to fullscreen mode.
	 */
	public void setFullscreen(boolean fullscreen) {
		config.fullscreen = fullscreen;
	}
	
	/**
	 * Set the windows icon. Call before calling start().
	 * @param ref A relative reference from the "internal" directory in your games assets directory 
	 * that points to an icon to use for your window 
	 */
	public void setIcon(String ref) {
		// The icon is looked up as an internal file, relative to the game's assets.
		config.addIcon(ref, Files.FileType.Internal);
	}
	
	/**
	 * Set whether or not the window can be resized by the user.
	 * Set before calling start().
	 * @param enable Whether or not the window is resizable.
	 */
	public void setResizable(boolean enable) {
		config.resizable = enable;
	}
	
	/**
	 * Set vertical synchronization. Call before calling start().
	 * @param enable Whether or not to apply vsync.
	 */
	public void setVSync(boolean enable) {
		config.vSyncEnabled = enable;
	}
	
	/**
	 * Set whether or not to display the FPS in the corner of the screen.
	 * @param show If true; the FPS is painted in the corner.
	 *        If false; the FPS will not be displayed.
	 */
	public void setShowFPS(boolean show) {
		// This goes to the container, not the configuration, and is read every frame, so it also
		// works after start().
		gc.setShowFPS(show);
	}
	
	/**
	 * Set the x location the window will appear at. Call before calling start().
	 * @param x The x coordinate of the window fixed to the screen in pixels.
	 */
	public void setX(int x) {
		config.x = x;
	}
	
	/**
	 * Set the y location the window will appear at. Call before calling start().
	 * @param y The y coordinate of the window fixed to the screen in pixels.
	 */
	public void setY(int y) {
		config.y = y;
	}
	
	/**
	 * Set the location the window will appear at. Call before calling start().
	 * @param x The x coordinate of the window fixed to the screen in pixels.
	 * @param y The y coordinate of the window fixed to the screen in pixels.
	 */
	public void setLocation(int x, int y) {
		setX(x);
		setY(y);
	}
	
	/**
	 * @param exit If true; the application is forced to exit when it closes.
	 *        If false; the application will close normally.
	 */
	public void setForceExit(boolean exit) {
		config.forceExit = exit;
	}
	
	/**
	 * Set the target framerate the application will attempt to run at.
	 * @param fps The target framerate.
	 */
	public void setTargetFramerate(int fps) {
		// Both rates get the same value, so the frame rate stays the same when the window loses
		// focus.
		config.foregroundFPS = fps;
		config.backgroundFPS = fps;
	}
	
	/**
	 * Instantiates and starts the application. Call last. Call after applying any configurations.
	 */
	public void start() {
		// All configuration must be applied before this line.
		new LwjglApplication(gc, config);
	}
}
