/*
 * Kryo message carrying one entity's identity, position, velocity, animation frame and map index.
 */
package com.ixmetra.sandtemple.network;

public class EntityPacket {
  
  public char type;
  public char id;
  public float x;
  public float y;
  public float xSpeed;
  public float ySpeed;
  public char frame;
  public char frameOff;
  public char region;

}
