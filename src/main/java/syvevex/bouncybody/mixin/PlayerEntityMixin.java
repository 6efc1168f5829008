package syvevex.bouncybody.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {

	/**
	 * Needed only to compile against the class_1309 superclass, because the mixin body is merged
	 * into class_1657.
	 */
	public PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
		super(entityType, world);
	}

	/**
	 * Unless the player is sneaking, fall damage is fully negated.
	 */
	@Inject(method = "method_5747", at = @At("HEAD"), cancellable = true)
	private void cancelFallDamage(float fallDistance, float damageMultiplier, class_1282 damageSource, CallbackInfoReturnable<Boolean> cir) {
		if (!this.method_5715()) {
			// Setting a return value at HEAD cancels the original method, which then returns false
			// without running. Otherwise the original runs unchanged.
			cir.setReturnValue(false);
		}
	}

	/**
	 * Apply custom knockback logic when the player is hit.
	 */
	@Inject(method = "method_5643", at = @At("RETURN"))
	private void addCustomKnockback(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		// Check if the player was actually hit
		if (cir.getReturnValueZ()) {
			// This runs after the original method has finished. The cast goes through Object
			// because the compiler treats the mixin and class_1657 as unrelated types.
			class_1657 player = (class_1657) (Object) this;
			
			// If the player is NOT sneaking, apply the custom knockback
			if (!player.method_5715()) {
				
				// Get the knockback direction from the damage source's attacker
				if (source.method_5529() != null) {
					class_243 attackerPos = source.method_5529().method_19538();
					class_243 playerPos = player.method_19538();

					// Calculate direction vector from attacker to player
					double dx = playerPos.field_1352 - attackerPos.field_1352;
					double dz = playerPos.field_1350 - attackerPos.field_1350;

					// Normalize the horizontal direction
					double dist = Math.sqrt(dx * dx + dz * dz);
					// With the attacker within 0.001 horizontally no direction exists, so velocity
					// is left as the original method set it.
					if (dist < 0.001) return; // Avoid divide by zero

					dx /= dist;
					dz /= dist;

					// Fixed horizontal push strength
					double horizontalStrength = 2.0; 
					// Vertical velocity is replaced by 0.3, not added. Horizontal velocity gains
					// 2.0 per unit, so an attacker due -x adds +2.0 on x.
					double verticalStrength = 0.3; // Lift them slightly off the ground

					// Apply new velocity
					// We preserve existing momentum so they slide, adding to it
					player.method_18800(
						player.method_18798().field_1352 + (dx * horizontalStrength),
						verticalStrength,
						player.method_18798().field_1350 + (dz * horizontalStrength)
					);

					// Tell the game to sync this velocity to the client immediately
					player.field_6037 = true;
				}
			}
		}
	}
}
