/*
 * A thrown projectile that turns its first hit into a smoke marker and calls in artillery. The hit
 * handler, on the server side only, picks an impact position, stores it in impactPos, starts
 * smokeTimer, plays a sound and queues fire orders on every ArtilleryGunBlockEntity found in a
 * cube around that position. The update method reads impactPos, spawns two particle bursts there
 * on each call while smokeTimer counts down, and removes the entity when the timer reaches zero.
 * Because smokeTimer stays above zero until removal, any further hits during the smoke phase are
 * ignored.
 */
package com.dorvivex.entity;

import com.dorvivex.block.ArtilleryGunBlock;
import com.dorvivex.block.ArtilleryGunBlockEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;

public class SmokeGrenadeEntity extends class_3857 {
    private static final int SMOKE_DURATION = 100; // 5 seconds (20 ticks per second)
    private int smokeTimer = 0;
    private class_2338 impactPos = null;

    /**
     * Must be assigned before the owner constructor runs, because that constructor passes TYPE
     * straight to the superclass.
     */
    public static class_1299<SmokeGrenadeEntity> TYPE;

    public SmokeGrenadeEntity(class_1299<? extends SmokeGrenadeEntity> type, class_1937 world) {
        super(type, world);
    }

    public SmokeGrenadeEntity(class_1937 world, class_1309 owner) {
        super(TYPE, owner, world, new class_1799(class_1802.field_8543));
    }

    @Override
    protected class_1792 method_16942() {
        return class_1802.field_8543;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);

        if (!method_37908().field_9236 && smokeTimer == 0) { // Server-side and not already started
            class_2338 pos;
            // A block hit takes its position from the struck block; any other hit uses the
            // entity's own position.
            if (hitResult instanceof class_3965 blockHit) {
                pos = blockHit.method_17777().method_10084();
            } else {
                pos = method_24515();
            }
            impactPos = pos;
            // Setting the timer here is also what blocks a second trigger, since the guard above
            // requires zero.
            smokeTimer = SMOKE_DURATION;
            method_18799(class_243.field_1353);
            method_5875(true);
            method_37908().method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                    class_3417.field_15222, class_3419.field_15245, 0.5F, 1.5F);
            callArtillery(pos);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // The timer is decremented before the particles spawn, so a start value of 100 gives
        // exactly 100 bursts of 15 + 2 particles, 1700 in all. The call that brings it to zero
        // still spawns, then removes the entity.
        if (!method_37908().field_9236 && smokeTimer > 0) {
            smokeTimer--;
            // Spawn smoke cloud particles
            if (impactPos != null) {
                // The cast relies on the client-side check above, which already rules out
                // non-server worlds.
                class_3218 serverWorld = (class_3218) method_37908();
                // spawn dense smoke in a small radius
                serverWorld.method_65096(class_2398.field_11237,
                        impactPos.method_10263() + 0.5,
                        impactPos.method_10264(),
                        impactPos.method_10260() + 0.5,
                        15, // number of particles
                        1.0, 1.0, 1.0, // spread radius
                        0.01); // speed
                // spawn a few extra particles for density
                serverWorld.method_65096(class_2398.field_17431,
                        impactPos.method_10263() + 0.5,
                        impactPos.method_10264(),
                        impactPos.method_10260() + 0.5,
                        2, // number of particles
                        0.5, 0.5, 0.5, // spread radius
                        0.01); // speed
            }
            if (smokeTimer == 0) {
                method_31472(); // remove entity
            }
        }
    }

    private void callArtillery(class_2338 target) {
        class_1937 world = method_37908();
        int range = 75; // half-size of the cube searched for artillery guns to activate
        // A range of 75 makes the cube 151 blocks per side, so 151 × 151 × 151 = 3,442,951 block
        // states are read, once per trigger.
        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 pos = target.method_10069(x, y, z);
                    // The block type is tested before the block entity is fetched, and the fire
                    // order is queued only when both match.
                    if (world.method_8320(pos).method_26204() instanceof ArtilleryGunBlock) {
                        class_2586 blockEntity = world.method_8321(pos);
                        if (blockEntity instanceof ArtilleryGunBlockEntity) {
                            // Each gun draws its own offsets. If method_43048(11) yields 0 to 10,
                            // subtracting 5 gives an offset from -5 to 5 on x and z, for example 0
                            // gives -5. The y coordinate stays that of the marker.
                            int randomX = world.method_8409().method_43048(11) - 5;
                            int randomZ = world.method_8409().method_43048(11) - 5;
                            class_2338 randomTarget = target.method_10069(randomX, 0, randomZ);
                            ((ArtilleryGunBlockEntity) blockEntity).queueFire(randomTarget);
                        }
                    }
                }
            }
        }
    }
}
