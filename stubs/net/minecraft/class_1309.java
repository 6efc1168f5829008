// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
	public class_1309(class_1299<? extends class_1309> entityType, class_1937 world) {
		super(world);
	}

	public void method_6005(double strength, double x, double z) { // takeKnockback: pushed away from (x, z)
		double length = Math.sqrt(x * x + z * z);
		class_243 v = method_18798();
		// Always lifts; Minecraft lifts only grounded targets.
		method_18800(v.field_1352 / 2 - x / length * strength, Math.min(0.4, v.field_1351 / 2 + strength), v.field_1350 / 2 - z / length * strength);
	}
}
