// Stand-in for Forge 1.12.2 (not Forge's code): a config file of categories holding commented, typed keys:
//   general {
//       # comment
//       S:"Some Key"=value
//       S:List <
//           item
//        >
//   }
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Configuration {
    private static final Pattern PROPERTY = Pattern.compile("([SIB]):(\"?)(.+?)\\2(=(.*)| <)");

    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<>();

    /**
     * Reads nothing until load() is called; Forge's Configuration(File) loads the file while it is
     * built.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        return get(category, key, 'S', defaultValue, null, comment);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, 'I', Integer.toString(defaultValue), null, comment);
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, 'B', Boolean.toString(defaultValue), null, comment);
    }

    public Property get(String category, String key, String[] defaultValues, String comment) {
        return get(category, key, 'S', "", defaultValues.clone(), comment);
    }

    private Property get(String category, String key, char type, String defaultValue, String[] defaultValues, String comment) {
        // Category names keep their case here; Forge lowercases them unless case-sensitive
        // categories are turned on.
        Property property = categories.computeIfAbsent(category, name -> new TreeMap<>())
            .computeIfAbsent(key, name -> new Property(type, defaultValue, defaultValue, defaultValues));
        property.comment = comment;
        property.defaultValue = defaultValue;
        return property;
    }

    public void load() {
        categories.clear();
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, Property> category = null;
            Property list = null;
            List<String> items = new ArrayList<>();
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                Matcher matcher = PROPERTY.matcher(line);
                if (list != null) {
                    if (line.equals(">")) {
                        list.values = items.toArray(new String[0]);
                        list = null;
                        items.clear();
                    } else {
                        items.add(line);
                    }
                } else if (line.endsWith("{")) {
                    category = categories.computeIfAbsent(line.substring(0, line.length() - 1).trim().replace("\"", ""), name -> new TreeMap<>());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && matcher.matches()) {
                    boolean isList = matcher.group(5) == null;
                    Property property = new Property(matcher.group(1).charAt(0), "", isList ? "" : matcher.group(5), isList ? new String[0] : null);
                    category.put(matcher.group(3), property);
                    list = isList ? property : null;
                }
            }
        } catch (IOException exception) {
            throw new RuntimeException("Could not read " + file, exception);
        }
    }

    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter writer = new PrintWriter(file, "UTF-8")) {
            writer.println("# Configuration file");
            categories.forEach((name, properties) -> {
                writer.println();
                writer.println(name + " {");
                properties.forEach((key, property) -> {
                    if (property.comment != null) {
                        writer.println("    # " + property.comment);
                    }
                    String quotedKey = key.matches("[A-Za-z0-9_.-]+") ? key : "\"" + key + "\"";
                    if (property.values != null) {
                        writer.println("    " + property.type + ":" + quotedKey + " <");
                        for (String item : property.values) {
                            writer.println("        " + item);
                        }
                        writer.println("     >");
                    } else {
                        writer.println("    " + property.type + ":" + quotedKey + "=" + property.value);
                    }
                    writer.println();
                });
                writer.println("}");
            });
        } catch (IOException exception) {
            throw new RuntimeException("Could not write " + file, exception);
        }
    }
}
