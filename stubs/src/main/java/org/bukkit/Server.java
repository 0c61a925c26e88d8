// Stand-in for the Bukkit API: not the real Bukkit, only the members Creatures calls.
package org.bukkit;

import java.util.logging.Logger;

public interface Server {
    Logger getLogger();
}
