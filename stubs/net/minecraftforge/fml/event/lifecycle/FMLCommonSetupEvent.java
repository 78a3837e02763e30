// Stand-in for Forge's FMLCommonSetupEvent, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.fml.event.lifecycle;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class FMLCommonSetupEvent extends ParallelDispatchEvent {
    public static EventBus<FMLCommonSetupEvent> getBus(BusGroup modBusGroup) {
        return modBusGroup.bus(FMLCommonSetupEvent.class);
    }
}
