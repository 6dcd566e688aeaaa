/*
 * Axes the config can choose, each with the item id the kit asks for.
 */
package gg.normetro.dravaro.impl;

public enum Axe {
	BRONZE(1351),
	IRON(1349),
	STEEL(1353),
	BLACK(1361),
	MITHRIL(1355),
	ADAMANT(1357),
	RUNE(1359),
	DRAGON(6739),
	INFERNAL(13241),
	CRYSTAL(23673);

	private final int itemId;

	Axe(int itemId) {
		this.itemId = itemId;
	}

	public int getItemId() {
		return itemId;
	}
}
