/*
 * Host-side entity for each client's explorer; it starts with overrideEverything set.
 */
package com.ixmetra.sandtemple.network;

import com.ixmetra.sandtemple.entity.Entity;

public class ServerEntity extends Entity {

  public ServerEntity(int type) {
    super(type);
    overrideEverything = true;
  }

}
