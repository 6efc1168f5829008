/*
 * Checks the mod through the stubbed server: attacks must knock living targets along the
 * attacker's facing, half as far when sneaking, and players must bounce on landing only after a
 * long fall, neither sneaking nor in water.
 */
package syvevex.bouncybody;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BouncyBodyTest {
	// One server for all tests: the mod's handlers live in static events
	private static MinecraftServer server;

	@BeforeAll
	static void start() throws Exception {
		// Building the server runs the main entrypoints, which register the handlers these tests
		// call.
		server = new MinecraftServer();
	}

	@Test
	void punchKnocksLivingTargetAlongAttackersFacing() {
		class_3222 alex = new class_3222(server.world), steve = new class_3222(server.world), sam = new class_3222(server.world);
		server.attack(alex, steve);
		// Yaw 0 pushes along +z, and y is 0.4 because takeKnockback caps it there.
		assertEquals("(0.0, 0.4, 1.5)", steve.method_18798().toString());
		alex.sneaking = true;
		server.attack(alex, sam);
		// Sneaking halves the horizontal push, from 1.5 to 0.75.
		assertEquals("(0.0, 0.4, 0.75)", sam.method_18798().toString());
		class_1297 notLiving = new class_1297(server.world);
		server.attack(alex, notLiving);
		assertEquals("(0.0, 0.0, 0.0)", notLiving.method_18798().toString());
		class_3222 onClient = new class_3222(server.world);
		// server.attack always passes the server world, so a client world goes straight to the
		// first handler.
		AttackEntityCallback.EVENT.handlers.get(0).interact(alex, new class_1937(true), class_1268.field_5808, onClient, null);
		assertEquals("(0.0, 0.0, 0.0)", onClient.method_18798().toString());
	}

	@Test
	void playerBouncesOnLandingAfterRealFallOnly() {
		double[] landed = drop(10, false, false);
		// From a height of 10 the largest fall is 9.6, since the last airborne height is 0.4, so
		// the expected bounce is sqrt(0.112 × 9.6) ≈ 1.037.
		assertEquals(Math.sqrt(0.16 * 0.7 * landed[1]), landed[0], 1e-9);
		assertEquals(0.3, landed[2], 1e-9);
		// From a height of 1 the fall is only 0.8, which gives no bounce.
		assertEquals(0, drop(1, false, false)[0]);
		assertEquals(0, drop(10, true, false)[0]);
		assertEquals(0, drop(10, false, true)[0]);
	}

	// Drops a player moving at x 0.1 until it lands: its y speed then, its largest fall distance, its x speed
	private static double[] drop(double height, boolean sneaking, boolean touchingWater) {
		class_3222 player = new class_3222(server.world);
		player.pos = new class_243(0, height, 0);
		player.method_18800(0.1, 0, 0);
		player.sneaking = sneaking;
		player.touchingWater = touchingWater;
		double fallen = 0;
		do {
			server.tick();
			// Fall distance drops to 0 on the landing tick, so the largest value seen is kept.
			fallen = Math.max(fallen, player.field_6017);
		} while (player.pos.field_1351 > 0);
		return new double[] {player.method_18798().field_1351, fallen, player.method_18798().field_1352};
	}
}
