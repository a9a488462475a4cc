// Stand-in for Minecraft 1.12.2 (not the game's code): objects by key.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RegistrySimple<K, V> {
    private final Map<K, V> registry = new LinkedHashMap<>();

    /**
     * Null keys and values are stored here, while Minecraft's registry rejects them.
     */
    public void putObject(K key, V value) {
        registry.put(key, value);
    }

    public V getObject(K key) {
        return registry.get(key);
    }

    public V func_186801_a(Random random) {
        List<V> values = new ArrayList<>(registry.values());
        return values.isEmpty() ? null : values.get(random.nextInt(values.size()));
    }
}
