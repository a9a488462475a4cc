/*
 * A packet that tells the client to connect, disconnect or reload. The type travels as its string
 * id, and the client handler maps it back and calls the matching ConnectionHelper method on the
 * client world thread.
 */
package solsavia.twitchkillsstreamers.network;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import solsavia.twitchkillsstreamers.util.ConnectionHelper;

public class MessageTwitchConnection implements IMessage {

    /**
     * Null after the default constructor, and after fromBytes reads an unknown id.
     */
    private Type type;

    public MessageTwitchConnection() {

    }

    public MessageTwitchConnection(Type type) {
        this.type = type;
    }

    @Override
    public void fromBytes(ByteBuf byteBuf) {
        // An unknown id gives a null type, which matches no branch in the handler, so the packet
        // then does nothing.
        this.type = Type.getType(ByteBufUtils.readUTF8String(byteBuf));
    }

    @Override
    public void toBytes(ByteBuf byteBuf) {
        // type must be set before sending, since getID is called on it.
        ByteBufUtils.writeUTF8String(byteBuf, this.type.getID());
    }

    public static class Handler implements IMessageHandler<MessageTwitchConnection, IMessage> {

        @Override
        public IMessage onMessage(MessageTwitchConnection message, MessageContext context) {
            // Uses the client handler, so this packet is handled on the client side.
            FMLCommonHandler.instance().getWorldThread(context.getClientHandler()).func_152344_a(() -> {
                Type type = message.type;

                if(type == Type.CONNECT) {
                    ConnectionHelper.connect();
                }

                else if(type == Type.DISCONNECT) {
                    ConnectionHelper.disconnect();
                }

                else if(type == Type.RELOAD) {
                    ConnectionHelper.reload();
                }
            });

            return null;
        }
    }

    public enum Type {
        CONNECT("connect"),
        DISCONNECT("disconnect"),
        RELOAD("reload");

        private String id;

        Type(String id) {
            this.id = id;
        }

        public String getID() {
            return this.id;
        }

        /**
         * Inverse of getID; any other string gives null.
         */
        public static Type getType(String id) {
            switch(id) {
                case "connect":
                    return CONNECT;

                case "disconnect":
                    return DISCONNECT;

                case "reload":
                    return RELOAD;

                default:
                    return null;
            }
        }
    }
}
