// Stand-in for the Unethicalite client (a RuneLite fork): only what Squire Dravaro calls.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
	@Override
	public void configure(Binder binder) {
	}

	protected void startUp() throws Exception {
	}

	protected void shutDown() throws Exception {
	}
}
