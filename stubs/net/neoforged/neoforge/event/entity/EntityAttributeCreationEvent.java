// Stand-in for NeoForge's EntityAttributeCreationEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.event.entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.Event;

public final class EntityAttributeCreationEvent extends Event {
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
        DefaultAttributes.SUPPLIERS.put(type, attributes);
    }
}
