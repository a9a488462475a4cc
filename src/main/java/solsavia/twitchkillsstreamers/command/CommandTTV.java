/*
 * Handles the server-side "ttv" command. The first argument selects a subcommand, and each
 * subcommand checks its own argument count and throws a usage exception keyed by that subcommand
 * when the count is wrong. Subcommands that change settings write to the shared
 * ConfigurationManager and then send a MessageUpdateConfiguration to the issuing player over the
 * mod channel. The connect, disconnect and reload subcommands only send a MessageTwitchConnection
 * of the matching type. The boolean override accepts only EntityPlayerMP senders, and the
 * list-returning override supplies completion candidates.
 */
package solsavia.twitchkillsstreamers.command;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;

import solsavia.twitchkillsstreamers.TwitchKillsStreamers;
import solsavia.twitchkillsstreamers.config.ConfigurationManager;
import solsavia.twitchkillsstreamers.network.MessageTwitchConnection;
import solsavia.twitchkillsstreamers.network.MessageUpdateConfiguration;
import solsavia.twitchkillsstreamers.util.ChatHelper;

public class CommandTTV extends CommandBase
{

	@Override
	public String func_71517_b()
	{
		return "ttv";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.ttv.usage";
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		// channel, oauth, cooldown, chat, users, connect, disconnect, reload
		if (args.length < 1)
			throw new WrongUsageException("commands.ttv.usage");
		// The sender is turned into a player before any subcommand is checked, because every
		// branch messages or sends a packet to that player.
		EntityPlayerMP player = func_71521_c(sender);
		if (args[0].equals("channel"))
		{
			// Exactly one value is required, so a channel name containing spaces is rejected
			// rather than joined.
			if (args.length != 2)
				throw new WrongUsageException("commands.ttv.channel.usage");
			ConfigurationManager.INSTANCE.setChannel(args[1]);
			// Each setter is followed by this packet so the player's side picks up the changed
			// configuration.
			TwitchKillsStreamers.CHANNEL.sendTo(new MessageUpdateConfiguration(), player);
			ChatHelper.addMessage(player, "commands.ttv.channel.success", TextFormatting.WHITE, args[1]);
		}
		else if (args[0].equals("oauth"))
		{
			// With no token given, the command only shows a clickable link to the token page; with
			// one token given, it stores that token.
			if (args.length == 1)
			{
				TextComponentTranslation message = ChatHelper.getMessage("commands.ttv.oauth.link.message", TextFormatting.WHITE);
				TextComponentTranslation url = ChatHelper.getMessage("commands.ttv.oauth.link.url", TextFormatting.AQUA);
				ClickEvent clickEvent = new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.twitchapps.com/tmi/");
				url.func_150256_b().func_150228_d(true);
				url.func_150256_b().func_150241_a(clickEvent);
				// The styled link text is appended as a child of the message, so both go out in
				// one chat line.
				message.func_150257_a(url);
				ChatHelper.addMessage(player, message);
			}
			else if (args.length == 2)
			{
				ConfigurationManager.INSTANCE.setOAuth(args[1]);
				TwitchKillsStreamers.CHANNEL.sendTo(new MessageUpdateConfiguration(), player);
				// The token is echoed back in plain chat.
				ChatHelper.addMessage(player, "commands.ttv.oauth.success", TextFormatting.WHITE, args[1]);
			}
			else
				throw new WrongUsageException("commands.ttv.oauth.usage");
		}
		else if (args[0].equals("cooldown"))
		{
			if (args.length != 2)
				throw new WrongUsageException("commands.ttv.cooldown.usage");
			// The raw argument is passed through an inherited CommandBase helper before storage,
			// while the success message echoes the original text.
			ConfigurationManager.INSTANCE.setCooldown(func_175755_a(args[1]));
			TwitchKillsStreamers.CHANNEL.sendTo(new MessageUpdateConfiguration(), player);
			ChatHelper.addMessage(player, "commands.ttv.cooldown.success", TextFormatting.WHITE, args[1]);
		}
		else if (args[0].equals("chat"))
		{
			if (args.length != 2)
				throw new WrongUsageException("commands.ttv.chat.usage");
			// The match is against the whole string and is case-sensitive, so "on" and "true"
			// enable, while "On" or "trueish" fall through to the usage error.
			if (args[1].matches("(true|on)"))
			{
				ConfigurationManager.INSTANCE.setChatEnabled(true);
				TwitchKillsStreamers.CHANNEL.sendTo(new MessageUpdateConfiguration(), player);
				ChatHelper.addMessage(player, "commands.ttv.chat.enable", TextFormatting.WHITE);
			}
			else if (args[1].matches("(false|off)"))
			{
				ConfigurationManager.INSTANCE.setChatEnabled(false);
				TwitchKillsStreamers.CHANNEL.sendTo(new MessageUpdateConfiguration(), player);
				ChatHelper.addMessage(player, "commands.ttv.chat.disable", TextFormatting.WHITE);
			}
			else
				throw new WrongUsageException("commands.ttv.chat.usage");
		}
		else if (args[0].equals("users"))
		{
			if (args.length == 3)
			{
				if (args[1].equals("remove"))
				{
					// The whitelist is checked first so that removing an absent name, or adding a
					// present one, reports a failure instead of changing anything. Unlike the
					// settings above, whitelist changes send no configuration packet.
					if (ConfigurationManager.INSTANCE.isWhitelisted(args[2]))
					{
						ConfigurationManager.INSTANCE.remove(args[2]);
						ChatHelper.addMessage(player, "commands.ttv.users.remove.success", TextFormatting.WHITE, args[2]);
					}
					else
						ChatHelper.addMessage(player, "commands.ttv.users.remove.failure", TextFormatting.WHITE, args[2]);
				}
				else if (args[1].equals("add"))
				{
					if (!ConfigurationManager.INSTANCE.isWhitelisted(args[2]))
					{
						ConfigurationManager.INSTANCE.add(args[2]);
						ChatHelper.addMessage(player, "commands.ttv.users.add.success", TextFormatting.WHITE, args[2]);
					}
					else
						ChatHelper.addMessage(player, "commands.ttv.users.add.failure", TextFormatting.WHITE, args[2]);
				}
				else
					throw new WrongUsageException("commands.ttv.users.usage");
			}
			else if (args.length == 2)
			{
				// The whitelist is copied into a String array and passed through an inherited
				// helper to form the message argument.
				if (args[1].equals("list"))
					ChatHelper.addMessage(player, "commands.ttv.users.list", TextFormatting.WHITE, func_71527_a(ConfigurationManager.INSTANCE.getWhitelist().toArray(new String[0])));
				else
					throw new WrongUsageException("commands.ttv.users.usage");
			}
			else
				throw new WrongUsageException("commands.ttv.users.usage");
		}
		else if (args[0].equals("connect"))
		{
			if (args.length != 1)
				throw new WrongUsageException("commands.ttv.connect.usage");
			// The status message is sent before the packet. Reload, by contrast, sends only the
			// packet and no chat feedback.
			ChatHelper.addStatusMessage(player, "commands.ttv.connect.success", TextFormatting.WHITE);
			TwitchKillsStreamers.CHANNEL.sendTo(new MessageTwitchConnection(MessageTwitchConnection.Type.CONNECT), player);
		}
		else if (args[0].equals("disconnect"))
		{
			if (args.length != 1)
				throw new WrongUsageException("commands.ttv.disconnect.usage");
			ChatHelper.addStatusMessage(player, "commands.ttv.disconnect.success", TextFormatting.WHITE);
			TwitchKillsStreamers.CHANNEL.sendTo(new MessageTwitchConnection(MessageTwitchConnection.Type.DISCONNECT), player);
		}
		else if (args[0].equals("reload"))
		{
			if (args.length != 1)
				throw new WrongUsageException("commands.ttv.reload.usage");
			TwitchKillsStreamers.CHANNEL.sendTo(new MessageTwitchConnection(MessageTwitchConnection.Type.RELOAD), player);
		}
		else
			throw new WrongUsageException("commands.ttv.usage");
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
	{
		// Console and command-block senders are refused here, which the player cast in the execute
		// method depends on.
		return sender instanceof EntityPlayerMP;
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		// The candidates offered for the first word are the eight subcommand names. The chat
		// completions offer only on and off, although execution also accepts true and false.
		if (args.length == 1)
			return func_71530_a(args, "channel", "oauth", "cooldown", "chat", "users", "connect", "disconnect", "reload");
		else if (args[0].equals("chat"))
		{
			if (args.length == 2)
				return func_71530_a(args, "on", "off");
		}
		else if (args[0].equals("users"))
		{
			if (args.length == 2)
				return func_71530_a(args, "remove", "add", "list");
			else if (args.length == 3)
			{
				if (args[1].equals("remove"))
					return func_175762_a(args, ConfigurationManager.INSTANCE.getWhitelist());
				else if (args[1].equals("add"))
					return func_71530_a(args, server.func_71213_z());
			}
		}
		// Every other case, for example a fourth argument to users, defers to the superclass.
		return super.func_184883_a(server, sender, args, targetPos);
	}

}
