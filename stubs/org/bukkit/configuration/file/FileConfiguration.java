package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YAML configuration: the top-level values of a YAML file, read and written with snakeyaml.
 */
public class FileConfiguration {
    private final Map<String, Object> values;

    /** Reads the values of a YAML file. */
    public FileConfiguration(File file) throws IOException {
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> read = new Yaml().load(reader);
            values = read == null ? new LinkedHashMap<>() : read;
        }
    }

    /** Returns a new list of the strings under the path; empty where there are none. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        // The path is one top-level key and every item is converted; Bukkit splits dotted paths
        // and keeps only strings and primitive wrappers.
        if (values.get(path) instanceof List<?> stored) {
            stored.forEach(value -> list.add(String.valueOf(value)));
        }
        return list;
    }

    /** Sets the value under the path. */
    public void set(String path, Object value) {
        values.put(path, value);
    }

    /** Writes the values to a YAML file. */
    public void save(File file) throws IOException {
        try (Writer writer = new FileWriter(file)) {
            new Yaml().dump(values, writer);
        }
    }
}
