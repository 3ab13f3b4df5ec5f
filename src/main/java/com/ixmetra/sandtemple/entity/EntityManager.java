/*
 * Keeps the game's entities in static fields: one hero and a list of others, each tagged with the
 * name of its map. Each frame, update reads the hero's keys, runs the interaction check, then
 * updates and prunes the list. render draws the list's entities for one map, then the hero.
 * Network code finds and flags entries in the same list by type and id.
 */
package com.ixmetra.sandtemple.entity;

import com.badlogic.gdx.Input.Keys;
import com.ixmetra.ghast.GameContainer;
import com.ixmetra.ghast.Input;
import com.ixmetra.ghast.graphics.Graphics;
import com.ixmetra.ghast.util.Box;
import com.ixmetra.sandtemple.UI;
import com.ixmetra.sandtemple.resources.Sounds;
import com.ixmetra.sandtemple.world.Tile;
import com.ixmetra.sandtemple.world.World;

import java.util.ArrayList;

public class EntityManager {
  
  public static Entity hero;
  
  public static ArrayList<Entity> entities;
  
  // A press is read only once, so Space's press is kept here for the interaction check too.
  private static boolean space;
  
  public EntityManager() {
    hero = new Entity(Entity.EXPLORER);
    entities = new ArrayList<>();
  }
  
  public static void render( GameContainer gc, Graphics g, String map ) {
    for( int i = 0; i < entities.size(); i++ ) {
      Entity e = entities.get(i);
      if( e.map.equals(map) ) e.render(gc, g);
    }
    hero.render(gc, g);
  }
  
  public static void update( GameContainer gc, float delta, World world, String map ) {
    // Must run first, since it records this frame's Space press, which checkHeroInteraction then
    // reads.
    heroKeyEvents(gc.getInput());
    checkHeroInteraction(gc.getInput(), world);
    // Walks backwards so that removing index i leaves the indices still to visit in place. A null
    // map updates every entity.
    for( int i = entities.size()-1; i >= 0; i-- ) {
      Entity e = entities.get(i);
      if( e.map.equals(map) || map == null ) e.update(gc, world, delta);
      if( e.requestDelete ) entities.remove(i);
    }
    hero.update(gc, world, delta);
  }
  
  private static void heroKeyEvents( Input input ) {
    // horizontal movement, each direction bound to two keys
    if( input.isKeyDown(Keys.A) || input.isKeyDown(Keys.LEFT) ) {
      UI.checkClearText();
      hero.moveX(-1);
    } else if( input.isKeyDown(Keys.D) || input.isKeyDown(Keys.RIGHT) ) {
      UI.checkClearText();
      hero.moveX(1);
    }
    
    // vertical movement, each direction bound to two keys
    if( input.isKeyDown(Keys.W) || input.isKeyDown(Keys.UP) ) {
      UI.checkClearText();
      hero.moveY(-1);
    } else if( input.isKeyDown(Keys.S) || input.isKeyDown(Keys.DOWN) ) {
      UI.checkClearText();
      hero.moveY(1);
    }
    
    space = input.isKeyPressed(Keys.SPACE);
    if( space ) {
      System.out.println(hero.x+", "+hero.y);
    }
  }
  
  private static void checkHeroInteraction( Input input, World world ) {
    if( input.isKeyPressed(Keys.E) || space ) {
      // A press that clears text already on screen does nothing else.
      if( UI.checkClearText() ) return;
      
      /*
       * If player is facing north, south; check in facing direction.
       * If player is facing east, west; check in facing direction.
       */
    
      int xSpot = Math.round(hero.x / Tile.SIZE);
      // Rounds to the nearest tile: an x of 2.5 tiles gives tile 3.
      int ySpot = Math.round(hero.y / Tile.SIZE);
      
      // The axis moved on last picks the axis, and the facing flag picks the step; for example,
      // facing down adds one to ySpot.
      if( hero.lastMoveY ) {
        if( !hero.facingUp ) {
          ySpot++;
        } else {
          ySpot--;
        }
      } else {
        if( !hero.facingLeft ) {
          xSpot++;
        } else {
          xSpot--;
        }
      }
      
      Tile t = world.getTile(xSpot, ySpot);
      
      Box checkRegion = new Box(xSpot * Tile.SIZE, ySpot * Tile.SIZE, Tile.SIZE, Tile.SIZE);
      Entity hit = hitTestEntity(checkRegion,  World.map, true);
      
      // An entity in the tile wins. The tile is tried only when no entity is hit, and it plays the
      // sound only if its onInteract returns true.
      if( hit != null ) {
        Sounds.play("interact");
        hit.onInteract();
      } else if( t != null ) {
        if( t.onInteract() ) Sounds.play("interact");
      }
    }
  }
  
  public static void addEntity( Entity e, String map, boolean overrideEverything ) {
    e.map = map;
    e.overrideEverything = overrideEverything;
    entities.add(e);
  }
  
  /**
   * Returns the first listed entity on the map that overlaps the box. The hero is tried last, and
   * only when not excluded; null if nothing overlaps.
   */
  public static Entity hitTestEntity( Box b, String map, boolean excludePlayer ) {
    for( int i = 0; i < entities.size(); i++ ) {
      Entity e = entities.get(i);
      if( !e.equals(b) && e.map.equals(map) ) {
        if( e.hitTest(b) ) return e;
      }
    }
    
    if( !excludePlayer && !b.equals(hero) ) {
      if( b.hitTest(hero) ) return hero;
    }
    return null;
  }

  /**
   * Clears the list in place, so code holding the list keeps the same object.
   */
  public static void resetAll() {
    hero = new Entity(Entity.EXPLORER);
    hero.map = "village";
    entities.clear();
  }

  public static Entity findEntity(int type, int id) {
    for( int i = 0; i < entities.size(); i++ ) {
      Entity e = entities.get(i);
      if( e.id == id && e.type == type ) return e;
    }
    return null;
  }
  
}
