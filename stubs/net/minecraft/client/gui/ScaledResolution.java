// Stand-in for the game's scaled screen size: an 854x480 window at GUI scale 2.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {

	public ScaledResolution(Minecraft mc) {
	}

	public int func_78326_a() {
		return 427;
	}

	public int func_78328_b() {
		return 240;
	}

}
