// Stand-in for Forge 1.12.2 (not Forge's code): a mod's channel. A message is written into a netty ByteBuf behind its
// discriminator, read back into a fresh instance and handed to the handler registered for the receiving side. A client
// message on a dedicated server has no client in this process: it is written and reported as sent.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import standin.Renderer;

public class SimpleNetworkWrapper {
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<>(Side.class);

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        discriminators.put(requestMessageType, discriminator);
        types.put(discriminator, requestMessageType);
        try {
            handlers.computeIfAbsent(side, key -> new HashMap<>()).put(discriminator, (IMessageHandler<IMessage, ?>) messageHandler.newInstance());
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        Minecraft client = FMLClientHandler.instance().getClient();
        ByteBuf buf = write(message);
        if (client == null) {
            // The player argument picks nothing: any message goes to this process's single client.
            Renderer.show("* packet to " + player.func_70005_c_() + "'s client: " + message.getClass().getSimpleName() + " (" + buf.readableBytes() + " bytes)");
        } else {
            receive(buf, Side.CLIENT, client.connection);
        }
    }

    public void sendToServer(IMessage message) {
        EntityPlayerMP player = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al()
            .func_152612_a(FMLClientHandler.instance().getClientPlayerEntity().func_70005_c_());
        receive(write(message), Side.SERVER, player.field_71135_a);
    }

    private ByteBuf write(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        return buf;
    }

    private void receive(ByteBuf buf, Side side, INetHandler netHandler) {
        int discriminator = buf.readUnsignedByte();
        try {
            IMessage message = types.get(discriminator).newInstance();
            message.fromBytes(buf);
            // The handler runs at once on the sending thread and its reply is dropped, while Forge
            // runs handlers on the network thread and sends a non-null reply back to the sender.
            handlers.get(side).get(discriminator).onMessage(message, new MessageContext(netHandler));
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
