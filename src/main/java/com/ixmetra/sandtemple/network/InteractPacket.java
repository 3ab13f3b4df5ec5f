/*
 * Kryo message naming an animal by type, id and map, captured or not.
 */
package com.ixmetra.sandtemple.network;

public class InteractPacket {

  public boolean captured;
  public char type;
  public char id;
  public char map;
  
}
