// Stand-in for the Bukkit API: not the real Bukkit, only the members Creatures calls.
package org.bukkit.potion;

public enum PotionEffectType {
    DAMAGE_RESISTANCE, INCREASE_DAMAGE, INVISIBILITY, LEVITATION, FAST_DIGGING
}
