// Stand-in for Minecraft 1.12.2 (not the game's code): a whole-number block property from min to max.
package net.minecraft.block.properties;

public class PropertyInteger implements IProperty<Integer> {
    private final String name;

    private PropertyInteger(String name) {
        this.name = name;
    }

    public static PropertyInteger create(String name, int min, int max) {
        return new PropertyInteger(name);
    }

    @Override
    public String getName() {
        return name;
    }
}
