// Stand-in for the mod loader's overlay events.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent {

	public enum ElementType {
		/**
		 * Forge has many more element types, such as FOOD and ARMOR.
		 */
		HEALTH, ALL
	}

	private final ElementType type;

	public RenderGameOverlayEvent(ElementType type) {
		this.type = type;
	}

	public ElementType getType() {
		return type;
	}

	public static class Post extends RenderGameOverlayEvent {

		public Post(ElementType type) {
			super(type);
		}

	}

}
