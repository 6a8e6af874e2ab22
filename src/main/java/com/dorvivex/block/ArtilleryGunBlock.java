/*
 * A gun block with a horizontal facing property that owns one ArtilleryGunBlockEntity. The outline
 * shape is chosen from four prebuilt unions by facing. Placement, rotation and mirroring keep that
 * facing consistent. On the server, a click computes a target 20 blocks opposite the facing and
 * hands it to the entity's queueFire. A server-only ticker then drives the entity's countdown
 * until it fires.
 */
package com.dorvivex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class ArtilleryGunBlock extends class_2237 implements class_2343 {
    /**
     * The codec rebuilds the block from its settings through the same constructor.
     */
    public static final MapCodec<ArtilleryGunBlock> CODEC = method_54094(ArtilleryGunBlock::new);

    // Voxel shapes for each direction (base at y=0, barrel extends up)
    private static final class_265 SHAPE_NORTH = class_259.method_17786(
        // Base/carriage
        class_2248.method_9541(0, 0, 3, 2, 6, 13),
        class_2248.method_9541(14, 0, 3, 16, 6, 13),
        class_2248.method_9541(2, 2, 7, 14, 4, 9),
        class_2248.method_9541(3, 3, 5, 13, 6, 11),
        // Barrel
        class_2248.method_9541(5, 6, 6, 11, 8, 10),
        class_2248.method_9541(5, 7, 0, 11, 13, 8),
        class_2248.method_9541(6, 8, 4, 10, 12, 16)
    );

    /**
     * Mirror of the north shape along z (z becomes 16 minus z): the north barrel boxes span z 0 to
     * 8 and 4 to 16, the south ones 8 to 16 and 0 to 12. Units are sixteenths of a block.
     */
    private static final class_265 SHAPE_SOUTH = class_259.method_17786(
        // Base/carriage
        class_2248.method_9541(0, 0, 3, 2, 6, 13),
        class_2248.method_9541(14, 0, 3, 16, 6, 13),
        class_2248.method_9541(2, 2, 7, 14, 4, 9),
        class_2248.method_9541(3, 3, 5, 13, 6, 11),
        // Barrel
        class_2248.method_9541(5, 6, 6, 11, 8, 10),
        class_2248.method_9541(5, 7, 8, 11, 13, 16),
        class_2248.method_9541(6, 8, 0, 10, 12, 12)
    );

    /**
     * The carriage is the north carriage with x and z swapped, and the barrel runs along x toward
     * 16.
     */
    private static final class_265 SHAPE_EAST = class_259.method_17786(
        // Base/carriage
        class_2248.method_9541(3, 0, 0, 13, 6, 2),
        class_2248.method_9541(3, 0, 14, 13, 6, 16),
        class_2248.method_9541(7, 2, 2, 9, 4, 14),
        class_2248.method_9541(5, 3, 3, 11, 6, 13),
        // Barrel
        class_2248.method_9541(6, 6, 5, 10, 8, 11),
        class_2248.method_9541(8, 7, 5, 16, 13, 11),
        class_2248.method_9541(0, 8, 6, 12, 12, 10)
    );

    /**
     * The west barrel is the east barrel mirrored along x, so its long box spans x 0 to 8.
     */
    private static final class_265 SHAPE_WEST = class_259.method_17786(
        // Base/carriage
        class_2248.method_9541(3, 0, 0, 13, 6, 2),
        class_2248.method_9541(3, 0, 14, 13, 6, 16),
        class_2248.method_9541(7, 2, 2, 9, 4, 14),
        class_2248.method_9541(5, 3, 3, 11, 6, 13),
        // Barrel
        class_2248.method_9541(6, 6, 5, 10, 8, 11),
        class_2248.method_9541(0, 7, 5, 8, 13, 11),
        class_2248.method_9541(4, 8, 6, 16, 12, 10)
    );

    public ArtilleryGunBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces north, which also matches the switch's fallback shape.
        this.method_9590(this.field_10647.method_11664().method_11657(class_2741.field_12481, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 direction = state.method_11654(class_2741.field_12481);
        return switch (direction) {
            case field_11035 -> SHAPE_SOUTH;
            case field_11034 -> SHAPE_EAST;
            case field_11039 -> SHAPE_WEST;
            // The default branch serves north and would also catch any facing not listed above.
            default -> SHAPE_NORTH;
        };
    }

    /**
     * Example: a player looking north yields north here, so the block faces south. A click then
     * targets 20 blocks north.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The gun faces back toward the placer. A click then aims opposite that facing,
        // so shots go the way the placer was looking.
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153());
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // The facing is rotated, so a structure turned 90 degrees clockwise turns a north gun
        // east.
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is applied as the rotation the mirror implies for the current facing.
        return state.method_26186(mirror.method_10345(state.method_11654(class_2741.field_12481)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Without this property, the constructor's default-state call and every facing lookup
        // would fail.
        builder.method_11667(class_2741.field_12481);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed block gets its own entity, so each gun keeps a separate cooldown and target.
        return new ArtilleryGunBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Clients get no ticker, so countdown and firing run only on the server.
        if (world.field_9236) return null;
        // Returns a ticker only when the requested type is ArtilleryGunBlockEntity.TYPE; otherwise
        // it returns null.
        return method_31618(type, ArtilleryGunBlockEntity.TYPE,
            (tickWorld, tickPos, tickState, tickEntity) -> tickEntity.tick(tickWorld, tickPos, tickState));
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.field_9236) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof ArtilleryGunBlockEntity gunEntity) {
                // Target lies 20 blocks opposite the facing direction
                class_2350 facing = state.method_11654(class_2741.field_12481);
                // Example: a gun at (0, 64, 0) facing south targets (0, 64, -20).
                class_2338 targetPos = pos.method_10079(facing.method_10153(), 20);
                // queueFire ignores the click while a cooldown is still running, so repeated
                // clicks do not reset the timer.
                gunEntity.queueFire(targetPos);
            }
        }
        // Success is reported on both sides, even when no shot was queued.
        return class_1269.field_5812;
    }
}
