/*
 * Checks the task loop end to end. Waiting, at priority 5 and blocking, runs first, sleeps two
 * ticks and stops Low from ever running. The second tick is spent waiting, the chat's sleep(0)
 * ends the wait, and the third tick runs Waiting again. After stop the chat and the tick reach
 * nothing, so only three entries are logged.
 */
package gg.normetro.client.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginHost;

import org.junit.jupiter.api.Test;

/** The task loop, run by a plug-in started in the stand-in host. */
class SquirePluginTest {

	/**
	 * Static and shared, so it holds entries from every test in this class.
	 */
	static final List<String> ran = new ArrayList<>();

	public static class TwoTaskPlugin extends SquirePlugin {
		@Override
		protected Class<?>[] tasks() {
			return new Class<?>[]{Low.class, Waiting.class};
		}
	}

	@TaskDesc(name = "low")
	public static class Low extends Task {
		@Override
		public boolean run() {
			// List.add returns true, so each run counts as having acted.
			return ran.add("low");
		}
	}

	@TaskDesc(name = "waiting", priority = 5, blocking = true, register = true)
	public static class Waiting extends Task {
		@Override
		public boolean run() {
			// Sets a two-tick wait before this tick's run is over; the wait begins with the next
			// tick.
			sleep(2);
			return ran.add("waiting");
		}

		@Subscribe
		public void onChatMessage(ChatMessage message) {
			sleep(0);
			ran.add("chat");
		}
	}

	@Test
	void runsByPriorityWaitsUntilSleepZeroAndStopsAtShutDown() throws Exception {
		final PluginHost host = new PluginHost();
		final SquirePlugin plugin = host.start(TwoTaskPlugin.class);
		assertEquals("None", plugin.getManager().getCurrentTask());
		host.tick();
		assertEquals("waiting", plugin.getManager().getCurrentTask());
		host.tick();
		host.chat("wake up");
		host.tick();
		host.stop();
		host.chat("gone");
		host.tick();
		assertEquals(List.of("waiting", "chat", "waiting"), ran);
	}

}
