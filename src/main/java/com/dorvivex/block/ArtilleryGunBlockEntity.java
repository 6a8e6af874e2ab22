package com.dorvivex.block;

import com.dorvivex.Dorvivex;

import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Holds one pending target and a tick countdown. A shot can only be queued while the countdown is
 * zero.
 */
public class ArtilleryGunBlockEntity extends class_2586 {
    /**
     * Null means no shot is pending.
     */
    private class_2338 targetPos = null;
    private int fireCooldown = 0;
    private static final int MIN_DELAY = 60; // 3 seconds
    private static final int MAX_DELAY = 160; // 8 seconds

    public static class_2591<ArtilleryGunBlockEntity> TYPE;

    public ArtilleryGunBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        if (world.field_9236) return;

        // Firing happens only on the tick where the countdown steps from 1 to 0.
        if (fireCooldown > 0) {
            fireCooldown--;

            // Particle effect while charging
            if (fireCooldown % 10 == 0) {
                class_243 particlePos = class_243.method_24953(pos).method_1031(0, 1, 0);
                ((class_3218) world).method_65096(class_2398.field_11251,
                    particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                    3, 0.2, 0.2, 0.2, 0.01);
            }

            // Check if it's time to fire
            if (fireCooldown == 0 && targetPos != null) {
                fireAtTarget(world, pos, targetPos);
                // Clearing the target keeps a later zero countdown from firing again.
                targetPos = null;
            }
        }
    }

    public void queueFire(class_2338 target) {
        // Clicks during a countdown are ignored and never change the target.
        if (fireCooldown == 0) {
            this.targetPos = target;
            // Set random cooldown from MIN_DELAY up to (excluding) MAX_DELAY
            class_5819 random = field_11863.method_8409();
            // method_43048(100) gives 0–99, so the delay is 60–159 ticks.
            this.fireCooldown = MIN_DELAY + random.method_43048(MAX_DELAY - MIN_DELAY);
            // Marks the block entity changed so the new countdown and target get saved.
            method_5431();
        }
    }

    private void fireAtTarget(class_1937 world, class_2338 gunPos, class_2338 target) {
        // Calculate velocity for parabolic arc
        class_243 start = class_243.method_24953(gunPos).method_1031(0, 0.5, 0);
        class_243 end = class_243.method_24953(target);

        double dx = end.field_1352 - start.field_1352;
        double dy = end.field_1351 - start.field_1351;
        double dz = end.field_1350 - start.field_1350;
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

        // Prevent division by zero if target is too close
        if (horizontalDistance < 1.0) {
            horizontalDistance = 1.0;
        }

        // Parabolic motion in Minecraft:
        // TNT experiences gravity of 0.04 blocks/tick² and drag of 0.98 per tick
        // At the peak, TNT has travelled vy²/(2*gravity) higher than launch point

        double arcHeight = Math.min(horizontalDistance * 2.0, 100.0); // Higher arc for longer shots
        // Arc height is twice the distance, clamped to 10–100. A 20-block shot gives 40.
        arcHeight = Math.max(arcHeight, 10.0); // Minimum 10 block arc

        double gravity = 0.04; // TNT gravity in Minecraft
        double drag = 0.98; // TNT drag per tick

        // For parabolic arc: vy = sqrt(2 * gravity * height)
        double initialVy = Math.sqrt(2 * gravity * arcHeight);

        // Worked example for a same-level 20-block shot: vy = √3.2 ≈ 1.79, apex after about 44.7
        // ticks, and a 40.5-block fall takes 45 ticks, so about 89.7 ticks in total.
        double timeToApex = initialVy / gravity; // Approximate without drag

        // Time to fall from apex to target
        double peakHeight = start.field_1351 + arcHeight;
        double fallDistance = peakHeight - end.field_1351;
        // Math.abs keeps this defined even when the target is above the peak.
        double timeToDescent = Math.sqrt(2 * Math.abs(fallDistance) / gravity);

        double totalFlightTime = timeToApex + timeToDescent;

        // Calculate horizontal velocity needed
        // Account for drag: vx = distance * (1 - drag) / (1 - drag^time)
        double dragFactor = 1.0 - Math.pow(drag, totalFlightTime);
        // Inverts the geometric sum of dragged steps: distance = v(1 − drag^t)/(1 − drag). For 20
        // blocks over 89.7 ticks, v ≈ 0.4/0.837 ≈ 0.48.
        double horizontalVelocityMagnitude = horizontalDistance * (1.0 - drag) / dragFactor;

        // Normalize horizontal direction and scale by magnitude
        double vx = (dx / horizontalDistance) * horizontalVelocityMagnitude;
        double vz = (dz / horizontalDistance) * horizontalVelocityMagnitude;

        // Set fuse to hit target with some buffer (hit slightly after reaching target)
        int fuseTicks = (int)(totalFlightTime + 5); // Small buffer to ensure impact
        fuseTicks = Math.max(fuseTicks, 40); // At least 2 seconds to prevent instant explosion
        // The 20-block example gives (int) 94.7 = 94 ticks, which is inside the 40–200 clamp.
        fuseTicks = Math.min(fuseTicks, 200); // Cap at 10 seconds

        // Create TNT entity with custom fuse
        class_1541 tnt = new class_1541(world, start.field_1352, start.field_1351, start.field_1350, null);
        // Velocity and fuse are set before spawning, so the TNT's first tick already uses them.
        tnt.method_18800(vx, initialVy, vz);
        tnt.method_6967(fuseTicks);

        world.method_8649(tnt);

        // Play firing sound
        world.method_60511(null, gunPos.method_10263(), gunPos.method_10264(), gunPos.method_10260(),
            class_3417.field_15152, class_3419.field_15245, 1.0f, 0.8f);

        // Spawn firing particles
        ((class_3218) world).method_65096(class_2398.field_11237,
            start.field_1352, start.field_1351, start.field_1350,
            20, 0.5, 0.5, 0.5, 0.1);

        Dorvivex.LOGGER.info("Artillery fired: distance=" + horizontalDistance +
                               ", arcHeight=" + arcHeight +
                               ", flightTime=" + totalFlightTime + " ticks" +
                               ", fuse=" + fuseTicks + " ticks");
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569("FireCooldown", fireCooldown);
        // The target key is left out while nothing is pending.
        if (targetPos != null) {
            nbt.method_10544("TargetPos", targetPos.method_10063());
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        fireCooldown = nbt.method_10550("FireCooldown");
        targetPos = nbt.method_10545("TargetPos") ? class_2338.method_10092(nbt.method_10537("TargetPos")) : null;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return method_38244(registryLookup);
    }
}
