/*
 * Builds and registers, in a fixed order, the artillery gun block, its block item, its block
 * entity type, the smoke grenade item and the smoke grenade entity type, then adds both items to a
 * creative tab. The block must be registered before the item and the block entity type, because
 * both take ARTILLERY_GUN. The two static TYPE fields set here are read later by other classes:
 * the block entity constructor passes its TYPE to super, and the client initializer reads the
 * grenade TYPE when it registers the renderer.
 */
package com.dorvivex;

import com.dorvivex.block.ArtilleryGunBlock;
import com.dorvivex.block.ArtilleryGunBlockEntity;
import com.dorvivex.entity.SmokeGrenadeEntity;
import com.dorvivex.item.SmokeGrenadeItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Dorvivex implements ModInitializer {
	/**
	 * Namespace for every identifier built below and the logger's name, so all registry ids take
	 * the form template-mod:<path>.
	 */
	public static final String MOD_ID = "template-mod";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * These three fields are null until onInitialize runs and are never reassigned afterwards.
	 */
	public static class_2248 ARTILLERY_GUN;
	public static class_1792 ARTILLERY_GUN_ITEM;
	public static class_1792 SMOKE_GRENADE_ITEM;

	@Override
	public void onInitialize() {
		// Register the artillery gun block
		class_2960 gunBlockId = class_2960.method_60655(MOD_ID, "artillery_gun");
		// The same key is used for the registry entry and the block settings, so the two cannot
		// disagree.
		class_5321<class_2248> gunBlockKey = class_5321.method_29179(class_7924.field_41254, gunBlockId);
		// The block item reuses gunBlockId under the item registry key, so block and item share
		// one id.
		ARTILLERY_GUN = class_2378.method_39197(class_7923.field_41175, gunBlockKey,
				new ArtilleryGunBlock(class_4970.class_2251.method_9630(class_2246.field_10085)
						.method_63500(gunBlockKey)
						.method_22488()));

		// Register the artillery gun item
		ARTILLERY_GUN_ITEM = class_2378.method_39197(class_7923.field_41178,
				class_5321.method_29179(class_7924.field_41197, gunBlockId),
				new class_1747(ARTILLERY_GUN, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, gunBlockId))));

		// Register the block entity type
		class_2960 blockEntityId = class_2960.method_60655(MOD_ID, "artillery_gun_entity");
		// Must run before any gun block entity is built, since ArtilleryGunBlockEntity's
		// constructor reads TYPE. The builder binds the type to ARTILLERY_GUN, which is why the
		// block is registered first.
		ArtilleryGunBlockEntity.TYPE = class_2378.method_10230(class_7923.field_41181,
				blockEntityId,
				FabricBlockEntityTypeBuilder.create(ArtilleryGunBlockEntity::new, ARTILLERY_GUN).build());

		// Register the smoke grenade item
		class_2960 grenadeItemId = class_2960.method_60655(MOD_ID, "smoke_grenade");
		// As with the gun, one key feeds both the registry call and the item settings, and the 16
		// in the settings limits how many grenades fit in a stack.
		class_5321<class_1792> grenadeItemKey = class_5321.method_29179(class_7924.field_41197, grenadeItemId);
		SMOKE_GRENADE_ITEM = class_2378.method_39197(class_7923.field_41178,
				grenadeItemKey,
				new SmokeGrenadeItem(new class_1792.class_1793().method_63686(grenadeItemKey).method_7889(16)));

		// Register the smoke grenade entity type
		class_2960 grenadeEntityId = class_2960.method_60655(MOD_ID, "smoke_grenade");
		// DorvivexClient reads this static TYPE when it registers the renderer, so it has to be
		// set here first.
		SmokeGrenadeEntity.TYPE = class_2378.method_10230(class_7923.field_41177,
				grenadeEntityId,
				FabricEntityTypeBuilder.<SmokeGrenadeEntity>create(class_1311.field_17715, SmokeGrenadeEntity::new)
						.dimensions(class_4048.method_18385(0.25f, 0.25f))
						.trackRangeBlocks(4)
						.trackedUpdateRate(10)
						.build(class_5321.method_29179(class_7924.field_41266, grenadeEntityId)));

		// Add to creative inventory
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> {
			// Items appear in the tab in call order, with the gun before the grenade.
			content.method_45421(ARTILLERY_GUN_ITEM);
			content.method_45421(SMOKE_GRENADE_ITEM);
		});

		// Reached only if every registration above returned without throwing.
		LOGGER.info("Initialized Artillery Mod");
	}
}
