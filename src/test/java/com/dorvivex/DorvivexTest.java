/*
 * Exercises the mod through the stubbed game: the entrypoints load once, then each test places
 * guns and throws or builds grenades in a fresh server world. A gun is placed through its item as
 * a player of chosen yaw. It fires when the block at GUN is used, when a grenade lands near it, or
 * through queueFire. Results come from the world's entity list, event log and particle counts, and
 * from the gun's saved tag, whose FireCooldown entry counts the ticks left before its shot.
 */
package com.dorvivex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorvivex.block.ArtilleryGunBlock;
import com.dorvivex.block.ArtilleryGunBlockEntity;
import com.dorvivex.entity.SmokeGrenadeEntity;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_953;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DorvivexTest {
    /**
     * click() always uses this position, so only a gun placed here can be clicked.
     */
    private static final class_2338 GUN = new class_2338(0, 64, 0);
    /**
     * JUnit makes a new instance per test method, so each test starts with an empty world;
     * world.entities.get(0) relies on that.
     */
    private final class_3218 world = new class_3218();

    @BeforeAll
    static void startGame() throws Exception {
        // The registries, tab listeners and renderer factories filled here are static, so one load
        // serves every test.
        Launcher.loadMods();
    }

    /**
     * Yaw 0 gives a gun facing north that fires south, the way the placer looked.
     */
    private static ArtilleryGunBlockEntity place(class_1937 world, class_2338 pos, float placerYaw) {
        class_1657 placer = new class_1657(world);
        placer.yaw = placerYaw;
        ((class_1747) Dorvivex.ARTILLERY_GUN_ITEM).place(new class_1750(world, placer, pos));
        return (ArtilleryGunBlockEntity) world.method_8321(pos);
    }

    private static void click(class_1937 world) {
        class_2680 state = world.method_8320(GUN);
        ((ArtilleryGunBlock) state.method_26204()).method_55766(state, world, GUN, new class_1657(world), new class_3965(GUN));
    }

    /**
     * y 64 is the first air layer above the stub world's ground.
     */
    private static class_1269 throwGrenade(class_1937 world, class_1657 player) {
        player.y = 64;
        player.mainHandStack = new class_1799(Dorvivex.SMOKE_GRENADE_ITEM, 16);
        return Dorvivex.SMOKE_GRENADE_ITEM.method_7836(world, player, class_1268.field_5808);
    }

    /**
     * Lists every TNT in the world, earlier shots included; with 0 ticks it only looks.
     */
    private List<class_1541> shotsAfter(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
        return world.entities.stream().filter(class_1541.class::isInstance).map(class_1541.class::cast).toList();
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655(Dorvivex.MOD_ID, path);
    }

    private static double[] xyz(class_243 vector) {
        return new double[] {vector.field_1352, vector.field_1351, vector.field_1350};
    }

    @Test
    void loadingRegistersTheGunAndTheGrenadeInTheCombatTab() {
        assertSame(Dorvivex.ARTILLERY_GUN, class_7923.field_41175.get(id("artillery_gun")));
        assertSame(Dorvivex.ARTILLERY_GUN_ITEM, class_7923.field_41178.get(id("artillery_gun")));
        assertSame(ArtilleryGunBlockEntity.TYPE, class_7923.field_41181.get(id("artillery_gun_entity")));
        assertSame(SmokeGrenadeEntity.TYPE, class_7923.field_41177.get(id("smoke_grenade")));
        assertEquals(16, class_7923.field_41178.get(id("smoke_grenade")).settings.maxCount);
        assertEquals(List.of(Dorvivex.ARTILLERY_GUN_ITEM, Dorvivex.SMOKE_GRENADE_ITEM), Launcher.buildTab(class_7706.field_40202));
    }

    @Test
    void clientStartGivesTheGrenadeAFlyingItemRenderer() {
        assertInstanceOf(class_953.class, EntityRendererRegistry.FACTORIES.get(SmokeGrenadeEntity.TYPE).create(new class_5617.class_5618()));
    }

    @Test
    void placedGunFacesThePlacerAndItsOutlineTurnsWithIt() {
        place(world, GUN, 0);
        class_2680 north = world.method_8320(GUN);
        ArtilleryGunBlock block = (ArtilleryGunBlock) north.method_26204();
        class_2680 east = block.method_9598(north, class_2470.CLOCKWISE_90);
        assertEquals(class_2350.field_11043, north.method_11654(class_2741.field_12481));
        assertEquals(class_2350.field_11034, east.method_11654(class_2741.field_12481));
        assertEquals(class_2350.field_11039, block.method_9569(east, class_2415.FRONT_BACK).method_11654(class_2741.field_12481));
        // Turned east, box 5 spans x 0.5 to 1, y 7/16 to 13/16 and z 5/16 to 11/16, reaching from
        // the centre to the east face.
        assertArrayEquals(new double[] {0.5, 7 / 16.0, 5 / 16.0, 1, 13 / 16.0, 11 / 16.0}, block.method_9530(east, world, GUN, null).boxes().get(5));
    }

    @Test
    void clickFiresOnePrimedTntTwentyBlocksTheWayThePlacerLooked() {
        ArtilleryGunBlockEntity gun = place(world, GUN, 0);
        click(world);
        int countdown = gun.method_38244(null).method_10550("FireCooldown");
        assertTrue(countdown >= 60 && countdown < 160);
        shotsAfter(10);
        // The countdown is 60 to 159 ticks; a second click 10 ticks in must not restart it, since
        // 10 + (countdown - 11) + 1 puts the single shot exactly at tick countdown.
        click(world);
        assertTrue(shotsAfter(countdown - 11).isEmpty());
        class_1541 shot = shotsAfter(1).get(0);
        // The shot starts one block above the gun's centre, flies +z (south) and has fuse 94.
        assertArrayEquals(new double[] {0.5, 65, 0.5, 0, 1.789, 0.478, 94}, new double[] {shot.x, shot.y, shot.z,
                shot.velocity.field_1352, shot.velocity.field_1351, shot.velocity.field_1350, shot.fuse}, 0.001);
    }

    @Test
    void thrownGrenadeSmokesWhereItLandsAndCallsTheGunNearby() {
        place(world, new class_2338(10, 64, 0), 0);
        assertEquals(class_1269.field_5812, throwGrenade(world, new class_1657(world)));
        SmokeGrenadeEntity grenade = (SmokeGrenadeEntity) world.entities.get(0);
        // At most 300 ticks, stopping once the grenade is gone and a shot exists.
        for (int i = 0; i < 300 && (world.entities.contains(grenade) || shotsAfter(0).isEmpty()); i++) world.tick();
        assertTrue(world.events.contains("removed " + grenade));
        assertEquals(200, world.particles.get("minecraft:campfire_cosy_smoke"));
        class_1541 shot = shotsAfter(0).get(0);
        assertEquals(10.5, shot.x);
        // From the gun at x 10.5 the shot heads -x and +z, toward the grenade thrown south from x
        // 0.
        assertTrue(shot.velocity.field_1352 < 0 && shot.velocity.field_1350 > 0);
    }

    @Test
    void gunSavedMidCountdownFiresAtTheSameTargetAfterReload() {
        ArtilleryGunBlockEntity gun = place(world, GUN, 90);
        click(world);
        int countdown = gun.method_38244(null).method_10550("FireCooldown");
        shotsAfter(20);
        // Rebuilt 20 ticks into the countdown; addBlockEntity replaces the old entity at that
        // position.
        ArtilleryGunBlockEntity loaded = ArtilleryGunBlockEntity.TYPE.method_11032(GUN, world.method_8320(GUN));
        loaded.method_58690(gun.method_38244(null), null);
        world.addBlockEntity(loaded);
        // Yaw 90 looks west, so the shot flies -x: the tag kept both the time left and the target.
        assertArrayEquals(new double[] {-0.478, 1.789, 0}, xyz(shotsAfter(countdown - 20).get(0).velocity), 0.001);
    }

    @Test
    void onTheClientNoGunFiresAndNoGrenadeIsThrown() {
        class_1937 client = new class_1937(true);
        ArtilleryGunBlockEntity gun = place(client, GUN, 0);
        class_2680 state = client.method_8320(GUN);
        assertNull(((ArtilleryGunBlock) state.method_26204()).method_31645(client, state, ArtilleryGunBlockEntity.TYPE));
        click(client);
        assertEquals(0, gun.method_38244(null).method_10550("FireCooldown"));
        throwGrenade(client, new class_1657(client));
        assertTrue(client.entities.isEmpty());
    }

    @Test
    void aGrenadeCallsOnlyTheGunsWithin75BlocksAndOnlyOnce() {
        // With the grenade at x 0, z 0, the gun at (75, -75) is about 106 blocks away in a
        // straight line, yet it is the only gun called, so range is per axis: 75 is in, 76 is out.
        place(world, new class_2338(75, 64, -75), 0);
        place(world, new class_2338(0, 64, 76), 0);
        place(world, new class_2338(-76, 64, 0), 0);
        SmokeGrenadeEntity grenade = new SmokeGrenadeEntity(SmokeGrenadeEntity.TYPE, world);
        world.method_8649(grenade);
        // Two identical drops from y 64.5 at 1 block per tick; the gun at x 5 exists only for the
        // second drop and must stay silent.
        for (int landing = 0; landing < 2; landing++) {
            if (landing == 1) place(world, new class_2338(5, 64, 0), 0);
            grenade.y = 64.5;
            grenade.method_18800(0, -1, 0);
            world.tick();
        }
        assertEquals(List.of(75.5), shotsAfter(160).stream().map(shot -> shot.x).toList());
    }

    @Test
    void targetWithinABlockStillGivesAFiniteShotAndFuse() {
        // The target is the gun's own block, so its horizontal distance is zero.
        place(world, GUN, 0).queueFire(GUN);
        class_1541 shot = shotsAfter(160).get(0);
        // The shot goes straight up at sqrt(0.8), about 0.894, with a fuse of at least 40.
        assertArrayEquals(new double[] {0, Math.sqrt(0.8), 0}, xyz(shot.velocity), 1e-9);
        assertTrue(shot.fuse >= 40);
    }
}
