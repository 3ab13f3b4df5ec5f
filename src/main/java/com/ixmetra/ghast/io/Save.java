package com.ixmetra.ghast.io;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * A data carrier class. This retains all information that will be written to the
 * save file
 */
class Save {
    /**
     * Public, with a no-arg constructor, so libGDX Json can rebuild it by reflection.
     */
    public ObjectMap<String, Object> data;

    public Save() {
        data = new ObjectMap<String, Object>();
    }
}
