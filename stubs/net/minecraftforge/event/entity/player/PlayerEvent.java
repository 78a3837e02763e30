// Stand-in for Forge's PlayerEvent, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.event.entity.player;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.bus.EventBus;

/**
 * Keeps the player passed in, and the login and logout events each carry their own static bus.
 */
public abstract class PlayerEvent {
    private final Player player;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }

    public static final class PlayerLoggedInEvent extends PlayerEvent {
        public static final EventBus<PlayerLoggedInEvent> BUS = new EventBus<>();

        public PlayerLoggedInEvent(Player player) {
            super(player);
        }
    }

    public static final class PlayerLoggedOutEvent extends PlayerEvent {
        public static final EventBus<PlayerLoggedOutEvent> BUS = new EventBus<>();

        public PlayerLoggedOutEvent(Player player) {
            super(player);
        }
    }
}
