/*
 * Runs the mod through the client start-up with scripted frames, then checks the text it draws,
 * the config file it writes, and the handler's health and anchor maths. Each test captures
 * standard output in a buffer. run feeds one frame per line on standard input and returns only
 * what that run printed, and draws builds the expected text for one outlined draw. The game
 * instance, event bus and handler settings are static, so they carry over from one run and one
 * test to the next.
 */
package de.ixlevia.detailedhp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.main.Main;

import org.junit.Before;
import org.junit.Test;

public class DetailedHPTest {

	private static final Path CONFIG = Paths.get("config/detailedhp/config.txt");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void startWithDefaults() throws Exception {
		// Autoflush is on, so each line printed by the frame loop and the font renderer reaches
		// out as soon as it is written.
		System.setOut(new PrintStream(out, true));
		// Deleting the file first makes the start-up run write a fresh default file, which the
		// first test reads back.
		Files.deleteIfExists(CONFIG);
		// The paused middle frame makes the handler read that file, so settings left by an earlier
		// test give way to the defaults before each test.
		run("none", "none paused", "none");
	}

	private String run(String... frames) throws Exception {
		// Each argument becomes one frame line, such as "7.25 20 paused" for health, maximum
		// health and the pause flag.
		System.setIn(new ByteArrayInputStream(String.join("\n", frames).getBytes()));
		out.reset();
		Main.main(new String[] {DetailedHP.class.getName()});
		return out.toString();
	}

	/**
	 * Expected output of one outlined draw: four black copies one pixel right, left, below and
	 * above, then the text itself in the given colour at x, y.
	 */
	private static String draws(int x, int y, String color, String scale, String text) {
		int[] dx = {1, -1, 0, 0, 0};
		int[] dy = {0, 0, 1, -1, 0};
		String s = "";
		for (int i = 0; i < 5; i++) {
			s += "draw x=" + (x + dx[i]) + " y=" + (y + dy[i]) + " color=#" + (i < 4 ? "000000" : color) + " scale=" + scale + " \"" + text + "\"\n";
		}
		return s;
	}

	@Test
	public void loadWritesDefaultsAndRegistersOneHandler() throws Exception {
		assertEquals("[position]\norientation = bottom-centered\nposx = -50\nposy = -44\n\n[general]\nbasecolor = #ff4a3d\nprefix = \nsuffix = \nscale = 1.0\nshowmaxhealth = true\n", new String(Files.readAllBytes(CONFIG)));

		new DetailedHP();
		// Expected x is the bottom-centered anchor 213, plus posx -50, minus half the 30-pixel
		// width of "20/20", which gives 148; y is 240 - 44 = 196. Only one set of draws appears,
		// even though an extra DetailedHP was constructed, so the handler is registered once.
		assertEquals("frame 1\n" + draws(148, 196, "ff4a3d", "1.0", "20/20"), run("20 20"));
	}

	@Test
	public void overlayDrawsHealthOnlyForAPlayerInSurvival() throws Exception {
		// 7.25 is drawn as 8, and "8/20" is 24 pixels wide, so x is 163 - 12 = 151; creative,
		// spectator and no player print only the frame line.
		assertEquals("frame 1\n" + draws(151, 196, "ff4a3d", "1.0", "8/20") + "frame 2\nframe 3\nframe 4\n", run("7.25 20", "7.25 20 creative", "7.25 20 spectator", "none"));
	}

	@Test
	public void editedSettingsApplyOnceWhenTheGamePauses() throws Exception {
		Files.write(CONFIG, Arrays.asList("orientation = top-left", "posx = 10", "posy = 20", "scale = 2.0", "prefix = HP: ", "suffix =  hp", "showmaxhealth = false", "basecolor = #00ff00", "junk = 1"));
		// The expected numbers fit offsets divided by the scale minus half the 48-pixel width of
		// "HP: 8 hp": 10 / 2 - 24 = -19, and 20 / 2 = 10.
		String edited = draws(-19, 10, "00ff00", "2.0", "HP: 8 hp");
		// Frame 1 is unpaused and still uses the defaults; the edit shows from the first paused
		// frame and stays for the second.
		assertEquals("frame 1\n" + draws(151, 196, "ff4a3d", "1.0", "8/20") + "frame 2\n" + edited + "frame 3\n" + edited, run("7.25 20", "7.25 20 paused", "7.25 20 paused"));
		assertFalse(new String(Files.readAllBytes(CONFIG)).contains("junk"));

		// Still paused: the file is not read again until the next pause.
		Files.write(CONFIG, Arrays.asList("posx = abc", "basecolor = nothex"));
		assertEquals("frame 1\n" + edited, run("7.25 20 paused"));
		// A new run keeps the edited settings until frame 2 pauses. After that, the unparsable
		// posx leaves x at 151, settings missing from the file return to their defaults, and the
		// unreadable colour gives white.
		assertEquals("frame 1\n" + edited + "frame 2\n" + draws(151, 196, "ffffff", "1.0", "8/20"), run("7.25 20", "7.25 20 paused"));
	}

	@Test
	public void currentHealthRoundsUpFromItsFirstThreeDecimals() {
		for (float health : new float[] {20.0F, 7.25F, 7.0001F}) {
			Minecraft.func_71410_x().field_71439_g = new EntityPlayerSP(health, 20, false, false);
			// 7.25 rounds up to 8, while 7.0001 stays 7 because only three decimals count.
			assertEquals(health == 7.25F ? 8 : (int) health, new IngameGuiHandler().getCurrentHP());
		}
	}

	@Test
	public void anchorFollowsEachOrientation() {
		IngameGuiHandler handler = new IngameGuiHandler();
		ScaledResolution sr = new ScaledResolution(Minecraft.func_71410_x());
		// Zero offsets make getPosX and getPosY return the bare anchor; these fields are static,
		// so the zeros stay set after this test.
		IngameGuiHandler.x = 0;
		IngameGuiHandler.y = 0;
		// Each entry is an orientation and its expected x and y on the 427x240 screen: 427 / 2 is
		// 213 in integer maths, and an unknown name such as sideways gives 0 0.
		for (String c : "top-left 0 0,top-centered 213 0,top-right 427 0,mid-left 0 120,mid-centered 213 120,mid-right 427 120,bottom-left 0 240,bottom-centered 213 240,bottom-right 427 240,sideways 0 0".split(",")) {
			IngameGuiHandler.orientation = c.split(" ")[0];
			assertEquals(c, IngameGuiHandler.orientation + " " + handler.getPosX(sr) + " " + handler.getPosY(sr));
		}
	}

}
