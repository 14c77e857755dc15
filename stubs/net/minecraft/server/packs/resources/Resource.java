// Stand-in of Minecraft 1.21.1's Resource for running Deep Catch.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.*;

public class Resource {
    private final URL url;

    public Resource(URL url) { this.url = url; }

    public InputStream open() throws IOException { return url.openStream(); }
}
