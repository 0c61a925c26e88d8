// Stand-in for the Bukkit API: not the real Bukkit, only the members Creatures calls.
package org.bukkit;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /** Set by the stand-in server when it loads a plug-in. */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }
}
