/*
 * Checks the Creatures plug-in's fourteen spawn commands, its console help, its permissions and
 * its saved config by starting a fresh server on the compiled plug-in and asserting on what it
 * prints. Each spawn test checks the message, the two sounds after it, and the exact list of
 * "[spawned]" lines. Expected chat text comes from the bundled config.yml with & codes translated.
 * Entity strings pin the type name, the custom name colour, and every setting in the order the
 * plug-in made its calls. Runs within one test share a temporary folder, so a config written by
 * one run is read by the next.
 */
package me.Ralvotor.Creatures;

import static net.md_5.bungee.api.ChatColor.AQUA;
import static net.md_5.bungee.api.ChatColor.BLUE;
import static net.md_5.bungee.api.ChatColor.DARK_GRAY;
import static net.md_5.bungee.api.ChatColor.GREEN;
import static net.md_5.bungee.api.ChatColor.RED;
import static net.md_5.bungee.api.ChatColor.RESET;
import static net.md_5.bungee.api.ChatColor.YELLOW;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;
import standin.StandInServer;

/** Drives the 002 part through the stand-in server, as a player and the console would. */
class MainTest {
    static final String ARROW = "[sound to Steve] ENTITY_ARROW_HIT_PLAYER volume 100.0 pitch 3.0 at world 0.0, 64.0, 0.0";
    static final String PLING = "[sound to Steve] BLOCK_NOTE_PLING volume 10.0 pitch 4.0 at world 0.0, 64.0, 0.0";
    static final String NO = "[sound to Steve] ENTITY_VILLAGER_NO volume 100.0 pitch 1.0 at world 0.0, 64.0, 0.0";
    /**
     * Settings print in the order of the plug-in's first call to each setter, because they are
     * kept in an insertion-ordered map together with the equipment setters.
     */
    static final String GOBLIN = "baby=true, health=10.0, chestplate=LEATHER_CHESTPLATE, helmet=LEATHER_HELMET, "
            + "leggings=LEATHER_LEGGINGS, boots=LEATHER_BOOTS, itemInMainHand=STONE_SWORD";
    /**
     * potionEffects comes first because an effect is added before any armour. Any later effect
     * would join that same list without moving the key. Shared by dusk, duskling and dusklings;
     * the two smaller ones prepend baby=true, so setBaby must come before the first effect.
     */
    static final String DUSK = "potionEffects=[DAMAGE_RESISTANCE 200 ticks amplifier 1], helmet=SKULL_ITEM, "
            + "chestplate=IRON_CHESTPLATE, leggings=CHAINMAIL_LEGGINGS, itemInMainHand=STONE_SWORD";
    static final String RESIST_STRENGTH = "DAMAGE_RESISTANCE 200 ticks amplifier 1, INCREASE_DAMAGE 200 ticks amplifier 1";

    /**
     * Each test method gets its own empty folder, so saved configs never cross between tests.
     */
    @TempDir
    Path dir;

