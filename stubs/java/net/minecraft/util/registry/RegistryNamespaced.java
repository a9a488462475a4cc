// Stand-in for Minecraft 1.12.2 (not the game's code): a registry keyed by name.
package net.minecraft.util.registry;

public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> {
}
