// Stand-in for the Unethicalite client (a RuneLite fork): only what Squire Dravaro calls.
package net.runelite.client.config;

public interface Config {
}
