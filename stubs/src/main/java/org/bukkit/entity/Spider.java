// Stand-in for the Bukkit API: not the real Bukkit, only the members Creatures calls.
package org.bukkit.entity;

public interface Spider extends LivingEntity {
}
