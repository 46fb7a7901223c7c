// Stand-in for Bukkit's YamlConfiguration: reads YAML with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
    public static YamlConfiguration loadConfiguration(File file)
    {
        YamlConfiguration config = new YamlConfiguration();
        try
        {
            // Malformed YAML throws here; Bukkit logs it and returns an empty configuration.
            Map<String, Object> map = new Yaml().load(Files.readString(file.toPath()));
            if (map != null)
            {
                config.root.putAll(map);
            }
        }
        catch (IOException e)
        {
            Bukkit.getServer().getLogger().severe("Cannot load " + file + ": " + e);
        }
        return config;
    }
}
