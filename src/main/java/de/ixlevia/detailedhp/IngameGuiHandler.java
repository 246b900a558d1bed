/*
 * Draws the player's current health as text on the in-game overlay, with an optional max value, a
 * prefix and suffix, a base colour and an outline made of four offset copies. Static fields cache
 * the config values: update copies them from DetailedHP.config, and onClientTick reloads the
 * config and calls update once each time the func_147113_T check turns true. onRenderIngameGuiPost
 * draws only after init has registered the handler. renderHP builds the text with getHpString and
 * places it with getPosX and getPosY, which add part of the screen width or height, chosen by
 * orientation, to the configured offsets.
 */
package de.ixlevia.detailedhp;

import de.ixlevia.konkrete.math.MathUtils;
import de.ixlevia.konkrete.rendering.RenderUtils;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class IngameGuiHandler extends Gui {
	
	protected static String orientation;
	protected static int x;
	protected static int y;
	protected static float scale;
	protected static String prefix;
	protected static String suffix;
	protected static String basecolorString;
	/**
	 * Parsed lazily from basecolorString in renderHP. Null means not yet parsed, so update resets
	 * it to force a fresh parse.
	 */
	protected static Color basecolor;
	protected static boolean showMaxHealth;
	
	private static boolean initDone = false;
	/**
	 * Holds the previous tick's result so the reload runs only on the first tick the check becomes
	 * true, not on every tick while it stays true.
	 */
	private static boolean paused = false;

	public static void init() {
		// Prevents registering a second handler instance, which would draw the text twice.
		if (!initDone) {
			MinecraftForge.EVENT_BUS.register(new IngameGuiHandler());
			update();
		}
		initDone = true;
	}

	public static void update() {
		
		orientation = (String) DetailedHP.config.getOrDefault("orientation", "bottom-centered");
		x = (int) DetailedHP.config.getOrDefault("posx", 0);
		y = (int) DetailedHP.config.getOrDefault("posy", 0);
		scale = (float) DetailedHP.config.getOrDefault("scale", 1.0F);
		showMaxHealth = (boolean) DetailedHP.config.getOrDefault("showmaxhealth", true);
		prefix = (String) DetailedHP.config.getOrDefault("prefix", "");
		suffix = (String) DetailedHP.config.getOrDefault("suffix", "");
		
		basecolorString = (String) DetailedHP.config.getOrDefault("basecolor", "#ffffff");
		basecolor = null;
		
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent e) {

		if (Minecraft.func_71410_x().func_147113_T()) {
			if (!paused) {
				DetailedHP.updateConfig();

				update();
			}
			paused = true;
		} else {
			paused = false;
		}

	}

	@SubscribeEvent
	public void onRenderIngameGuiPost(RenderGameOverlayEvent.Post e) {

		if (initDone) {
			try {
				// Only the ALL post-event is used, so the text is drawn once per frame rather than
				// once per overlay element.
				if (e.getType() == RenderGameOverlayEvent.ElementType.ALL) {
					this.renderHP();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}

	protected void renderHP() {

		EntityPlayerSP p = Minecraft.func_71410_x().field_71439_g;

		if (p != null) {

			if (!p.func_184812_l_() && !p.func_175149_v()) {

				FontRenderer font = Minecraft.func_71410_x().field_71466_p;
				ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x());

				String s = this.getHpString();

				int stringWidth = font.func_78256_a(s);

				// Positions are divided by scale because drawing happens after scaling. For
				// example, a getPosX of 200 at scale 2 gives 100, which lands back at 200 on
				// screen. Subtracting half the unscaled string width centres the text on that
				// point.
				int posx = (int) (this.getPosX(sr) / scale) - (stringWidth / 2);
				int posy = (int) (this.getPosY(sr) / scale);

				// The hex colour is parsed once after each update, and an unparsable string falls
				// back to white.
				if (basecolor == null) {
					basecolor = RenderUtils.getColorFromHexString(basecolorString);
					if (basecolor == null) {
						basecolor = Color.WHITE;
					}
				}

				GlStateManager.func_179147_l();
				GlStateManager.func_179094_E();

				GlStateManager.func_179152_a(scale, scale, scale);

				// Black outline
				font.func_78276_b(s, posx + 1, posy, 0);
				font.func_78276_b(s, posx - 1, posy, 0);
				font.func_78276_b(s, posx, posy + 1, 0);
				font.func_78276_b(s, posx, posy - 1, 0);

				// Drawn last so the base-coloured text sits on top of the four offset copies.
				font.func_78276_b(s, posx, posy, basecolor.getRGB());

				GlStateManager.func_179121_F();

			}

		}

	}

	protected int getPosX(ScaledResolution sr) {

		int w = sr.func_78326_a();

		// Left orientations add nothing, centred ones add half the width and right ones the full
		// width. For example, bottom-centered with posx -50 and width 427 gives -50 + 213 = 163.
		int posx = x;

		if (orientation.equalsIgnoreCase("top-centered")) {
			posx += (w / 2);
		}
		if (orientation.equalsIgnoreCase("mid-centered")) {
			posx += (w / 2);
		}
		if (orientation.equalsIgnoreCase("bottom-centered")) {
			posx += (w / 2);
		}

		if (orientation.equalsIgnoreCase("top-right")) {
			posx += w;
		}
		if (orientation.equalsIgnoreCase("mid-right")) {
			posx += w;
		}
		if (orientation.equalsIgnoreCase("bottom-right")) {
			posx += w;
		}

		return posx;

	}

	protected int getPosY(ScaledResolution sr) {

		int h = sr.func_78328_b();

		// Top orientations add nothing, mid ones add half the height and bottom ones the full
		// height. For example, bottom-centered with posy -44 and height 240 gives 196.
		int posy = y;

		if (orientation.equalsIgnoreCase("mid-left")) {
			posy += (h / 2);
		}
		if (orientation.equalsIgnoreCase("bottom-left")) {
			posy += h;
		}
		if (orientation.equalsIgnoreCase("mid-centered")) {
			posy += (h / 2);
		}
		if (orientation.equalsIgnoreCase("bottom-centered")) {
			posy += h;
		}

		if (orientation.equalsIgnoreCase("top-right")) {
		}
		if (orientation.equalsIgnoreCase("mid-right")) {
			posy += (h / 2);
		}
		if (orientation.equalsIgnoreCase("bottom-right")) {
			posy += h;
		}

		return posy;

	}

	protected int getCurrentHP() {

		EntityPlayerSP p = Minecraft.func_71410_x().field_71439_g;

		if (p != null) {

			float raw = p.func_110143_aJ();

			// The float's text is split at the dot. For example, 13.5 gives 13 and 5, which rounds
			// up to 14, while 20.0 gives 0 after the dot and stays 20.
			String rawString = raw + "";

			String preDecimalString = rawString.split("[.]", 2)[0];
			String postDecimalString = rawString.split("[.]", 2)[1];

			// Only the first three decimal digits count, so 13.0004 yields "000" and stays 13.
			if (postDecimalString.length() > 3) {
				postDecimalString = postDecimalString.substring(0, 3);
			}

			if (MathUtils.isInteger(preDecimalString) && MathUtils.isInteger(postDecimalString)) {

				int pre = Integer.parseInt(preDecimalString);
				int post = Integer.parseInt(postDecimalString);

				// Any fractional health rounds up
				if (post > 0) {
					pre += 1;
				}

				return pre;

			}

		}

		// Returned when there is no player or when either part fails MathUtils.isInteger.
		return -1;

	}

	protected int getMaxHP() {

		EntityPlayerSP p = Minecraft.func_71410_x().field_71439_g;

		if (p != null) {

			// The cast drops any fraction, so 20.5 shows as 20.
			return (int) p.func_110138_aP();

		}

		return -1;

	}

	protected String getHpString() {

		if (showMaxHealth) {
			// For example, an empty prefix and suffix with 14 and 20 give "14/20".
			return prefix + this.getCurrentHP() + "/" + this.getMaxHP() + suffix;
		} else {
			return prefix + this.getCurrentHP() + suffix;
		}

	}

}
