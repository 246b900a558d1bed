// Stand-in for the game's GL state: only the current scale and its matrix stack.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

public class GlStateManager {

	public static float scale = 1.0F;
	private static final Deque<Float> STACK = new ArrayDeque<>();

	public static void func_179147_l() {
	}

	public static void func_179094_E() {
		STACK.push(scale);
	}

	public static void func_179152_a(float x, float y, float z) {
		scale *= x;
	}

	public static void func_179121_F() {
		scale = STACK.pop();
	}

}
