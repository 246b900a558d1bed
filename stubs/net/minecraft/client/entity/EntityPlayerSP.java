// Stand-in for the game's client player.
package net.minecraft.client.entity;

public class EntityPlayerSP {

	/**
	 * These values are fixed at construction, unlike the game's player, whose health and game mode
	 * change during play.
	 */
	private final float health;
	private final float maxHealth;
	private final boolean creative;
	private final boolean spectator;

	public EntityPlayerSP(float health, float maxHealth, boolean creative, boolean spectator) {
		this.health = health;
		this.maxHealth = maxHealth;
		this.creative = creative;
		this.spectator = spectator;
	}

	public float func_110143_aJ() {
		return health;
	}

	public float func_110138_aP() {
		return maxHealth;
	}

	public boolean func_184812_l_() {
		return creative;
	}

	public boolean func_175149_v() {
		return spectator;
	}

}
