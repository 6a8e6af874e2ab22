// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final String field_11251 = "minecraft:smoke";
    public static final String field_11237 = "minecraft:large_smoke";
    public static final String field_17431 = "minecraft:campfire_cosy_smoke";
}
