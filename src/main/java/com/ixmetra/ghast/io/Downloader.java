package com.ixmetra.ghast.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Downloads files
 */
public class Downloader {

    /**
     * Each entry holds {url, directory, file name}.
     */
    private ArrayList<String[]> files;

    /**
     * Small file downloader class.
     * Download speed depends on the buffer size passed to download.
     */
    public Downloader() {
        files = new ArrayList<String[]>();
    }

    /**
     * Adds a file to download.
     *
     * @param url Url of the downloadable file
     * @param path Directory where the file will be saved; the file name is appended directly.
     * @param file The output filename.
     */
    public final void addEntry(String url, String path, String file) {
        files.add(new String[]{url, path, file});
    }

    /**
     * Downloads all files of this Downloader. This cannot be canceled.
     *
     * @param buffer The buffer size
     */
    public final void download(int buffer) {
        // Entries stay in the list, so a later call downloads them all again. One buffer is shared
        // by every download.
        int amount = files.size();
        byte[] buf = new byte[buffer];
        for(int i = 0; i < amount; i++) {
            String[] paths = files.get(i);
            try {
                URLStream reader = new URLStream(paths[0]);
                InputStream in = reader.getInputStream();

                File f = new File(paths[1]);
                f.mkdirs();
                // Directory and name are joined with no separator, so the directory needs a
                // trailing one, e.g. "saves/" and "a.png".
                f = new File(paths[1] + paths[2]);
                FileOutputStream out = new FileOutputStream(f);
                try {
                    while(true) {
                        int length = in.read(buf);
                        if(length == -1) break;
                        out.write(buf, 0, length);
                    }
                    out.flush();
                } finally {
                    // Closed when a read or write fails too, so no handle or connection is left open.
                    out.close();
                    in.close();
                }
                reader.close();
            } catch(Exception e) {
                // A failing entry is printed and skipped; the remaining entries still download.
                e.printStackTrace();
            }
        }
    }
}
