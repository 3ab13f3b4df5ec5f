/*
 * Kryo message telling clients that a connection id joined or left.
 */
package com.ixmetra.sandtemple.network;

public class ConnectPacket {
  
  public boolean connect;
  public char id;
  
  public float x;
  public float y;

}
