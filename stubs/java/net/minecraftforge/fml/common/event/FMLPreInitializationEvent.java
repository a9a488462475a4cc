// Stand-in for Forge 1.12.2 (not Forge's code): the first loading event, with the config directory.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configDirectory;
    private final String modid;

    public FMLPreInitializationEvent(File configDirectory, String modid) {
        this.configDirectory = configDirectory;
        this.modid = modid;
    }

    public File getModConfigurationDirectory() {
        return configDirectory;
    }

    public File getSuggestedConfigurationFile() {
        return new File(configDirectory, modid + ".cfg");
    }
}