    /**
     * Starts a new server per call with its own output buffer and returns all it printed. Input
     * ends, or a "stop" line arrives, and then the plug-in is disabled.
     */
    String run(String... lines) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        StandInServer server = new StandInServer(new PrintStream(buf, true, StandardCharsets.UTF_8), dir, "Steve");
        // Needs plugin.yml and config.yml already compiled into target/classes, relative to the
        // module's working directory.
        server.load(Paths.get("target/classes"));
        server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        return buf.toString(StandardCharsets.UTF_8);
    }

    /**
     * Parses a whole YAML file into its top-level map.
     */
    static Map<String, Object> yaml(Path file) throws Exception {
        try (InputStream in = Files.newInputStream(file)) {
            return new Yaml().load(in);
        }
    }

    static String message(String key) throws Exception {
        // Takes the text from the bundled defaults rather than the saved copy. It turns & codes
        // into colour codes and adds the prefix the server prints before chat to the player.
        return "[to Steve] " + ChatColor.translateAlternateColorCodes('&', (String) yaml(Paths.get("target/classes/config.yml")).get(key));
    }

    /** An operator types the command: its message and sounds, and exactly count entities as given. */
    void assertSpawns(String command, int count, String type, String name, String set) throws Exception {
        // Operator status passes every node check, since no node has been set with perm.
        String out = run("op", "/" + command);
        String entity = "[spawned] " + type + " at world 0.0, 64.0, 0.0 {customName=" + name + ", customNameVisible=true, " + set + "}";
        // Matching a list of identical copies checks the count, that every entity is equal, and
        // that no other entity spawned.
        assertEquals(Collections.nCopies(count, entity), out.lines().filter(l -> l.startsWith("[spawned]")).collect(Collectors.toList()));
        // The message, arrow sound and pling sound must be consecutive lines in that order.
        assertTrue(out.contains(String.join("\n", message(command + "-spawned-message"), ARROW, PLING)), out);
    }

    @Test
    void enableWritesEveryMessageKeyAndStopDisables() throws Exception {
        // Enabling and then disabling without any command is enough to write the config.
        String out = run("stop");
        Map<String, Object> saved = yaml(dir.resolve("plugins/Creatures/config.yml"));
        assertTrue(saved.containsKey("no-permission"));
        // All fourteen commands must have a message key in the saved file. A key missing from the
        // bundled defaults would fail here.
        for (String command : new String[] {"goblin", "goblins", "skeletons", "webcrawler", "wraith", "miner", "sludge", "inferno", "ghoul", "imp", "dusk",
            "gravedigger", "duskling", "dusklings"}) {
            assertTrue(saved.containsKey(command + "-spawned-message"), command);
        }
        assertTrue(out.contains("[INFO] Creatures have been given power and released in to the world..."), out);
        // The disable log line must be the very last output.
        assertTrue(out.endsWith("[INFO] All of the creatures have been destroyed and are now back in their Mythical Lands...\n"), out);
    }

    @Test
    void creaturesAtTheConsoleShowsTheHelp() throws Exception {
        // A line without a slash goes to the console sender, which holds every permission.
        String out = run("creatures");
        // The exact help layout is checked: blue command, dark grey arrows, then a reset before
        // the text.
        assertTrue(out.contains("[to CONSOLE] " + BLUE + "/creatures " + DARK_GRAY + ">>" + RESET + " Main Command for Creatures..."), out);
        assertTrue(out.contains("[to CONSOLE] " + BLUE + "/<mob-name> " + DARK_GRAY + ">>" + RESET + " Spawn in a creature from the vast dimensions..."), out);
    }

    @Test
    void goblin() throws Exception {
        assertSpawns("goblin", 1, "Zombie", GREEN + "Goblin", GOBLIN);
        // From the console the command must be refused, since spawning needs a player.
        String console = run("goblin");
        assertTrue(console.contains("[to CONSOLE] " + RED + "Only a player can spawn creatures."), console);
        // A thrown exception prints "An internal error occurred...", so the "error" check also
        // catches a failed cast to a player.
        assertFalse(console.contains("error") || console.contains("[spawned]"), console);
    }

    @Test
    void goblins() throws Exception {
        // Goblins must give three lines identical to the single goblin's.
        assertSpawns("goblins", 3, "Zombie", GREEN + "Goblin", GOBLIN);
    }

    @Test
    void skeletons() throws Exception {
        // Five equal lines, each with only health and a helmet set.
        assertSpawns("skeletons", 5, "Skeleton", GREEN + "Skeleton", "health=5.0, helmet=LEATHER_HELMET");
    }

    @Test
    void webcrawler() throws Exception {
        assertSpawns("webcrawler", 1, "Spider", GREEN + "Web Crawler", "potionEffects=[" + RESIST_STRENGTH + "]");
    }

    @Test
    void wraith() throws Exception {
        // The 2000000-tick invisibility makes the effect last far beyond a normal fight. It is the
        // only effect here with amplifier 0.
        assertSpawns("wraith", 1, "Skeleton", AQUA + "Wraith", "helmet=SKULL_ITEM, chestplate=CHAINMAIL_CHESTPLATE, itemInMainHand=STONE_SWORD, "
                + "potionEffects=[INVISIBILITY 2000000 ticks amplifier 0, INCREASE_DAMAGE 200 ticks amplifier 1, "
                + "DAMAGE_RESISTANCE 200 ticks amplifier 1, LEVITATION 60 ticks amplifier 2], glowing=true");
    }

    @Test
    void miner() throws Exception {
        assertSpawns("miner", 1, "Zombie", GREEN + "Miner", "health=20.0, chestplate=LEATHER_CHESTPLATE, helmet=LEATHER_HELMET, "
                + "leggings=LEATHER_LEGGINGS, boots=LEATHER_BOOTS, itemInMainHand=STONE_PICKAXE, potionEffects=[FAST_DIGGING 2000000 ticks amplifier 1]");
    }

    @Test
    void sludge() throws Exception {
        assertSpawns("sludge", 1, "Slime", GREEN + "Sludge", "size=4, potionEffects=[" + RESIST_STRENGTH + ", LEVITATION 60 ticks amplifier 1]");
    }

    @Test
    void inferno() throws Exception {
        assertSpawns("inferno", 1, "Blaze", AQUA + "Inferno",
                "potionEffects=[INCREASE_DAMAGE 200 ticks amplifier 1, DAMAGE_RESISTANCE 200 ticks amplifier 1, LEVITATION 60 ticks amplifier 2], glowing=true");
    }

    @Test
    void ghoul() throws Exception {
        // The type prints as the interface's simple name, so WitherSkeleton rather than Skeleton,
        // though it extends Skeleton. The effects key precedes the armour, so the effects are
        // added first.
        assertSpawns("ghoul", 1, "WitherSkeleton", GREEN + "Ghoul", "potionEffects=[" + RESIST_STRENGTH + "], "
                + "helmet=SKULL_ITEM, chestplate=CHAINMAIL_CHESTPLATE, leggings=CHAINMAIL_LEGGINGS");
    }

    @Test
    void imp() throws Exception {
        // Invisibility here lasts 10 ticks, half a second, unlike the wraith's 2000000.
        assertSpawns("imp", 1, "Blaze", GREEN + "Imp", "potionEffects=[DAMAGE_RESISTANCE 200 ticks amplifier 1, INVISIBILITY 10 ticks amplifier 1]");
    }

    @Test
    void dusk() throws Exception {
        assertSpawns("dusk", 1, "Zombie", GREEN + "Dusk", DUSK);
    }

    @Test
    void gravedigger() throws Exception {
        // 2000000000 ticks still fits in an int, since its maximum is 2147483647. The value must
        // match digit for digit.
        assertSpawns("gravedigger", 1, "Zombie", GREEN + "Grave Digger", "potionEffects=[FAST_DIGGING 2000000000 ticks amplifier 3], "
                + "helmet=CHAINMAIL_HELMET, chestplate=LEATHER_CHESTPLATE, itemInMainHand=IRON_SPADE");
    }

    @Test
    void duskling() throws Exception {
        // The name is yellow, unlike the green Dusk, while the settings are Dusk's with baby=true
        // first.
        assertSpawns("duskling", 1, "Zombie", YELLOW + "Duskling", "baby=true, " + DUSK);
    }

    @Test
    void dusklings() throws Exception {
        // Three identical Duskling lines, matching the single duskling's.
        assertSpawns("dusklings", 3, "Zombie", YELLOW + "Duskling", "baby=true, " + DUSK);
    }

    /** Each command checks its own node only. */
    @Test
    void permissionsArePerCommand() throws Exception {
        // Neither op nor any perm is set, so the goblin node check fails, giving the refusal
        // message followed by the villager sound.
        String refused = run("/goblin");
        assertTrue(refused.contains(message("no-permission") + "\n" + NO), refused);
        assertFalse(refused.contains("[spawned]"), refused);

        String skeletonsOnly = run("perm creatures.skeletons true", "/skeletons");
        assertTrue(skeletonsOnly.contains(message("skeletons-spawned-message")), skeletonsOnly);
        // Counts occurrences by splitting with limit -1, which keeps trailing empty pieces. Five
        // skeleton lines give six pieces and a count of 5.
        assertEquals(5, skeletonsOnly.split("\\[spawned\\] Skeleton", -1).length - 1, skeletonsOnly);
    }

    @Test
    void messageEditedInTheSavedConfigIsSentAfterRestart() throws Exception {
        run("stop");
        Path saved = dir.resolve("plugins/Creatures/config.yml");
        // (?m) makes ^ and $ match per line, so only the goblin message line changes. The quotes
        // keep the & value a YAML string.
        Files.writeString(saved, Files.readString(saved).replaceAll("(?m)^goblin-spawned-message: .*$", "goblin-spawned-message: '&dEdited goblin'"));
        // The restart reads the saved file from the shared folder, where the edited value
        // overrides the default; &d becomes light purple.
        assertTrue(run("op", "/goblin").contains("[to Steve] " + ChatColor.LIGHT_PURPLE + "Edited goblin"));
    }
}
