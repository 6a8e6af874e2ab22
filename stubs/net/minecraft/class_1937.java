// Stand-in for Minecraft's World: flat ground below y 64, and a log of what happened.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1922 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    private final class_5819 random = new class_5819();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2248 ground = pos.method_10264() < 64 ? class_2246.field_10340 : class_2246.field_10124;
        return states.getOrDefault(pos, ground.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public class_5819 method_8409() {
        return random;
    }

    /**
     * Always stores the state and returns true, without the flags, neighbour updates or no-change
     * false of Minecraft's setBlockState.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) addBlockEntity(provider.method_10123(pos, state));
        return true;
    }

    public void addBlockEntity(class_2586 blockEntity) {
        blockEntity.field_11863 = this;
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return events.add("spawned " + entity);
    }

    public void method_43128(class_1657 player, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound + " at " + x + " " + y + " " + z);
    }

    public void method_60511(class_1657 player, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        method_43128(player, x, y, z, sound, category, volume, pitch);
    }

    /**
     * Block entities tick before entities here; Minecraft's server world ticks entities first.
     */
    public void tick() {
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2338 pos = blockEntity.method_11016();
            class_2680 state = method_8320(pos);
            class_5558<class_2586> ticker = ((class_2343) state.method_26204()).method_31645(this, state, (class_2591<class_2586>) blockEntity.type);
            if (ticker != null) ticker.tick(this, pos, state, blockEntity);
        }
        List.copyOf(entities).forEach(class_1297::method_5773);
        entities.removeIf(entity -> entity.removed && events.add("removed " + entity));
    }
}
