package solsavia.twitchkillsstreamers.util;

import java.util.List;

import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

import solsavia.twitchkillsstreamers.TwitchKillsStreamers;
import solsavia.twitchkillsstreamers.command.twitch.TwitchCommand;
import solsavia.twitchkillsstreamers.command.twitch.function.Function;
import solsavia.twitchkillsstreamers.command.twitch.trigger.Trigger;
import solsavia.twitchkillsstreamers.command.twitch.trigger.TriggerCommand;
import solsavia.twitchkillsstreamers.command.twitch.trigger.TriggerKeyword;
import solsavia.twitchkillsstreamers.config.ConfigurationManager;
import solsavia.twitchkillsstreamers.network.MessageTwitchCommand;

/**
 * Recognises Triggers in incoming messages
 */
public class TriggerHelper {

  /** Parse an incoming message and check whether it sets off this command's trigger. */
  public static boolean parse(TwitchCommand command, String message, String username) {
    Trigger trigger = command.getTrigger();
    List<Function> functions = command.getFunctions();
    boolean matches;
    // Look for a match
    int cooldown = CooldownHandler.getCooldown();
    if(trigger instanceof TriggerCommand) {

      // Splits on every single whitespace character, so "!kill bob" gives command "!kill" and
      // content "bob". A leading space makes the command empty.
      String[] split = message.split("(\\s)");
      String firstWord = split[0];
      // All message after command, empty when the command has no arguments
      String content = message.length() > firstWord.length() ? message.substring(firstWord.length() + 1) : "";
      matches = trigger.matches(firstWord, username);
      if (matches) {
        // A match during cooldown sends nothing but still returns true, so the message counts as
        // handled and is kept out of chat.
        if(cooldown == 0) {
          TwitchKillsStreamers.CHANNEL.sendToServer(new MessageTwitchCommand(functions, content, username));
          CooldownHandler.reset();
        }

      }
    } else if(trigger instanceof TriggerKeyword){
      matches = trigger.matches(message, username);
      if (matches) {
        // Execute function
        if(cooldown == 0) {
          // Keyword triggers pass the whole message as content, not just the text after the first
          // word.
          TwitchKillsStreamers.CHANNEL.sendToServer(new MessageTwitchCommand(functions, message, username));
          CooldownHandler.reset();
        }
      }
    }
    else{
      // Any other trigger type never matches.
      matches = false;
    }
    return matches;
  }

  /** Parse all incoming commands and try to figure out which trigger they correspond to.
   *
   * @param message - raw string of message from client
   */
  public static void parse(String message, String username) {
    List<TwitchCommand> commands = ConfigurationManager.INSTANCE.getCommands();
    // Iterate through commands
    boolean passChat = true;
    for (int index = 0; index < commands.size(); index++) {
      TwitchCommand command = commands.get(index);
      // The first matching command in configuration order wins, and later commands are not tried.
      if(parse(command, message, username)){
        passChat = false;
        break;
      } else{
        passChat = true;
      }
    }

    // Echoed to chat only when no command matched.
    if(passChat && ConfigurationManager.INSTANCE.isChatEnabled()){
      ChatHelper.addMessage(ServerHelper.getClientPlayer(), new TextComponentString(TextFormatting.WHITE + "<" + TextFormatting.DARK_PURPLE + username + TextFormatting.WHITE + "> " + message));
    }
  }

}
