// Stand-in for Bukkit's FileConfiguration: sections reached by dotted paths, saved by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
    final Map<String, Object> root = new LinkedHashMap<>();

    // top-level keys only
    public Set<String> getKeys(boolean deep)
    {
        return root.keySet();
    }

    private Object get(String path)
    {
        Object value = root;
        for (String key : path.split("\\."))
        {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    public String getString(String path)
    {
        return Objects.toString(get(path), null);
    }

    public int getInt(String path)
    {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public void createSection(String path)
    {
        set(path, new LinkedHashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value)
    {
        Map<String, Object> section = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++)
        {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
        }
        // Null is stored as a value, unlike Bukkit, where setting null removes the path.
        section.put(keys[keys.length - 1], value);
    }

    public void save(File file) throws IOException
    {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Fails if the folder is missing; Bukkit's save creates parent folders first.
        Files.writeString(file.toPath(), new Yaml(options).dump(root));
    }
}
