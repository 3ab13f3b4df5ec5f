/*
 * A villager that wanders at random and asks the hero for one animal. Unless overrideEverything is
 * set, update drives movement with three random millisecond timers before Entity.update runs.
 * onInteract takes the animal from the hero's captured list when it is there, then shows the
 * mission, waiting or thanks text.
 */
package com.ixmetra.sandtemple.entity;

import com.ixmetra.ghast.GameContainer;
import com.ixmetra.sandtemple.UI;
import com.ixmetra.sandtemple.states.GameState;
import com.ixmetra.sandtemple.world.World;

public class Person extends Entity {
  
  /**
   * Millisecond countdowns that start at zero, so the first update with a positive delta draws
   * fresh values.
   */
  private int xTimeout;
  private int yTimeout;
  private int stopTimeout;
  
  private int maxDuration = 5000;
  private int minDuration = 250;
  
  private boolean side;
  private boolean moveUp;
  private boolean moveLeft;
  private boolean stop;
  
  private String mission;
  private String waiting;
  private String thanks;
  
  private boolean missionApproved;
  private boolean missionComplete;
  
  private int animal;

  public Person(int type, String mission, String waiting, String thanks, int animal) {
    super(type);
  
    maxSpeed = 75;
    
    this.animal = animal;
    
    this.mission = mission;
    this.waiting = waiting;
    this.thanks = thanks;
  }

  @Override
  public void update( GameContainer gc, World world, float delta ) {
    if( !overrideEverything ) {
      xTimeout -= (delta * 1000);
      yTimeout -= (delta * 1000);
      stopTimeout -= (delta * 1000);
    
      // Each reset picks one axis (side true means horizontal) for 250 to 2500 ms, with a 25%
      // chance of standing still.
      if( stopTimeout < 0 ) {
        side = Math.random() >= .5 ? true : false;
        stop = false;
        stopTimeout = (int)(Math.random() * 2250 + 250);
        
        if( Math.random() >= .75 ) stop = true;
      }
    
      if( xTimeout < 0 ) {
        // Lasts between 250 and 5000 ms; for example, a random 0.5 gives 0.5*4750+250 = 2625 ms.
        xTimeout = (int)(Math.random() * (maxDuration - minDuration) + minDuration);
        moveLeft = !moveLeft;
      }
    
      if( yTimeout < 0 ) {
        yTimeout = (int)(Math.random() * (maxDuration - minDuration) + minDuration);
        moveUp = !moveUp;
      }
    
      if( !stop ) {
        if( side ) {
          if( moveLeft ) {
            moveX(-1);
          } else {
            moveX(1);
          }
        } else {
          if( moveUp ) {
            moveY(-1);
          } else {
            moveY(1);
          }
        }
      }
    }
    
    super.update(gc, world, delta);
  }
  
  @Override
  public void onInteract() {
    for (int i = 0; i < EntityManager.hero.capturedArr.size(); i++) {
      if( EntityManager.hero.capturedArr.get(i) == animal ) {
        if( animal != BIRD ) {
          if( !overrideEverything )
            World.addEntity(new CapturedAnimal(animal), map, GameState.online);
          GameState.onInteract( false, animal, id, map );
        }
        // Only the first matching entry is removed, and birds are taken without spawning anything.
        // Both flags are set here, so a hero who brings the animal unasked gets the thanks at
        // once.
        EntityManager.hero.capturedArr.remove(i);
        
        missionApproved = true;
        missionComplete = true;
        break;
      }
    }
  
    if( !missionApproved ) {
      missionApproved = true;
      UI.displayText(mission);
    } else if( missionApproved && !missionComplete ) {
      UI.displayText(waiting);
    } else {
      UI.displayText(thanks);
    }
  }
  
}
