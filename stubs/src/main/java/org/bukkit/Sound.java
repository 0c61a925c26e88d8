// Stand-in for the Bukkit API: not the real Bukkit, only the members Creatures calls.
package org.bukkit;

public enum Sound {
    ENTITY_VILLAGER_NO, ENTITY_ARROW_HIT_PLAYER, BLOCK_NOTE_PLING
}
