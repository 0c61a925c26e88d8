// Stand-in for the Bukkit API: not the real Bukkit, only the members Creatures calls.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A plug-in's config.yml: the saved values, with the config.yml bundled in the jar as defaults. */
public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;
    private final Options options = new Options();

    private FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    public static FileConfiguration load(Path file, URL defaults) throws IOException {
        Map<String, Object> saved = Files.exists(file) ? read(Files.newInputStream(file)) : new LinkedHashMap<>();
        return new FileConfiguration(saved, defaults == null ? new LinkedHashMap<>() : read(defaults.openStream()));
    }

    private static Map<String, Object> read(InputStream in) throws IOException {
        try (in) {
            Map<String, Object> map = new Yaml().load(in);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    public String getString(String path) {
        // Only top-level keys are looked up here. Bukkit's configuration splits a dotted path into
        // nested sections, which this stub does not.
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value == null ? null : value.toString();
    }

    public Options options() {
        return options;
    }

    /** Writes the saved values, and with copyDefaults every default they lack. */
    public void save(Path file) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>(values);
        if (options.copyDefaults) {
            defaults.forEach(out::putIfAbsent);
        }
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.createDirectories(file.getParent());
        Files.writeString(file, new Yaml(style).dump(out));
    }

    public static class Options {
        private boolean copyDefaults;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
