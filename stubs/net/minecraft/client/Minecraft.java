// Stand-in for the game client: the one instance, its pause state, player and font.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;

public class Minecraft {

	private static final Minecraft INSTANCE = new Minecraft();

	public EntityPlayerSP field_71439_g;
	public final FontRenderer field_71466_p = new FontRenderer();
	public boolean paused;

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public boolean func_147113_T() {
		return paused;
	}

}
