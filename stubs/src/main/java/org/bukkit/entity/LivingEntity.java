// Stand-in for the Bukkit API: not the real Bukkit, only the members Creatures calls.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public interface LivingEntity {
    void setCustomName(String name);

    void setCustomNameVisible(boolean visible);

    void setHealth(double health);

    EntityEquipment getEquipment();

    boolean addPotionEffect(PotionEffect effect);

    void setGlowing(boolean flag);
}
