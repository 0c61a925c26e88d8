/*
 * Spawns custom hostile mobs at the position of the player who runs a command, and prints a help
 * banner for /creatures. onCommand picks a branch by command name. /creatures answers any sender.
 * Every other name needs a Player, checks a "creatures.<name>" permission, calls a spawn helper
 * one or more times, then sends a config message and plays two sounds. Each helper spawns one base
 * entity at the player's location, gives it a visible coloured name, and sets health, size,
 * equipment or timed potion effects. Message texts are read from the plugin config, whose defaults
 * onEnable writes to disk at startup.
 */
package me.Ralvotor.Creatures;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Plugin entry class. It holds no fields, so each command works only from the sender, the config
 * and the world at the time of the call.
 */
public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        // Merges the default config values into the loaded config, so keys the server's file lacks
        // can still be read by getString in onCommand.
        getConfig().options().copyDefaults(true);
        // Writes the merged config back to disk, so server owners get a file that already holds
        // every message key and can edit it.
        this.saveConfig();
        Bukkit.getServer().getLogger().info("Creatures have been given power and released in to the world...");
    }

    @Override
    public void onDisable() {
        // Only logs a line. No entities are removed here, so creatures spawned earlier stay in the
        // world after the plugin is disabled.
        Bukkit.getServer().getLogger().info("All of the creatures have been destroyed and are now back in their Mythical Lands...");

    }



    /**
     * Spawns one armoured baby-zombie goblin at the player's feet. Called once by /goblin and
     * three times in a row by /goblins, so each call adds a separate entity.
     */
    public void spawnGOBLIN(Player p) {
        World world = p.getLocation().getWorld();
        Location loc = p.getLocation();
        // The spawn location is the player's own location, so the mob appears inside the player
        // and not beside them.
        Zombie goblin = world.spawn(loc, Zombie.class);
        goblin.setCustomName(ChatColor.GREEN + "Goblin");
        goblin.setCustomNameVisible(true); // Makes custom name always be visible
        // Passes the plugin's enabled flag, which is true while commands are being handled, so the
        // zombie spawns as a baby.
        goblin.setBaby(isEnabled()); // Makes zombie baby
        // Sets current health to 10, which is half of a zombie's default maximum of 20, so goblins
        // die faster than a normal zombie.
        goblin.setHealth(10);
        goblin.getEquipment().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
        goblin.getEquipment().setHelmet(new ItemStack(Material.LEATHER_HELMET));
        goblin.getEquipment().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
        goblin.getEquipment().setBoots(new ItemStack(Material.LEATHER_BOOTS));
        goblin.getEquipment().setItemInMainHand(new ItemStack(Material.STONE_SWORD));
    }

    /**
     * Spawns one weak skeleton with a leather helmet. /skeletons calls it five times in a row,
     * which gives five skeletons stacked on the same spot.
     */
    public void SpawnSKELETON(Player p) {
        World world = p.getLocation().getWorld();
        Location loc = p.getLocation();
        Skeleton skeleton = world.spawn(loc, Skeleton.class);
        skeleton.setCustomName(ChatColor.GREEN + "Skeleton");
        skeleton.setCustomNameVisible(true); // Makes custom name always be visible
        // Current health 5 against a default maximum of 20 leaves the skeleton at a quarter of
        // normal health.
        skeleton.setHealth(5);
        skeleton.getEquipment().setHelmet(new ItemStack(Material.LEATHER_HELMET));
    }

    /**
     * Spawns a spider with short-lived defence and attack boosts.
     */
    public void SpawnWEBCRAWLER(Player p) {
        World world = p.getLocation().getWorld();
        Location loc = p.getLocation();
        Spider webCrawler = world.spawn(loc, Spider.class);
        webCrawler.setCustomName(ChatColor.GREEN + "Web Crawler");
        webCrawler.setCustomNameVisible(true); // Makes custom name always be visible
        // Durations are in game ticks and amplifiers count from zero. 200 ticks at 20 ticks per
        // second is 10 seconds, and amplifier 1 is level II. So resistance and strength both run
        // at level II for the spider's first 10 seconds only.
        webCrawler.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
        webCrawler.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1));
    }

    /**
     * Spawns a skeleton that is hidden for a long time but still shows through its glowing
     * outline. It gets chain armour, a sword and brief combat boosts, and rises into the air right
     * after spawning.
     */
    public void SpawnWRAITH(Player p) {
        World world = p.getLocation().getWorld();
        Location loc = p.getLocation();
        Skeleton wraith = world.spawn(loc, Skeleton.class);
        wraith.setCustomName(ChatColor.AQUA + "Wraith");
        wraith.setCustomNameVisible(true); // Makes custom name always be visible
        // Wraith equipment
        wraith.getEquipment().setHelmet(new ItemStack(Material.SKULL_ITEM));
        // The skull helmet set just above and this chestplate show on the model only if the entity
        // is visible. The invisibility below hides the body, while the worn items can still
        // render.
        wraith.getEquipment().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
        wraith.getEquipment().setItemInMainHand(new ItemStack(Material.STONE_SWORD));
        // Spells for the Wraith
        wraith.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 2000000, 0));
        // Strength and resistance at level II last 200 ticks (10 seconds). Invisibility lasts
        // 2,000,000 ticks (about 27.8 hours), so the wraith stays invisible long after these
        // boosts end.
        wraith.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1));
        wraith.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
        // Levitation amplifier 2 is level III for 60 ticks (3 seconds), which lifts the wraith
        // upward just after it spawns.
        wraith.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 60, 2));
        // Glowing draws an outline through walls, so players can still find the wraith while it is
        // invisible.
        wraith.setGlowing(true);

    }

    /**
     * Spawns an adult zombie (no setBaby call) in full leather with a stone pickaxe and a long
     * mining-speed boost.
     */
    public void spawnMINER(Player p) {
        World world = p.getLocation().getWorld();
        Location loc = p.getLocation();
        Zombie miner = world.spawn(loc, Zombie.class);
        miner.setCustomName(ChatColor.GREEN + "Miner");
        miner.setCustomNameVisible(true);
        // 20 equals a zombie's default maximum health, so this leaves the miner at full normal
        // health.
        miner.setHealth(20);
        miner.getEquipment().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
        miner.getEquipment().setHelmet(new ItemStack(Material.LEATHER_HELMET));
        miner.getEquipment().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
        miner.getEquipment().setBoots(new ItemStack(Material.LEATHER_BOOTS));
        miner.getEquipment().setItemInMainHand(new ItemStack(Material.STONE_PICKAXE));

        // Haste level II for 2,000,000 ticks, about 27.8 hours at 20 ticks per second.
        miner.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 2000000, 1));


    }

    /**
     * Spawns one large slime with brief combat boosts and a short lift.
     */
    public void SpawnSLUDGE(Player p) {
        World world = p.getLocation().getWorld();
        Location loc = p.getLocation();
        Slime sludge = world.spawn(loc, Slime.class);
        sludge.setCustomName(ChatColor.GREEN + "Sludge");
        sludge.setCustomNameVisible(true); // Makes custom name always be visible
        // Size 4 is larger than any naturally spawned slime (1, 2 or 4 in vanilla is the largest),
        // and a slime's health and hitbox grow with size.
        sludge.setSize(4);
        sludge.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
        sludge.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1));
        // Level II levitation (amplifier 1) for 60 ticks, or 3 seconds. That is a lower rise than
        // the level III the wraith and inferno get.
        sludge.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 60, 1));
    }

    /**
     * Spawns a glowing blaze with 10 seconds of level II strength and resistance and a 3-second
     * level III lift.
     */
    public void SpawnINFERNO(Player p) {
        World world = p.getLocation().getWorld();
        Location loc = p.getLocation();
        Blaze inferno = world.spawn(loc, Blaze.class);
        inferno.setCustomName(ChatColor.AQUA + "Inferno");
        inferno.setCustomNameVisible(true); // Makes custom name always be visible
        inferno.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1));
        inferno.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
        // Blazes already fly, so levitation here only forces the blaze upward for 3 seconds before
        // its normal flight resumes.
        inferno.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 60, 2));
        inferno.setGlowing(true);
    }

    /**
     * Spawns a wither skeleton in chain armour and a skull helmet, with level II resistance and
     * strength for 10 seconds. No weapon is set, so it keeps whatever main-hand item the entity
     * spawned with.
     */
    public void SpawnGHOUL(Player p) {
        World world = p.getLocation().getWorld();
        Location loc = p.getLocation();
        // WitherSkeleton is its own entity type here, so it is spawned directly and not as a
        // Skeleton variant.
        WitherSkeleton ghoul = world.spawn(loc, WitherSkeleton.class);
        ghoul.setCustomName(ChatColor.GREEN + "Ghoul");
        ghoul.setCustomNameVisible(true); // Makes custom name always be visible
        ghoul.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
        ghoul.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1));
        ghoul.getEquipment().setHelmet(new ItemStack(Material.SKULL_ITEM));
        ghoul.getEquipment().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
        ghoul.getEquipment().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));

    }

    /**
     * Spawns a blaze named in green with 10 seconds of level II resistance and a very short
     * invisibility.
     */
    public void SpawnIMP(Player p) {
        World world = p.getLocation().getWorld();
        Location loc = p.getLocation();
        Blaze imp = world.spawn(loc, Blaze.class);
        imp.setCustomName(ChatColor.GREEN + "Imp");
        imp.setCustomNameVisible(true); // Makes custom name always be visible
        imp.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
        // 10 ticks is half a second, so the imp is hidden only for a moment right after it spawns.
        imp.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 10, 1));
    }

    /**
     * Spawns an adult zombie in iron and chain armour with a skull helmet and a stone sword, plus
     * 10 seconds of level II resistance.
     */
    public void SpawnDUSK(Player p) {
        World world = p.getLocation().getWorld();
        Location loc = p.getLocation();
        Zombie dusk = world.spawn(loc, Zombie.class);
        dusk.setCustomName(ChatColor.GREEN + "Dusk");
        dusk.setCustomNameVisible(true); // Makes custom name always be visible
        dusk.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
        dusk.getEquipment().setHelmet(new ItemStack(Material.SKULL_ITEM));
        dusk.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
        dusk.getEquipment().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
        dusk.getEquipment().setItemInMainHand(new ItemStack(Material.STONE_SWORD));
    }

    /**
     * Same gear and resistance as SpawnDUSK, but the zombie is a baby and its name is yellow.
     * /duskling calls it once and /dusklings three times.
     */
    public void SpawnDUSKLING(Player p) {
        World world = p.getLocation().getWorld();
        Location loc = p.getLocation();
        Zombie duskling = world.spawn(loc, Zombie.class);
        duskling.setCustomName(ChatColor.YELLOW + "Duskling");
        duskling.setCustomNameVisible(true); // Makes custom name always be visible
        // Uses the same enabled-flag argument as the goblin, so this zombie is also a baby.
        duskling.setBaby(isEnabled());
        duskling.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
        duskling.getEquipment().setHelmet(new ItemStack(Material.SKULL_ITEM));
        duskling.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
        duskling.getEquipment().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
        duskling.getEquipment().setItemInMainHand(new ItemStack(Material.STONE_SWORD));
    }

    /**
     * Spawns a zombie with chain helmet, leather chestplate and an iron shovel, plus a very long,
     * strong mining-speed boost.
     */
    public void SpawnGRAVEDIGGER(Player p) {
        World world = p.getLocation().getWorld();
        Location loc = p.getLocation();
        Zombie graveDigger = world.spawn(loc, Zombie.class);
        graveDigger.setCustomName(ChatColor.GREEN + "Grave Digger");
        graveDigger.setCustomNameVisible(true); // Makes custom name always be visible
        // Amplifier 3 is Haste level IV. 2,000,000,000 ticks is about 100,000,000 seconds, which
        // is over three years of game time at 20 ticks per second, so it lasts for the whole life
        // of the entity.
        graveDigger.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 2000000000, 3));
        graveDigger.getEquipment().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
        graveDigger.getEquipment().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
        graveDigger.getEquipment().setItemInMainHand(new ItemStack(Material.IRON_SPADE));
    }


    /**
     * Handles every command this plugin declares, matching the command name without regard to
     * case. The method always returns true, so the server never prints a usage message for these
     * commands. For each creature the permission-denied branch comes first. It returns early, so
     * the spawn branch with the same name runs only for senders who hold the permission.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {



        // The help banner is checked before the Player cast, so the console and command blocks can
        // run /creatures as well.
        if (cmd.getName().equalsIgnoreCase("creatures")) {
            sender.sendMessage(ChatColor.DARK_GRAY + "---------------------------");
            sender.sendMessage(ChatColor.GREEN + "Creatures");
            sender.sendMessage(ChatColor.DARK_RED + "Created by " + ChatColor.RED + "Mobsmith");
            sender.sendMessage(ChatColor.DARK_GRAY + "---------------------------");
            sender.sendMessage(ChatColor.BLUE + "/creatures " + ChatColor.DARK_GRAY + ">>" + ChatColor.RESET + " Main Command for Creatures...");
            sender.sendMessage(ChatColor.BLUE + "/<mob-name> " + ChatColor.DARK_GRAY + ">>" + ChatColor.RESET + " Spawn in a creature from the vast dimensions...");
            sender.sendMessage(ChatColor.DARK_GRAY + "---------------------------");

            // Returning here keeps /creatures from reaching the player-only checks below.
            return true;
        }

        // Every command past this point treats the sender as a Player. The console or a command
        // block has nowhere to spawn a creature, so it is told so before any command name is
        // compared; only /creatures is reached without a player.
        if (!(sender instanceof Player)) {
            // This reply is hard-coded and not read from the config, unlike the other messages.
            sender.sendMessage(ChatColor.RED + "Only a player can spawn creatures.");
            return true;
        }
        // The cast is safe at this point because the instanceof test above has already returned
        // for every sender that is not a Player.
        Player p = (Player) sender;

        // Command name and permission are tested together. A player who lacks creatures.goblin is
        // stopped here, and the next if then catches everyone who holds it.
        if (cmd.getName().equalsIgnoreCase("goblin") && !sender.hasPermission("creatures.goblin")) {
            // Reads the no-permission text from the config and turns '&' colour codes into
            // section-sign codes. For example, "&cNo" becomes red "No".
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            // A villager "no" sound at pitch 1 is played at the player's own location. Volume 100
            // makes it audible far beyond the default 16-block range.
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        // Each creature's success path follows the same steps: spawn, send its
        // "<name>-spawned-message" config text, then play an arrow-hit sound and a note pling.
        if (cmd.getName().equalsIgnoreCase("goblin")) {
            this.spawnGOBLIN(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("goblin-spawned-message")));
            // Both success sounds are played at the player's position, so nearby players hear them
            // too.
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("skeletons") && !sender.hasPermission("creatures.skeletons")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        // Five calls in a row place five skeletons on the same spot, since each call reads the
        // player's current location again.
        if (cmd.getName().equalsIgnoreCase("skeletons")) {
            this.SpawnSKELETON(p);
            this.SpawnSKELETON(p);
            this.SpawnSKELETON(p);
            this.SpawnSKELETON(p);
            this.SpawnSKELETON(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("skeletons-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }


        if (cmd.getName().equalsIgnoreCase("webcrawler") && !sender.hasPermission("creatures.webcrawler")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("webcrawler")) {
            this.SpawnWEBCRAWLER(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("webcrawler-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("wraith") && !sender.hasPermission("creatures.wraith")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("wraith")) {
            this.SpawnWRAITH(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("wraith-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("miner") && !sender.hasPermission("creatures.miner")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("miner")) {
            this.spawnMINER(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("miner-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }

        // /goblins is a separate command with its own permission, creatures.goblins. Holding
        // creatures.goblin does not allow it.
        if (cmd.getName().equalsIgnoreCase("goblins") && !sender.hasPermission("creatures.goblins")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        // Three spawnGOBLIN calls give three baby goblins. The plural config key
        // goblins-spawned-message is used, not the single-goblin one.
        if (cmd.getName().equalsIgnoreCase("goblins")) {
            this.spawnGOBLIN(p);
            this.spawnGOBLIN(p);
            this.spawnGOBLIN(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("goblins-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("sludge") && !sender.hasPermission("creatures.sludge")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("sludge")) {
            this.SpawnSLUDGE(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("sludge-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("inferno") && !sender.hasPermission("creatures.inferno")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("inferno")) {
            this.SpawnINFERNO(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("inferno-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("ghoul") && !sender.hasPermission("creatures.ghoul")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("ghoul")) {
            this.SpawnGHOUL(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ghoul-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("imp") && !sender.hasPermission("creatures.imp")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("imp")) {
            this.SpawnIMP(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("imp-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("dusk") && !sender.hasPermission("creatures.dusk")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("dusk")) {
            this.SpawnDUSK(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("dusk-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }

        // Command name gravedigger maps to SpawnGRAVEDIGGER and permission creatures.gravedigger.
        // The name is one word even though the displayed mob name is "Grave Digger".
        if (cmd.getName().equalsIgnoreCase("gravedigger") && !sender.hasPermission("creatures.gravedigger")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("gravedigger")) {
            this.SpawnGRAVEDIGGER(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("gravedigger-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }

        if (cmd.getName().equalsIgnoreCase("duskling") && !sender.hasPermission("creatures.duskling")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("duskling")) {
            this.SpawnDUSKLING(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("duskling-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }

        // The plural /dusklings needs creatures.dusklings. This is separate from
        // creatures.duskling for the single spawn.
        if (cmd.getName().equalsIgnoreCase("dusklings") && !sender.hasPermission("creatures.dusklings")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
            p.playSound(p.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
            return true;
        }
        // Three SpawnDUSKLING calls in a row place three baby dusks on the player's spot.
        if (cmd.getName().equalsIgnoreCase("dusklings")) {
            this.SpawnDUSKLING(p);
            this.SpawnDUSKLING(p);
            this.SpawnDUSKLING(p);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("dusklings-spawned-message")));
            p.playSound(p.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
            return true;
        }

        // A player command whose name matches none of the branches above ends here. It returns
        // true with no message and no spawn.
        return true;
    }


}
