// Stand-in for Forge's SimpleChannel, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.network;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;

/** Messages by class; one consumer serves both sides, told apart by the sender. */
public final class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    SimpleChannel() {}

    public <M> MessageBuilder<M> messageBuilder(Class<M> type) {
        return new MessageBuilder<>(type);
    }

    /** To the server (sender: this JVM's client) or to the player if it is this JVM's client (no sender). */
    @SuppressWarnings("unchecked")
    public <M> void send(M message, PacketDistributor.PacketTarget target) {
        MessageBuilder<M> m = (MessageBuilder<M>) messages.get(message.getClass());
        ServerPlayer client = Connection.player;
        if (client == null || (target.player() != null && target.player() != client)) return;
        M copy = Connection.send(StreamCodec.of((buf, msg) -> m.encoder.accept(msg, buf), m.decoder), message);
        m.consumer.accept(copy, new Context(target.player() == null ? client : null));
    }

    public static final class Context {
        private final ServerPlayer sender;

        Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }
    }

    public final class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Context> consumer;

        MessageBuilder(Class<M> type) {
            this.type = type;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Context> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            messages.put(type, this);
        }
    }
}
