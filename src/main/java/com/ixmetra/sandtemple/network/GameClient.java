/*
 * Client end of the network game, over kryonet. The constructor reads ip and port from
 * server.config, registers the packet classes and connects, failing with an IOException. received
 * mirrors other players' entities and animals into EntityManager. sendInteraction sends actions
 * over TCP, and stream sends state over UDP.
 */
package com.ixmetra.sandtemple.network;

import com.esotericsoftware.kryonet.Client;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.ixmetra.sandtemple.entity.CapturedAnimal;
import com.ixmetra.sandtemple.entity.Entity;
import com.ixmetra.sandtemple.entity.EntityManager;
import com.ixmetra.sandtemple.states.GameState;
import com.ixmetra.sandtemple.world.World;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class GameClient extends Listener {
  
  private Client client;
  
  private int port;
  private String ip;

  public GameClient() throws IOException {
    try( BufferedReader br = new BufferedReader( new FileReader( "server.config" ) ) ) {
      String line;
      // Later ip= or port= lines override earlier ones. A port that is not a number throws
      // NumberFormatException, and a missing port stays 0.
      while( (line = br.readLine()) != null ) {
        if( line.startsWith("ip=") ) {
          ip = line.replace("ip=", "").trim();
        } else if( line.startsWith("port=") ) {
          line = line.replace("port=", "").trim();
          port = Integer.parseInt(line);
        }
      }
    }
    
    client = new Client();
    
    // Kryo numbers classes in registration order, so this order must match GameServer's.
    client.getKryo().register(EntityPacket.class);
    client.getKryo().register(InteractPacket.class);
    client.getKryo().register(ConnectPacket.class);
    
    client.addListener(this);
    client.start();
    try {
      // Waits up to 5000 ms, using the one port for both TCP and UDP. On failure the client's
      // thread is stopped before the exception is rethrown.
      client.connect( 5000, ip, port, port );
    } catch( IOException e ) {
      client.stop();
      throw e;
    }
    
  }
  
  @Override
  public void received(Connection c, Object p) {
    if( p instanceof EntityPacket ) {
      EntityPacket packet = (EntityPacket)p;
      Entity entity = EntityManager.findEntity(packet.type, packet.id);
      String region = World.getIntMap( packet.region );
      // An unknown type and id creates a mirror flagged overrideEverything, because packets set
      // its state.
      if( entity == null ) {
        entity = new Entity(packet.type);
        entity.id = packet.id;
        EntityManager.addEntity(entity, region, true);
      }
      
      entity.x = packet.x;
      entity.y = packet.y;
      entity.frame = packet.frame;
      entity.frameOffset = packet.frameOff;
      entity.map = region;
      entity.velocity.x = packet.xSpeed;
      entity.velocity.y = packet.ySpeed;
    } else if( p instanceof InteractPacket ) {
      InteractPacket packet = ((InteractPacket)p);
      // A capture deletes the local copy on the next EntityManager.update. Otherwise a
      // CapturedAnimal with the packet's id appears on the decoded map.
      if( packet.captured ) {
        Entity entity = EntityManager.findEntity(packet.type, packet.id);
        if( entity != null ) entity.requestDelete = true;
      } else {
        CapturedAnimal entity = new CapturedAnimal(packet.type);
        entity.id = packet.id;
          
        EntityManager.addEntity(entity, World.getIntMap(packet.map), true);        
      }
    } else if( p instanceof ConnectPacket ) {
      ConnectPacket packet = ((ConnectPacket)p);
        
      // Whatever the connect flag, an explorer with that id is marked for deletion if present.
      Entity entity = EntityManager.findEntity(Entity.EXPLORER, packet.id);
      if( entity != null ) entity.requestDelete = true;
    }
  }
  
  public void leave() {
    client.close();
  }

  public void sendInteraction(boolean captured, int type, int id, String map) {
    InteractPacket p = new InteractPacket();
    p.captured = captured;
    p.type = (char)type;
    p.id = (char)id;
    p.map = (char)World.getMapInt(map);
    client.sendTCP(p);
  }
  
  public void stream( Entity e, String region ) {
    EntityPacket p = new EntityPacket();
    // No id is set, because the server stamps the sender's connection id before relaying.
    p.type = (char)e.type;
    p.frame = (char)e.frame;
    p.frameOff = (char)e.frameOffset;
    p.x = e.x;
    p.y = e.y;
    p.region = (char)World.getMapInt(region.trim());
    p.xSpeed = e.velocity.x;
    p.ySpeed = e.velocity.y;
    client.sendUDP(p);
  }

  @Override
  public void disconnected(Connection c) {
    GameState.onDisconnect();
  }
  
}
