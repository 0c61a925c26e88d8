// Stand-in for the Bukkit API: not the real Bukkit, only the members Creatures calls.
package org.bukkit.inventory;

public interface EntityEquipment {
    void setHelmet(ItemStack item);

    void setChestplate(ItemStack item);

    void setLeggings(ItemStack item);

    void setBoots(ItemStack item);

    void setItemInMainHand(ItemStack item);
}
