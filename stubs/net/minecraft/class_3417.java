// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final String field_15152 = "minecraft:entity.generic.explode";
    public static final String field_15222 = "minecraft:entity.generic.extinguish_fire";
}
