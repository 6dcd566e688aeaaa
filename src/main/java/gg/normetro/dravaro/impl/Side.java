/*
 * The brazier side the config can choose, matched to BrazierSpot by name.
 */
package gg.normetro.dravaro.impl;

public enum Side {
	EAST,
	WEST
}
