// Stand-in for the game client's start: constructs the @Mod class named by the first argument, then
// posts a tick and the overlay events for each frame line on standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Main {

	public static void main(String[] args) throws Exception {

		Class.forName(args[0]).getConstructor().newInstance();

		Minecraft mc = Minecraft.func_71410_x();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		int n = 0;

		for (String line; (line = in.readLine()) != null;) {
			List<String> words = Arrays.asList(line.trim().split("\\s+"));
			if (words.get(0).equals("none")) {
				mc.field_71439_g = null;
			} else {
				mc.field_71439_g = new EntityPlayerSP(Float.parseFloat(words.get(0)), Float.parseFloat(words.get(1)), words.contains("creative"), words.contains("spectator"));
			}
			mc.paused = words.contains("paused");

			System.out.println("frame " + ++n);
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
			for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values()) {
				MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(type));
			}
		}

	}

}
