// Stand-in for the game and Fabric Loader: runs fabric.mod.json's entrypoints, then plays one
// player action a line from standard input in a server world and prints what the world did.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        loadMods();
        System.out.println("Combat tab: " + buildTab(class_7706.field_40202));
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> System.out.println("renderer for " + type + ": "
                + factory.create(new class_5617.class_5618()).getClass().getSimpleName()));

        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        class_1792 gun = class_7923.field_41178.get(class_2960.method_60655("template-mod", "artillery_gun"));
        class_1792 grenade = class_7923.field_41178.get(class_2960.method_60655("template-mod", "smoke_grenade"));
        player.mainHandStack = new class_1799(grenade, 16);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split("\\s+");
            double[] n = Arrays.stream(word).skip(1).mapToDouble(Double::parseDouble).toArray();
            class_2338 pos = n.length > 2 ? new class_2338((int) n[0], (int) n[1], (int) n[2]) : null;
            class_2680 state = pos == null ? null : world.method_8320(pos);
            switch (word[0]) {
                case "place" -> {
                    player.yaw = (float) n[3];
                    ((class_1747) gun).place(new class_1750(world, player, pos));
                    state = world.method_8320(pos);
                    System.out.println("placed " + state.method_26204() + " facing " + state.method_11654(class_2741.field_12481)
                            + ", outline " + state.method_26204().method_9530(state, world, pos, null));
                }
                case "use" -> System.out.println("used: " + state.method_26204().method_55766(state, world, pos, player, new class_3965(pos)));
                case "throw" -> {
                    player.x = n[0] + 0.5;
                    player.y = n[1];
                    player.z = n[2] + 0.5;
                    player.yaw = (float) n[3];
                    player.pitch = (float) n[4];
                    grenade.method_7836(world, player, class_1268.field_5808);
                    System.out.println(player.mainHandStack.count + " smoke grenades left");
                }
                case "tick" -> {
                    for (int i = 0; i < n[0]; i++) world.tick();
                }
                case "reload" -> {
                    class_2586 saved = world.method_8321(pos);
                    class_2487 nbt = saved.method_38244(null);
                    class_2586 loaded = saved.type.method_11032(pos, state);
                    loaded.method_58690(nbt, null);
                    world.addBlockEntity(loaded);
                    System.out.println("reloaded from " + nbt);
                }
                default -> System.out.println("unknown action: " + line);
            }
            world.events.forEach(System.out::println);
            world.events.clear();
            world.particles.forEach((id, count) -> System.out.println(count + " particles " + id));
            world.particles.clear();
        }
    }

    public static void loadMods() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        // Main and client entrypoints both run here, whereas Fabric Loader runs client ones only
        // in a client environment.
        for (String side : List.of("main", "client")) {
            for (JsonElement name : entrypoints.has(side) ? entrypoints.getAsJsonArray(side) : List.<JsonElement>of()) {
                // Each entry must be a string naming a class with a no-argument constructor;
                // Fabric also accepts object entries and Class::member references.
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                if (side.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
    }

    public static FabricItemGroupEntries buildTab(class_5321<?> tab) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(tab).forEach(listener -> listener.modifyEntries(entries));
        return entries;
    }
}
