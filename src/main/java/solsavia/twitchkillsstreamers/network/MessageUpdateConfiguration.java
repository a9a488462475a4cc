/*
 * A packet that copies the Twitch settings to a client. toBytes writes the sender's
 * ConfigurationManager values, not this object's fields, so the packet always carries the sender's
 * current channel, OAuth, cooldown and chat toggle. On the client world thread the handler applies
 * each value that differs from the local one through its setter, and each setter saves.
 */
package solsavia.twitchkillsstreamers.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import solsavia.twitchkillsstreamers.config.ConfigurationManager;

public class MessageUpdateConfiguration implements IMessage {

    /**
     * Filled only by fromBytes on the receiving side; the sender never uses them.
     */
    private String channel;
    private String oauth;
    private int cooldown;
    private boolean chatEnabled;

    @Override
    public void fromBytes(ByteBuf byteBuf) {
        // Read in the order toBytes writes: channel, OAuth, cooldown, then chat toggle.
        this.channel = ByteBufUtils.readUTF8String(byteBuf);
        this.oauth = ByteBufUtils.readUTF8String(byteBuf);
        this.cooldown = byteBuf.readInt();
        this.chatEnabled = byteBuf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf byteBuf) {
        ByteBufUtils.writeUTF8String(byteBuf, ConfigurationManager.INSTANCE.getChannel());
        ByteBufUtils.writeUTF8String(byteBuf, ConfigurationManager.INSTANCE.getOAuth());
        byteBuf.writeInt(ConfigurationManager.INSTANCE.getCooldown());
        byteBuf.writeBoolean(ConfigurationManager.INSTANCE.isChatEnabled());
    }

    public static class Handler implements IMessageHandler<MessageUpdateConfiguration, IMessage> {

        @Override
        public IMessage onMessage(MessageUpdateConfiguration message, MessageContext context) {
            FMLCommonHandler.instance().getWorldThread(context.getClientHandler()).func_152344_a(() -> {
                String channel = message.channel;
                String oauth = message.oauth;
                int cooldown = message.cooldown;
                boolean chatEnabled = message.chatEnabled;

                // Only changed values are set, because each setter saves the file; if only the
                // cooldown differs, one save happens instead of four.
                if(!channel.equals(ConfigurationManager.INSTANCE.getChannel())) {
                    ConfigurationManager.INSTANCE.setChannel(channel);
                }

                if(!oauth.equals(ConfigurationManager.INSTANCE.getOAuth())) {
                    ConfigurationManager.INSTANCE.setOAuth(oauth);
                }

                if(cooldown != ConfigurationManager.INSTANCE.getCooldown()) {
                    ConfigurationManager.INSTANCE.setCooldown(cooldown);
                }

                if(chatEnabled != ConfigurationManager.INSTANCE.isChatEnabled()) {
                    ConfigurationManager.INSTANCE.setChatEnabled(chatEnabled);
                }
            });

            // No reply packet is sent.
            return null;
        }
    }
}
