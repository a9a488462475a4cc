/*
 * Keeps the mod's settings in one enum singleton and mirrors them to a Forge configuration file
 * and to a folder of JSON command files. setFile must run first, because load and save use the
 * file and the configuration it builds. setDirectory then reloads so that the JSON commands are
 * read. Each setter changes one field and then calls save, which writes every field back into the
 * configuration and saves the file, so one change rewrites all stored values. Channel, OAuth,
 * cooldown, the chat toggle and the commands are handled only when ServerHelper reports a client;
 * the whitelist is handled on both sides.
 */
package solsavia.twitchkillsstreamers.config;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.config.Configuration;

import solsavia.twitchkillsstreamers.TwitchKillsStreamers;
import solsavia.twitchkillsstreamers.command.twitch.TwitchCommand;
import solsavia.twitchkillsstreamers.command.twitch.function.InvalidFunctionException;
import solsavia.twitchkillsstreamers.command.twitch.trigger.InvalidTriggerException;
import solsavia.twitchkillsstreamers.util.ServerHelper;

public enum ConfigurationManager {

    INSTANCE;

    private File file;

    private Configuration configuration;

    private File directory;

    private String channel = "";
    private String oauth = "";
    private int cooldown = 0;
    private boolean chatEnabled = true;

    /**
     * load replaces this with a new list each time, so a list obtained earlier from getWhitelist
     * does not see later loads.
     */
    private List<String> whitelist = new ArrayList<>();

    /**
     * Filled only by load on the client, from the JSON files in directory, and cleared before each
     * reload.
     */
    private List<TwitchCommand> commands = new ArrayList<>();

    public File getFile() {
        return this.file;
    }

    public Configuration getConfiguration() {
        return this.configuration;
    }

    public File getDirectory() {
        return this.directory;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getOAuth() {
        return this.oauth;
    }

    public int getCooldown() {
        return this.cooldown;
    }

    public boolean isChatEnabled() {
        return this.chatEnabled;
    }

    public List<String> getWhitelist() {
        return this.whitelist;
    }

    /**
     * An exact, case-sensitive match through List.contains.
     */
    public boolean isWhitelisted(String username) {
        return this.whitelist.contains(username);
    }

    public List<TwitchCommand> getCommands() {
        return this.commands;
    }

    /**
     * The Configuration built here is what load and save work on, so this must be called before
     * setDirectory or any setter.
     */
    public void setFile(File file) {
        this.file = file;
        this.configuration = new Configuration(file);
        this.load();
    }

    /**
     * Reloads so that commands from the new directory replace those already held; file must
     * already be set, because load reads it.
     */
    public void setDirectory(File directory) {
        this.directory = directory;
        this.load();
    }

    public void setChannel(String channel) {
        this.channel = channel;
        this.save();
    }

    public void setOAuth(String oauth) {
        this.oauth = oauth;
        this.save();
    }

    public void setCooldown(int cooldown) {
        this.cooldown = cooldown;
        this.save();
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
        this.save();
    }

    /**
     * Removes only the first matching entry; a name that is not in the list still causes a save.
     */
    public void remove(String username) {
        this.whitelist.remove(username);
        this.save();
    }

    /**
     * Duplicates are not checked, so adding a name twice stores it twice.
     */
    public void add(String username) {
        this.whitelist.add(username);
        this.save();
    }

    public void load() {
        // Check if the file even exists, if not, create it.
        if(!this.file.exists()) {
            // Writing the file first, from the current field values, gives configuration.load
            // something to read.
            this.save();
        }

        // Load the config file.
        this.configuration.load();

        // Client proxy things.
        if(ServerHelper.isClient()) {
            // Each get adds the key with its default and comment if it is missing, then returns
            // the stored value.
            this.channel = this.configuration.get("client", "Channel", "", "The name of the Twitch channel").getString();
            this.oauth = this.configuration.get("client", "OAuth", "", "The OAuth key used to connect").getString();
            this.cooldown = this.configuration.get("client", "Cooldown", 0, "The cooldown (in ticks) between commands").getInt();
            this.chatEnabled = this.configuration.get("client", "Chat Enabled", true, "If true, Twitch chat is displayed").getBoolean();

            if(this.directory != null) {
                if(!this.directory.exists()) {
                    // Besides creating the folder, save writes out the commands still in memory,
                    // before the list is cleared below.
                    this.save();
                }

                this.commands.clear();
                // Only paths ending in .json are read; listFiles returns null when the directory
                // cannot be listed, hence the null check.
                File[] files = this.directory.listFiles(file -> file.getPath().endsWith(".json"));

                if(files != null) {
                    Lists.newArrayList(files).forEach(file -> {
                        try(FileReader fileReader = new FileReader(file)) {
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            // A file that fails to read or parse, or whose trigger or function is
                            // rejected, is logged and skipped, so the remaining files still load;
                            // an empty file gives null and is skipped.
                            TwitchCommand command = gson.fromJson(fileReader, TwitchCommand.class);

                            if(command != null) {
                                this.commands.add(command);
                                TwitchKillsStreamers.LOG.info("Found Twitch command: " + command.getName());
                            }
                        } catch(IOException | JsonParseException | InvalidTriggerException | InvalidFunctionException exception) {
                            TwitchKillsStreamers.LOG.error(exception);
                        }
                    });
                }
            }
        }

        // Read outside the client branch, so both server and client load the whitelist; it
        // defaults to an empty list.
        this.whitelist = Lists.newArrayList(this.configuration.get("general", "Whitelist", new String[0], "The users affected by commands").getStringList());
    }

    public void save() {
        // Client proxy things.
        if(ServerHelper.isClient()) {
            this.configuration.get("client", "Channel", "", "The name of the Twitch channel").set(this.channel);
            this.configuration.get("client", "OAuth", "", "The OAuth key used to connect").set(this.oauth);
            this.configuration.get("client", "Cooldown", 0, "The cooldown (in ticks) between commands").set(this.cooldown);
            this.configuration.get("client", "Chat Enabled", true, "If true, Twitch chat is displayed").set(this.chatEnabled);

            if(this.directory != null) {
                if(!this.directory.exists()) {
                    // mkdirs also creates any missing parent directories.
                    this.directory.mkdirs();
                    this.directory.mkdir();
                }

                this.commands.forEach(command -> {
                    try {
                        // Each command is written to a file named after getName, so two commands
                        // with the same name overwrite each other; files for commands no longer in
                        // the list stay on disk.
                        File file = new File(this.directory, command.getName() + ".json");
                        FileWriter fileWriter = new FileWriter(file);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        gson.toJson(command, fileWriter);
                        fileWriter.flush();
                        fileWriter.close();
                    } catch(IOException exception) {
                        TwitchKillsStreamers.LOG.error(exception);
                    }
                });
            }
        }

        this.configuration.get("general", "Whitelist", new String[0], "The users affected by commands").set(this.whitelist.toArray(new String[0]));

        // Saves the whole configuration to file, on the server as well as the client.
        this.configuration.save();
    }
}
