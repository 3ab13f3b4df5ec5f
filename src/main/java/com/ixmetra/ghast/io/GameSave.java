package com.ixmetra.ghast.io;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

/**
 * Represents a save file
 */
public class GameSave {

    private FileHandle file;
    private Save save;

    /**
     * Creates a game save file, it uses LibGdx's FileHandle, so it works on all environments.
     * Uses LIBGDX Gdx.files.local
     *
     * @param path Path to the save file
     */
    public GameSave(String path) {
        file = Gdx.files.local(path);
        save = new Save();
        // An existing file replaces the empty Save at once.
        load();
    }

    /**
     * Saves the GameSave, any exceptions that are thrown are uncaught.
     */
    public void save() {
        Json json = new Json();
        json.setOutputType(JsonWriter.OutputType.json);
        // The file holds Base64 of the pretty-printed JSON and is overwritten, not appended.
        file.writeString(Base64Coder.encodeString(json.prettyPrint(save)), false);
    }

    /**
     * Loads the GameSave from a file. If it is not found, nothing happens.
     * Any exceptions that are thrown are uncaught.
     */
    public void load() {
        if(file.exists()) {
            Json json = new Json();
            // Replaces the whole Save, so values set since the last save are lost.
            save = json.fromJson(Save.class, Base64Coder.decodeString(file.readString()));
        }
    }

    /**
     * Gets an index from the GameSave
     *
     * @param key Key to get from the GameSave
     * @return The key's returned object. Returns null if it does not exist.
     */
    public Object get(String key) {
        // A stored null and a missing key both return null.
        if(save.data.containsKey(key)) return save.data.get(key);
        return null;
    }

    /**
     * Sets data of the GameSave.
     *
     * @param key Data index to set
     * @param object New data for the index
     */
    public void set(String key, Object object) {
        save.data.put(key, object);
    }
}
