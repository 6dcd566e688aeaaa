// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.unethicalite.client.Static;

/** What objects, NPCs and items share in the stand-in: an id, a name and the actions offered on it. */
public abstract class SceneEntity {
	private final int id;
	private final String name;
	private final List<String> actions;

	protected SceneEntity(int id, String name, String... actions) {
		this.id = id;
		this.name = name;
		this.actions = Arrays.asList(actions);
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** True when one of the actions equals one of the names; a null name matches none. */
	public boolean hasAction(String... names) {
		return Arrays.stream(names).anyMatch(n -> n != null && actions.contains(n));
	}

	public void interact(String action) {
		Static.getClient().log("interact " + this + ": " + action);
	}

	@Override
	public String toString() {
		return name + " (" + id + ")";
	}
}
