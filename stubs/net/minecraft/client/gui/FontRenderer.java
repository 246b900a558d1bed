// Stand-in for the game's font renderer: 6 pixels a character, and a draw is a line on standard output.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.GlStateManager;

public class FontRenderer {

	public int func_78256_a(String text) {
		return text.length() * 6;
	}

	public void func_78276_b(String text, int x, int y, int color) {
		System.out.println("draw x=" + x + " y=" + y + " color=#" + String.format("%06x", color & 0xFFFFFF) + " scale=" + GlStateManager.scale + " \"" + text + "\"");
	}

}
