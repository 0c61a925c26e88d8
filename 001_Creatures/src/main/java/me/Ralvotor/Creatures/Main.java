/*
 * Adds chat commands that spawn custom-named, equipped and buffed mobs at the calling player's
 * position. onEnable writes out the config so that the message keys read later exist. onCommand
 * matches the command name, answers the help command for any sender, turns away non-players,
 * checks a per-command permission and then calls one spawn method between one and five times. Each
 * spawn method creates a vanilla mob at the player's location and changes its name, health,
 * armour, held item or potion effects right away. Replies are config strings with '&' colour codes
 * translated, followed by sound cues.
 */
package me.Ralvotor.Creatures;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Holds no fields, so the spawn methods share no state and can be called several times in one
 * command.
 */
public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		// copyDefaults(true) merges any defaults bundled with the plugin into the loaded config,
		// and saveConfig writes the result to disk, so the file holds every message key onCommand
		// reads.
		getConfig().options().copyDefaults(true);
		saveConfig();

		// The server logger is used rather than the plugin's own getLogger(), so this line carries
		// no plugin-name prefix.
		Bukkit.getServer().getLogger().info("Creatures have been given power and released in to the world...");
	}

	@Override
	public void onDisable() {
		Bukkit.getServer().getLogger().info("All of the creatures have been destroyed and are now back in their Mythical Lands...");
	}
	/**
	 * Spawns a zombie at the player's location, in the player's current world, and dresses it in a
	 * full leather set with a stone sword.
	 */
	public void spawnGOBLIN(Player player) {
		Zombie goblin = player.getLocation().getWorld().spawn(player.getLocation(), Zombie.class);
		goblin.setCustomName(ChatColor.GREEN + "Goblin");
		goblin.setCustomNameVisible(true);
		// isEnabled() is the plugin's enabled flag, which is true whenever a command reaches this
		// method, so every goblin is set to be a baby zombie.
		goblin.setBaby(isEnabled());
		// Health is counted in half-hearts, so 10 is half of a zombie's default 20. Bukkit rejects
		// a value above the mob's max health with an IllegalArgumentException.
		goblin.setHealth(10);
		goblin.getEquipment().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		goblin.getEquipment().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		goblin.getEquipment().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		goblin.getEquipment().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		goblin.getEquipment().setItemInMainHand(new ItemStack(Material.STONE_SWORD));
	}

	/**
	 * Gives a skeleton a green name, 5 health (two and a half hearts) and a leather helmet. The
	 * skeletons command calls this five times.
	 */
	public void SpawnSKELETON(Player player) {
		Skeleton skeleton = player.getLocation().getWorld().spawn(player.getLocation(), Skeleton.class);
		skeleton.setCustomName(ChatColor.GREEN + "Skeleton");
		skeleton.setCustomNameVisible(true);
		skeleton.setHealth(5);
		skeleton.getEquipment().setHelmet(new ItemStack(Material.LEATHER_HELMET));
	}

	public void SpawnWEBCRAWLER(Player player) {
		Spider spider = player.getLocation().getWorld().spawn(player.getLocation(), Spider.class);
		spider.setCustomName(ChatColor.GREEN + "Web Crawler");
		spider.setCustomNameVisible(true);
		// 200 ticks at 20 ticks per second is 10 seconds, and amplifier 1 means level II. The
		// spider therefore gets Resistance II and Strength II only briefly after spawning.
		spider.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
		spider.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1));
	}
	/**
	 * Builds a skeleton with a skull helmet, chainmail chestplate and stone sword. It also gets
	 * lasting invisibility, short combat buffs, a brief lift into the air and a glowing outline;
	 * the aqua name matches the Inferno.
	 */
	public void SpawnWRAITH(Player player) {
		Skeleton wraith = player.getLocation().getWorld().spawn(player.getLocation(), Skeleton.class);
		wraith.setCustomName(ChatColor.AQUA + "Wraith");
		wraith.setCustomNameVisible(true);
		wraith.getEquipment().setHelmet(new ItemStack(Material.SKULL_ITEM));
		wraith.getEquipment().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		wraith.getEquipment().setItemInMainHand(new ItemStack(Material.STONE_SWORD));
		// 2000000 ticks is 100000 seconds, about 27.8 hours. Worn armour and the held sword still
		// render on an invisible mob, and setGlowing keeps its outline visible.
		wraith.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 2000000, 0));
		wraith.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1));
		wraith.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
		// Levitation for 60 ticks (3 seconds) at amplifier 2, meaning level III, lifts the wraith
		// off the ground right after it appears. The Inferno uses the same setting, while the
		// Sludge uses the gentler amplifier 1.
		wraith.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 60, 2));
		wraith.setGlowing(true);
	}
	/**
	 * Same leather outfit as the goblin, but with no setBaby call, 20 health and a stone pickaxe
	 * in place of the sword.
	 */
	public void spawnMINER(Player player) {
		Zombie miner = player.getLocation().getWorld().spawn(player.getLocation(), Zombie.class);
		miner.setCustomName(ChatColor.GREEN + "Miner");
		miner.setCustomNameVisible(true);
		// 20 equals a zombie's default max health, the highest value setHealth accepts unless the
		// maximum is raised first.
		miner.setHealth(20);
		miner.getEquipment().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		miner.getEquipment().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		miner.getEquipment().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		miner.getEquipment().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		miner.getEquipment().setItemInMainHand(new ItemStack(Material.STONE_PICKAXE));
		// Haste II for the same 2000000-tick span used for the wraith's invisibility.
		miner.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 2000000, 1));
	}

	public void SpawnSLUDGE(Player player) {
		Slime sludge = player.getLocation().getWorld().spawn(player.getLocation(), Slime.class);
		sludge.setCustomName(ChatColor.GREEN + "Sludge");
		sludge.setCustomNameVisible(true);
		// A slime's size scales its hitbox, so size 4 gives a large slime.
		sludge.setSize(4);
		sludge.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
		sludge.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1));
		sludge.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 60, 1));
	}

	/**
	 * Spawns a blaze with the wraith's combat buffs, levitation and glow, but with no equipment or
	 * invisibility.
	 */
	public void SpawnINFERNO(Player player) {
		Blaze inferno = player.getLocation().getWorld().spawn(player.getLocation(), Blaze.class);
		inferno.setCustomName(ChatColor.AQUA + "Inferno");
		inferno.setCustomNameVisible(true);
		inferno.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1));
		inferno.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 1));
		inferno.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 60, 2));
		inferno.setGlowing(true);
	}

	/**
	 * The branches compare cmd.getName() case-insensitively, so a command typed through an alias
	 * still matches by its registered name rather than by label. Every branch returns true, so
	 * Bukkit never prints a usage line for these commands.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("creatures")) {
			// The help text is sent before the player check, so it works from the console too.
			sender.sendMessage(ChatColor.DARK_GRAY + "---------------------------");
			sender.sendMessage(ChatColor.GOLD + "Creatures");
			sender.sendMessage(ChatColor.YELLOW + "Created by " + ChatColor.GOLD + "SampleDev [ExampleAuthor]");;
			sender.sendMessage(ChatColor.DARK_GRAY + "---------------------------");
			sender.sendMessage(ChatColor.BLUE + "/goblin(s) " + ChatColor.DARK_GRAY + ">>" + ChatColor.RESET + " Spawn in a Goblin or some Goblins...");
			sender.sendMessage(ChatColor.BLUE + "/skeletons" + ChatColor.DARK_GRAY + ">>" + ChatColor.RESET + " Spawn in some Skeletons...");
			sender.sendMessage(ChatColor.BLUE + "/webcrawler" + ChatColor.DARK_GRAY + ">>" + ChatColor.RESET + " Spawn in a Web Crawler...");
			sender.sendMessage(ChatColor.BLUE + "/wraith" + ChatColor.DARK_GRAY + ">>" + ChatColor.RESET + " Spawn in a Wraith..");
			sender.sendMessage(ChatColor.BLUE + "/miner " + ChatColor.DARK_GRAY + ">>" + ChatColor.RESET + " Spawn in a Miners..");
			sender.sendMessage(ChatColor.BLUE + "/sludge " + ChatColor.DARK_GRAY + ">>" + ChatColor.RESET + " Spawn in a Sludge..");
			sender.sendMessage(ChatColor.BLUE + "/inferno " + ChatColor.DARK_GRAY + ">>" + ChatColor.RESET + " Spawn in an Inferno..");
			sender.sendMessage(ChatColor.DARK_GRAY + "---------------------------");


			return true;
		}
		// Only the help command above is handled for any sender. The console or a command block has
		// nowhere to spawn a creature, so it is told so; every command from here on has a player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only a player can spawn creatures.");
			return true;
		}
		Player player = (Player) sender;

		// Each permission check sits ahead of its own command branch and applies to that command
		// alone, so a sender without it gets the no-permission message here.
		if (cmd.getName().equalsIgnoreCase("goblin") && !(sender.hasPermission("creatures.goblin"))) {
			// Reads the no-permission config key and turns '&' codes into colour codes; for
			// example '&c' before a word makes it red. The villager "no" sound adds an audible
			// cue.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-permission")));
			player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
			return true;
		}

		// Reached only when the sender passed the permission check just above for this same
		// command name.
		if (cmd.getName().equalsIgnoreCase("goblin")) {
			spawnGOBLIN(player);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("goblin-spawned-message")));
			// Success cue of an arrow-hit ding plus a note-block pling at the player's position.
			// Every spawn branch plays the same pair.
			player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
			player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("skeletons") && !(sender.hasPermission("creatures.skeletons"))) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-permission")));
			player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
			return true;
		}

		// Five separate calls spawn five skeletons at the same point.
		if (cmd.getName().equalsIgnoreCase("skeletons")) {
			SpawnSKELETON(player);
			SpawnSKELETON(player);
			SpawnSKELETON(player);
			SpawnSKELETON(player);
			SpawnSKELETON(player);

			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("skeletons-spawned-message")));
			player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
			player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("webcrawler") && !(sender.hasPermission("creatures.webcrawler"))) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-permission")));
			player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("webcrawler")) {
			SpawnWEBCRAWLER(player);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("webcrawler-spawned-message")));
			player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
			player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("wraith") && !(sender.hasPermission("creatures.wraith"))) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-permission")));
			player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("wraith")) {
			SpawnWRAITH(player);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("wraith-spawned-message")));
			player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
			player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("miner") && !(sender.hasPermission("creatures.miner"))) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-permission")));
			player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("miner")) {
			spawnMINER(player);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("miner-spawned-message")));
			player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
			player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
			return true;
		}

		// goblins is a separate command with its own permission node, so holding creatures.goblin
		// does not grant creatures.goblins.
		if (cmd.getName().equalsIgnoreCase("goblins") && !(sender.hasPermission("creatures.goblins"))) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-permission")));
			player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("goblins")) {
			// Three calls give three baby goblins at the player's position.
			spawnGOBLIN(player);
			spawnGOBLIN(player);
			spawnGOBLIN(player);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("goblins-spawned-message")));
			player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
			player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("sludge") && !(sender.hasPermission("creatures.sludge"))) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-permission")));
			player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("sludge")) {
			SpawnSLUDGE(player);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("sludge-spawned-message")));
			player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
			player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("inferno") && !(sender.hasPermission("creatures.inferno"))) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-permission")));
			player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 100, 1);
			return true;
		}

		if (cmd.getName().equalsIgnoreCase("inferno")) {
			SpawnINFERNO(player);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("inferno-spawned-message")));
			player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 100, 3);
			player.playSound(player.getLocation(), Sound.BLOCK_NOTE_PLING, 10, 4);
			return true;
		}

		// Any other command name registered to this plugin falls through to here and does nothing,
		// while returning true still suppresses the usage message.
		return true;
	}
}
