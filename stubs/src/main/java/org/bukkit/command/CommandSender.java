// Stand-in for the Bukkit API: not the real Bukkit, only the members Creatures calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);
}
