// Stand-in for Minecraft's Entity: plain game physics with the ground at y = 0.
package net.minecraft;

public class class_1297 {
	public class_243 pos = new class_243(0, 0, 0);
	public float yaw;
	public boolean sneaking, touchingWater;
	public float field_6017; // fallDistance
	public boolean field_6037; // velocityModified
	private class_243 velocity = new class_243(0, 0, 0);

	/**
	 * The world is ignored here, unlike Minecraft's Entity, which keeps it.
	 */
	public class_1297(class_1937 world) {
	}

	public void tick() {
		double y = Math.max(0, pos.field_1351 + velocity.field_1351);
		field_6017 = y == 0 ? 0 : field_6017 + (float) Math.max(0, pos.field_1351 - y);
		pos = new class_243(pos.field_1352 + velocity.field_1352, y, pos.field_1350 + velocity.field_1350);
		method_18800(velocity.field_1352, y > 0 ? velocity.field_1351 - 0.08 : 0, velocity.field_1350);
	}

	public class_243 method_19538() { // getPos
		return pos;
	}

	public class_243 method_18798() { // getVelocity
		return velocity;
	}

	public void method_18800(double x, double y, double z) { // setVelocity
		velocity = new class_243(x, y, z);
	}

	public float method_36454() { // getYaw
		return yaw;
	}

	public boolean method_5715() { // isSneaking
		return sneaking;
	}

	public boolean method_5799() { // isTouchingWater
		return touchingWater;
	}
}
