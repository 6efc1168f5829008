// Stand-in for the Minecraft server under Fabric Loader: starts the mods of fabric.mod.json and plays the game's part.
package net.minecraft.server;

import java.io.InputStreamReader;
import java.io.Reader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
	public final class_3218 world;

	public MinecraftServer() throws Exception {
		// Only the main entrypoints: client and datagen ones are for other hosts
		try (Reader json = new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"))) {
			for (JsonElement main : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
				((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
			}
		}
		world = new class_3218();
	}

	public void tick() {
		// Only players move here, whereas Minecraft's server ticks every entity of its worlds.
		world.method_18456().forEach(class_1297::tick);
		ServerTickEvents.END_WORLD_TICK.handlers.forEach(handler -> handler.onEndTick(world));
	}

	public void attack(class_1657 player, class_1297 target) {
		for (AttackEntityCallback handler : AttackEntityCallback.EVENT.handlers) {
			if (handler.interact(player, world, class_1268.field_5808, target, null) != class_1269.field_5811) {
				return;
			}
		}
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		class_3222 alex = new class_3222(server.world), steve = new class_3222(server.world);
		server.attack(alex, steve);
		System.out.println("Alex punches Steve: Steve's velocity " + steve.method_18798());
		steve.method_18800(0, 0, 0);
		steve.pos = new class_243(0, 10, 0);
		while (steve.pos.field_1351 > 0 || steve.method_18798().field_1351 > 0) {
			server.tick();
			if (steve.pos.field_1351 == 0 && steve.method_18798().field_1351 > 0) {
				System.out.println("Steve bounces up at " + steve.method_18798().field_1351);
			}
		}
	}
}
