/*
 * Host end of the network game, over kryonet. It binds TCP and UDP to the port from server.config
 * and creates a ServerEntity for each connection, using the connection id as its id. It relays
 * each client's entity updates to the other clients. Interaction packets are applied locally, kept
 * in order and replayed to each later connection, so newcomers learn earlier captures and
 * releases.
 */
package com.ixmetra.sandtemple.network;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.esotericsoftware.kryonet.Server;
import com.ixmetra.sandtemple.entity.CapturedAnimal;
import com.ixmetra.sandtemple.entity.Entity;
import com.ixmetra.sandtemple.entity.EntityManager;
import com.ixmetra.sandtemple.states.HostState;
import com.ixmetra.sandtemple.world.World;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class GameServer extends Listener {
  
  /**
   * Static, so a new GameServer replaces the shared server and port.
   */
  public static Server server;

  public static int port;
  
  private ArrayList<InteractPacket> interationPackets; 

  public GameServer() throws IOException {
    try (BufferedReader br = new BufferedReader(new FileReader("server.config"))) {
      String line;
      while ((line = br.readLine()) != null) {
        if (line.startsWith("ip=")) {
          // The ip value is parsed but not kept; only the port is used.
          line = line.replace("ip=", "").trim();
        } else if (line.startsWith("port=")) {
          line = line.replace("port=", "").trim();
          port = Integer.parseInt(line);
        }
      }
    }
    
    interationPackets = new ArrayList<>();
    
    server = new Server();
    
    server.getKryo().register(EntityPacket.class);
    server.getKryo().register(InteractPacket.class);
    server.getKryo().register(ConnectPacket.class);
    
    // Uses the same port for TCP and UDP, matching how GameClient connects.
    server.bind(port, port);
    server.start();
    server.addListener(this);
  }

  public void received(Connection c, Object p) {
    if (p instanceof EntityPacket) {
      EntityPacket packet = ((EntityPacket) p);
      // Clients leave id unset, so the connection id is written into the packet before it is
      // relayed.
      packet.id = (char)c.getID();
      
      String region = World.getIntMap(packet.region);
      
      EntityPacket out = new EntityPacket();
      out.region = packet.region;
      
      // The mirror is found by connection id because connected gave the ServerEntity that id.
      Entity e = EntityManager.findEntity(packet.type, c.getID());
      
      if( e != null ) {
        e.map = region;
        e.x = packet.x;
        e.y = packet.y;
        e.velocity.x = packet.xSpeed;
        e.velocity.y = packet.ySpeed;
      }
      
      // Sends the stamped packet to each other client, addressed by its ServerEntity id, which
      // equals its connection id.
      for (int i = 0; i < EntityManager.entities.size(); i++) {
        Entity en = EntityManager.entities.get(i);
        if( en instanceof ServerEntity && en.id != c.getID() ) {
            if( en.map.equals(region) ) {
              server.sendToUDP(en.id, p);
            } else {
              server.sendToUDP(en.id, p);
            }
        }
      }
    } else if( p instanceof InteractPacket ) {
      InteractPacket packet = ((InteractPacket)p);
      interationPackets.add(packet);
      if( packet.captured ) {
        Entity e = EntityManager.findEntity(packet.type, packet.id);
        if( e != null ) {
          // Removed straight from the list rather than flagged for deletion.
          EntityManager.entities.remove(e);
          HostState.console( "Thingy found!" );
        }
      } else {
        Entity e = new CapturedAnimal(packet.type);
          
        World.addEntity(e, World.getIntMap(packet.map), false);
        // addEntity numbers it anew; the players know it by the id in the packet.
        e.id = packet.id;
      }
      
      // Broadcast to every client, including the sender.
      server.sendToAllTCP(packet);
    }
  }

  public void connected(Connection c) {
    ConnectPacket p = new ConnectPacket();
    p.connect = true;
    p.id = (char)c.getID();
    // Other clients learn the new id first, and the newcomer's explorer mirror starts on village.
    server.sendToAllExceptTCP(c.getID(), p);
    ServerEntity entity = new ServerEntity(Entity.EXPLORER);
    entity.map = "village";
    entity.id = c.getID();
    EntityManager.addEntity(entity, "village", true);
    
    HostState.console( "Someone connected!" );
    
    // Replays every stored interaction to the new connection in arrival order.
    for( int i = 0; i < interationPackets.size(); i++ ) {
      c.sendTCP(interationPackets.get(i));
    }
  }
  
  public void disconnected(Connection c) {
    ConnectPacket p = new ConnectPacket();
    p.connect = false;
    p.id = (char)c.getID();
    server.sendToAllTCP(p);
    Entity e = EntityManager.findEntity(Entity.EXPLORER, c.getID());
    // Flagged, so EntityManager.update removes it on its next pass.
    if( e != null ) e.requestDelete = true;
    
    HostState.console( "Someone disconnected!" );
  }
  
  public void stream( Entity e, int id ) {
    EntityPacket p = new EntityPacket();
    p.id = (char)id;
    p.type = (char)e.type;
    p.frame = (char)e.frame;
    p.frameOff = (char)e.frameOffset;
    p.x = e.x;
    p.y = e.y;
    p.region = (char)World.getMapInt(e.map);
    p.xSpeed = e.velocity.x;
    p.ySpeed = e.velocity.y;
    
    // Only clients whose ServerEntity is on the entity's map receive this packet.
    for( int i = 0; i < EntityManager.entities.size(); i++ ) {
      Entity en = EntityManager.entities.get(i);
      if( en instanceof ServerEntity && en.map.equals(e.map) ) {
        server.sendToUDP(en.id, p);
      }
    }
  }
  
}
