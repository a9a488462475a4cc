/*
 * A network packet carrying a list of functions, the chat text and the username. On the wire it
 * holds an int count, each function as a JSON string, then the text and the username; fromBytes
 * must read in the order toBytes writes. The handler runs every function, in list order, through
 * CommandHelper.execute on the server world thread.
 */
package solsavia.twitchkillsstreamers.network;

import com.google.gson.GsonBuilder;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import solsavia.twitchkillsstreamers.command.twitch.function.Function;
import solsavia.twitchkillsstreamers.util.CommandHelper;

public class MessageTwitchCommand implements IMessage {

    /**
     * The no-argument constructor leaves this list empty, so fromBytes can append to it.
     */
    private List<Function> functions = new ArrayList<>();

    private String text;
    private String username;

    public MessageTwitchCommand() {

    }

    /**
     * The caller's list is stored as it is, without a copy.
     */
    public MessageTwitchCommand(List<Function> functions, String text, String username) {
        this.functions = functions;

        this.text = text;
        this.username = username;
    }

    @Override
    public void fromBytes(ByteBuf byteBuf) {
        int count = byteBuf.readInt();

        for(int index = 0; index < count; index ++) {
            // Each function is rebuilt by Gson as the declared Function type from its JSON text.
            Function function = new GsonBuilder().create().fromJson(ByteBufUtils.readUTF8String(byteBuf), Function.class);
            this.functions.add(function);
        }

        this.text = ByteBufUtils.readUTF8String(byteBuf);
        this.username = ByteBufUtils.readUTF8String(byteBuf);
    }

    @Override
    public void toBytes(ByteBuf byteBuf) {
        byteBuf.writeInt(this.functions.size());
        this.functions.forEach(function -> {
            ByteBufUtils.writeUTF8String(byteBuf, new GsonBuilder().create().toJson(function));
        });

        ByteBufUtils.writeUTF8String(byteBuf, this.text);
        ByteBufUtils.writeUTF8String(byteBuf, this.username);
    }

    public static class Handler implements IMessageHandler<MessageTwitchCommand, IMessage> {

        @Override
        public IMessage onMessage(MessageTwitchCommand message, MessageContext context) {
            // Scheduling onto the world thread means the functions act on the world from the
            // thread that owns it, not from the network thread.
            FMLCommonHandler.instance().getWorldThread(context.getServerHandler()).func_152344_a(() -> {
                message.functions.forEach(function -> {
                    CommandHelper.execute(function, message.text, message.username);
                });
            });

            // Null means no reply packet is sent.
            return null;
        }
    }
}
