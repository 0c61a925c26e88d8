// Stand-in for the Bukkit API: not the real Bukkit, only the members Creatures calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    Location getLocation();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
