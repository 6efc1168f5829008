package syvevex.bouncybody;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BouncyBody implements ModInitializer {
	
	public static final String MOD_ID = "bouncybody";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Track players' highest fall distance and falling state for bouncing
	private static final Map<class_3222, Float> maxFallDistance = new WeakHashMap<>();
	/**
	 * WeakHashMap keys let a player's entries drop once that player object is no longer referenced
	 * elsewhere; nothing here removes them.
	 */
	private static final Map<class_3222, Boolean> falling = new WeakHashMap<>();

	@Override
	public void onInitialize() {
		LOGGER.info("BouncyBody initialized!");

		// Player punch knockback
		AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			if (!world.field_9236 && entity instanceof class_1309 target) {
				applyKnockback(player, target, 1.5);
			}
			return class_1269.field_5811; // PASS - allow normal hits too
		});

		// Fall tracking + bounce logic
		ServerTickEvents.END_WORLD_TICK.register(world -> {
			for (class_3222 player : world.method_18456()) {
				handleBounce(player);
			}
		});
	}

	/**
	 * The 1.5 passed from the attack callback becomes 0.75 when player.method_5715() is true.
	 */
	private void applyKnockback(class_1657 player, class_1309 target, double strength) {
		// Reduce knockback if sneaking
		if (player.method_5715()) {
			strength *= 0.5; // Half knockback when sneaking
		}
		
		double dx = -Math.sin(Math.toRadians(player.method_36454()));
		double dz = Math.cos(Math.toRadians(player.method_36454()));
		// The target gets the negated unit vector. An angle of 0 gives dx = 0 and dz = 1, which is
		// passed as (0, -1).
		target.method_6005(strength, -dx, -dz); // Apply to all entities, including players
	}

	/**
	 * Runs once per player per world tick. It reads last tick's state first and updates it at the
	 * end, so a landing is seen on the first tick field_6017 is back to 0 or below.
	 */
	private void handleBounce(class_3222 player) {
		boolean isFalling = falling.getOrDefault(player, false);
		float maxFall = maxFallDistance.getOrDefault(player, 0f);

		// Only trigger bounce if player was falling and just landed
		if (player.field_6017 <= 0.0F && isFalling) {
			// Clears the stored peak, while maxFall still holds the previous peak for this
			// landing.
			maxFallDistance.put(player, player.field_6017);

			if (!player.method_5715() && !player.method_5799()) {
				double bounceHeight = maxFall * 0.7; // Bounce 70% of fall distance
				// The threshold needs maxFall above about 1.14. For example, maxFall 4 gives a
				// height of 2.8 and a velocityY of about 0.67.
				if (bounceHeight > 0.8) {  // Only bounce for actual jumps, not walks
					// Physics: v = sqrt(2*g*h), where g=0.08
					double velocityY = Math.sqrt(0.16 * bounceHeight); // g*2 = 0.16
					class_243 currentVel = player.method_18798();
					// Horizontal velocity is tripled on every bounce.
					player.method_18800(currentVel.field_1352 * 3, velocityY, currentVel.field_1350 * 3);
		
					// Sync velocity to the client and reset fall distance
					player.field_6037 = true;
					player.field_6017 = 0.0F;
				}
			}
		}

		// Track fall
		falling.put(player, player.field_6017 > 0.0F);
		// After a bounce field_6017 is 0, so this tick records not falling and the peak stays
		// cleared.
		if (player.field_6017 > maxFall) {
			maxFallDistance.put(player, player.field_6017);
		}
	}
}
