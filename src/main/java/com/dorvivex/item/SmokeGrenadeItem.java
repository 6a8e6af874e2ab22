/*
 * Throws a grenade on use: only a non-client world spawns the entity, but both sides take one from
 * the held stack and report success.
 */
package com.dorvivex.item;

import com.dorvivex.entity.SmokeGrenadeEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;

public class SmokeGrenadeItem extends class_1792 {
    public SmokeGrenadeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236) {
            SmokeGrenadeEntity grenade = new SmokeGrenadeEntity(world, user);
            // Launches along the user's pitch and yaw with no roll, at speed 1.5 and divergence
            // 1.0.
            grenade.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.5F, 1.0F);
            world.method_8649(grenade);
        }
        user.method_5998(hand).method_57008(1, user);
        return class_1269.field_5812;
    }
}
