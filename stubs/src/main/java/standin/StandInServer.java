// Stand-in for the game server: not the real server. It loads one plug-in jar (or classes folder),
// lets one player and the console type commands, and prints what happens in its world.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private final PrintStream out;
    private final Path workDir;
    private final Logger logger = Logger.getAnonymousLogger();
    private final World world = new World("world");
    private final StandInPlayer player;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[to CONSOLE] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };
    private JavaPlugin plugin;
    private Map<String, Object> commands;

    /** Usage: StandInServer PLUGIN_JAR_OR_CLASSES_FOLDER [PLAYER_NAME], then type lines at the console. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(System.out, Paths.get(""), args.length > 1 ? args[1] : "Steve");
        server.load(Paths.get(args[0]));
        server.run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public StandInServer(PrintStream out, Path workDir, String playerName) {
        this.out = out;
        this.workDir = workDir;
        this.player = new StandInPlayer(playerName);
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage()
                        + (record.getThrown() == null ? "" : ": " + record.getThrown()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    /** Reads plugin.yml from the jar or folder, loads its main class, enables it and lets the player join. */
    @SuppressWarnings("unchecked")
    public void load(Path path) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {path.toUri().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        commands = (Map<String, Object>) description.get("commands");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(workDir.resolve("plugins").resolve(name), loader.findResource("config.yml"));
        Bukkit.setServer(this);
        logger.info("Enabling " + name + " v" + description.get("version"));
        plugin.setEnabled(true);
        out.println(player.name + " joined the game");
    }

    /** Runs each line typed at the console until stop or the end of input, then disables the plug-in. */
    public void run(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            } else if (words[0].startsWith("/")) {
                dispatch(player, line.trim().substring(1));
            } else if (words[0].equals("op") || words[0].equals("deop")) {
                player.op = words[0].equals("op");
                out.println(player.name + (player.op ? " is now" : " is no longer") + " a server operator");
            } else if (words[0].equals("perm") && words.length == 3) {
                player.permissions.put(words[1], Boolean.parseBoolean(words[2]));
                out.println("Set " + words[1] + " to " + Boolean.parseBoolean(words[2]) + " for " + player.name);
            } else {
                dispatch(console, line.trim());
            }
        }
        plugin.setEnabled(false);
    }

    /** Hands a declared command to the plug-in, then prints every entity it spawned. */
    private void dispatch(CommandSender sender, String line) {
        String[] words = line.split("\\s+");
        String name = words[0].toLowerCase(Locale.ROOT);
        // Only command names listed in plugin.yml match. Bukkit also matches the aliases declared
        // there, which this server does not.
        if (commands == null || !commands.containsKey(name)) {
            out.println("Unknown command. Type \"/help\" for help.");
            return;
        }
        List<LivingEntity> entities = world.getEntities();
        int before = entities.size();
        try {
            // No permission node from plugin.yml is tested first, and the returned boolean is
            // dropped. Bukkit refuses a sender lacking the declared permission, and sends the
            // command's usage text when onCommand returns false.
            plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            out.println("An internal error occurred while attempting to perform this command: " + e);
        }
        entities.subList(before, entities.size()).forEach(entity -> out.println("[spawned] " + entity));
    }

    private final class StandInPlayer implements Player {
        private final String name;
        private final Location location = new Location(world, 0, 64, 0);
        private final Map<String, Boolean> permissions = new HashMap<>();
        private boolean op;

        StandInPlayer(String name) {
            this.name = name;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[to " + name + "] " + message);
        }

        /** A node set with perm, else true for an operator only, as for nodes no plug-in declares. */
        @Override
        public boolean hasPermission(String node) {
            return permissions.getOrDefault(node, op);
        }

        @Override
        public Location getLocation() {
            return location;
        }

        @Override
        public void playSound(Location at, Sound sound, float volume, float pitch) {
            out.println("[sound to " + name + "] " + sound + " volume " + volume + " pitch " + pitch + " at " + at);
        }
    }
}
