/*
 * Builds the shared config for the health overlay in config/detailedhp/config.txt when the mod is
 * constructed, then starts the overlay handler. IngameGuiHandler calls updateConfig again to
 * reload the values later.
 */
package de.ixlevia.detailedhp;

import de.ixlevia.konkrete.config.Config;
import de.ixlevia.konkrete.config.exceptions.InvalidValueException;

import java.io.File;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "detailedhp", acceptedMinecraftVersions = "[1.12,1.12.2]", dependencies = "required-after:konkrete@[1.1.4,]", clientSideOnly = true)
public class DetailedHP {
	
	public static final String VERSION = "1.0.2";
	/**
	 * Replaced with a new instance on every updateConfig call. IngameGuiHandler reads all of its
	 * settings through this field.
	 */
	public static Config config;
	
	public DetailedHP() {
		
		// Must run before init, because init calls IngameGuiHandler.update, which reads from
		// config.
		updateConfig();

		IngameGuiHandler.init();
		
	}
	
	public static void updateConfig() {
		
		try {
			File f = new File("config/detailedhp");
			if (!f.exists()) {
				f.mkdirs();
			}

			config = new Config(f.getPath() + "/config.txt");

			config.registerValue("orientation", "bottom-centered", "position");
			config.registerValue("posx", -50, "position");
			config.registerValue("posy", -44, "position");
			config.registerValue("basecolor", "#ff4a3d", "general");
			config.registerValue("prefix", "", "general");
			config.registerValue("suffix", "", "general");
			config.registerValue("scale", 1.0F, "general");
			config.registerValue("showmaxhealth", true, "general");

			config.syncConfig();

			config.setCategory("orientation", "position");
			config.setCategory("posx", "position");
			config.setCategory("posy", "position");
			config.setCategory("basecolor", "general");
			config.setCategory("prefix", "general");
			config.setCategory("suffix", "general");
			config.setCategory("scale", "general");
			config.setCategory("showmaxhealth", "general");
			
			config.clearUnusedValues();
		} catch (InvalidValueException e) {
			// An invalid value is only printed and the method returns normally, so config keeps
			// the new instance built up to that point.
			e.printStackTrace();
		}
		
	}

}
