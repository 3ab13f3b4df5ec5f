package com.ixmetra.ghast.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Creates a handle to interact with a URL connection.
 */
public class URLStream {

    /**
     * u is kept so reconnect can open a fresh connection.
     */
    private URL u;
    private URLConnection connection;
    private BufferedReader in;
    private PrintStream stream;
    /**
     * Tells post whether the next pair needs a leading "&".
     */
    private boolean posted;

    /**
     * Sets up a connection to interact with a URL.
     *
     * @param url URL of the connection
     * @throws IOException
     */
    public URLStream(String url) throws IOException {
        u = new URL(url);
        connection = u.openConnection();
        posted = false;
    }

    /**
     * Reinitializes the connection
     *
     * @throws IOException
     */
    public final void reconnect() throws IOException {
        // The old connection's streams are closed first, so reads and posts go to the new one.
        close();
        connection = u.openConnection();
    }

    /**
     * Posts a variable/object pair to the server
     *
     * @param variable Variable to set
     * @param data Data of the variable
     * @throws IOException
     */
    public final void post(String variable, Object data) throws IOException {
        if(stream == null) {
            // Output must be enabled before the connection is used for input; URLConnection
            // rejects this once connected.
            connection.setDoOutput(true);
            stream = new PrintStream(connection.getOutputStream());
        }

        if(posted) {
            // Pairs build a form body such as "a=1&b=2"; data is written as its toString.
            stream.print("&" + variable + "=" + data);
        } else {
            stream.print(variable + "=" + data);
        }

        posted = true;
    }

    /**
     * Sends a post request onto the server.
     */
    public final void flush() {
        // Does nothing until post has been called.
        if(stream != null) stream.flush();
    }

    /**
     * Reads a line of text from the server (BufferedReader's readLine)
     *
     * @return Line of text read
     * @throws IOException
     */
    public final String readLine() throws IOException {
        // The reader is created by the first read of any kind and shared by all of them.
        if(in == null) in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        return in.readLine();
    }

    /**
     * Reads a single character from the server (BufferedReader's read)
     *
     * @return Character read
     * @throws IOException
     */
    public final int read() throws IOException {
        if(in == null) in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        return in.read();
    }

    /**
     * Reads an array of characters from the server (BufferedReader's read)
     *
     * @param cbuff Character buffer
     * @return Characters read
     * @throws IOException
     */
    public final int read(char[] cbuff) throws IOException {
        if(in == null) in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        return in.read(cbuff);
    }

    /**
     * Reads an array of characters from the server (BufferedReader's read)
     *
     * @param cbuff Character buffer
     * @return Characters read
     * @throws IOException
     */
    public final int read(char[] cbuff, int off, int len) throws IOException {
        if(in == null) in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        return in.read(cbuff, off, len);
    }

    /**
     * Returns a stream that can stream bytes from the connection
     *
     * @return A stream to get bytes from.
     * @throws IOException
     */
    public final InputStream getInputStream() throws IOException {
        // Returns the raw byte stream, separate from the reader built by readLine.
        return connection.getInputStream();
    }

    /**
     * Destroys the server connection
     *
     * @throws IOException
     */
    public final void close() throws IOException {
        // Resets posted so the first post after reconnect starts a new body without "&". After
        // close, reconnect is needed before any further use.
        if(stream != null) stream.close();
        if(in != null) in.close();
        in = null;
        stream = null;
        connection = null;
        posted = false;
    }

    /**
     * Destroys the server connection and deletes all references
     *
     * @throws IOException
     */
    public final void destroy() throws IOException {
        close();
        // With the URL cleared, reconnect can no longer be used.
        u = null;
    }
}
