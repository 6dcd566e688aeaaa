/*
 * Drives each job of the plug-in through ticks and compares the client's action log with the
 * expected lines. Before each test the player stands on the east spot holding the axe, tinderbox,
 * hammer and a brew, with roots north of that spot; each test then adds energy, config, items or
 * objects and reads what one or more ticks logged.
 */
package gg.normetro.dravaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.GraphicsObject;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.PluginHost;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job of the plug-in, started in the stand-in host as the client starts it. */
class SquireDravaroTest {

	/**
	 * Expected lines, written exactly as the client logs the action.
	 */
	private static final String DRINK = "interact Saradomin brew(4) (6685): Drink";
	private static final String FLETCH = "use Bruma root (20695) on Knife (946)";
	private static final String CHOP_EAST = "interact Bruma roots (29311) at 1639, 4005, 0: Chop";

	private final PluginHost host = new PluginHost();
	private final Client client = host.getClient();
	private SquireDravaro plugin;

	@BeforeEach
	void start() throws Exception {
		plugin = host.start(SquireDravaro.class);
		at(1638, 3996);
		item(6739, "Dragon axe");
		item(590, "Tinderbox");
		item(2347, "Hammer");
		item(6685, "Saradomin brew(4)", "Drink");
		client.objects.add(new GameObject(29311, "Bruma roots", new WorldPoint(1639, 4005, 0), "Chop"));
	}

	private void at(int x, int y) {
		client.localPlayer = new Player(new WorldPoint(x, y, 0));
	}

	private void item(int id, String name, String... actions) {
		client.inventory.add(new Item(id, name, actions));
	}

	/**
	 * Writes to the config group the plug-in reads, so changes apply from the next tick.
	 */
	private void config(String key, Object value) {
		host.getConfigManager().setConfiguration("squirewintertodt", key, value);
	}

	private void energy(int percent) {
		client.setWidgetText(396, 21, "Energy: " + percent + "%");
	}

	/**
	 * Clears the log first so it holds only these ticks; the list returned is the live log itself,
	 * which later ticks keep changing.
	 */
	private List<String> ticks(int n) {
		client.actionLog.clear();
		for (int i = 0; i < n; i++) {
			host.tick();
		}
		return client.actionLog;
	}

	private String last() {
		return client.actionLog.get(client.actionLog.size() - 1);
	}

	/**
	 * Any pixel other than the dark gray background counts as painting.
	 */
	private static boolean painted(BufferedImage image) {
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				if (image.getRGB(x, y) != Color.DARK_GRAY.getRGB()) {
					return true;
				}
			}
		}
		return false;
	}

	private void lobbyWithBanking() {
		at(1630, 3963);
		config("bank", true);
	}

	@Test
	void idlesAndShowsTheInfoBoxOutsideARound() throws Exception {
		// With no energy widget the round is inactive and the player already stands at the spot,
		// so only IdleTask acts and no action is logged.
		assertEquals(List.of(), ticks(1));
		assertEquals("Idling", plugin.getManager().getCurrentTask());
		assertTrue(painted(host.render()));
		host.stop();
		// After stop the plug-in reports painting as disabled, so nothing is drawn.
		assertFalse(painted(host.render()));
	}

	@Test
	void infoBoxDuringARoundThrowsAndTheHostGoesOn() {
		energy(80);
		assertFalse(painted(host.render()));
	}

	@Test
	void eatsAtTheThresholdBeforeAnyLaterTask() {
		energy(80);
		config("fletch", true);
		item(946, "Knife");
		item(20695, "Bruma root");
		// Six hit points is at or below the threshold, so EatFoodTask at priority 20 acts first
		// and blocks every later task.
		client.localPlayer.hitpoints = 6;
		assertEquals(List.of(DRINK), ticks(1));
		// Without food, EatFoodTask finds nothing to use and stays out.
		client.inventory.removeIf(i -> i.getId() == 6685);
		assertFalse(ticks(1).contains(DRINK));
	}

	@Test
	void leavesWhenOutOfFoodOnceTheRoundEnds() {
		// No food means stopping, but at 80% energy with health above the threshold LeaveGameTask
		// waits; at 0% it walks to the lobby.
		client.inventory.removeIf(i -> i.getId() == 6685);
		energy(80);
		assertFalse(ticks(1).contains("walk to 1630, 3963, 0"));
		energy(0);
		assertEquals(List.of("walk to 1630, 3963, 0"), ticks(1));
	}

	@Test
	void walksToTheSideBetweenRounds() {
		// Eight tiles from the spot on x and between rounds, so WalkToSideTask walks there.
		at(1630, 3990);
		assertEquals(List.of("walk to 1638, 3996, 0"), ticks(1));
	}

	@Test
	void usesTheSpecialAttackWithFullEnergyWhenTurnedOn() {
		energy(80);
		client.specEnergy = 100;
		// Full special energy alone is not enough while the option is off.
		assertFalse(ticks(1).contains("special attack"));
		config("specDaxe", true);
		// The special attack is non-blocking, so the chop at priority 1 still acts in the same
		// tick.
		assertEquals(List.of("special attack", CHOP_EAST), ticks(1));
	}

	@Test
	void chopsWithRoomAndNoRoots() {
		energy(80);
		// No roots held and 24 free slots, so the chop starts at the roots nearest the east spot.
		assertEquals(List.of(CHOP_EAST), ticks(1));
	}

	@Test
	void fletchesDuringARoundUntilThePointsReachTheReward() {
		energy(80);
		config("fletch", true);
		item(946, "Knife");
		item(20695, "Bruma root");
		item(20695, "Bruma root");
		// The number follows a line break; the first digit run gives 479, then 480.
		client.setWidgetText(396, 7, "Points<br>479");
		assertEquals(List.of(FLETCH), ticks(1));
		client.setWidgetText(396, 7, "Points<br>480");
		assertFalse(ticks(3).contains(FLETCH));
	}

	@Test
	void switchesSpotWhenThePyromancerIsMissingForMoreThanEightRuns() {
		energy(80);
		// These roots lie nine tiles from the west spot and eighteen from the east roots, so a
		// chop there shows the spot has switched.
		client.objects.add(new GameObject(29311, "Bruma roots", new WorldPoint(1620, 4005, 0), "Chop"));
		ticks(9);
		assertEquals(CHOP_EAST, last());
		ticks(1);
		assertEquals("interact Bruma roots (29311) at 1620, 4005, 0: Chop", last());
	}

	@Test
	void goesBackToItsSideInTheLastStage() {
		energy(80);
		// This first tick fixes the spot to the default side, so changing the config afterwards
		// does not move it.
		ticks(1);
		config("side", "WEST");
		// At 20% the stage is 4, so handlePhase moves the spot to the configured west side.
		energy(20);
		assertEquals(List.of(), ticks(1));
		assertEquals("Lighting Brazier", plugin.getManager().getCurrentTask());
		assertEquals(List.of("walk to 1621, 3996, 0"), ticks(1));
	}

	@Test
	void banksTheKitAndEntersOnceItIsComplete() {
		lobbyWithBanking();
		client.inventory.removeIf(i -> i.getId() == 6685);
		item(1511, "Logs");
		// Lobby at y 3963 lies south of the doors, so isInDravaro is false.
		assertEquals(List.of("walk a path to 1635, 3944, 0"), ticks(1));
		client.objects.add(new GameObject(29321, "Bank chest", new WorldPoint(1634, 3944, 0), "Bank"));
		assertEquals(List.of("interact Bank chest (29321) at 1634, 3944, 0: null"), ticks(1));
		client.bankOpen = true;
		client.bank.add(new Item(6685, "Saradomin brew(4)"));
		// The kit ids appear in insertion order (axe, tinderbox, hammer, food) with no knife since
		// fletching is off; the logs fall outside the kit and no brew is held, so the full food
		// amount is withdrawn.
		assertEquals(List.of("deposit all except [6739, 590, 2347, 6685]", "withdraw 4 x 6685"), ticks(3));
		client.bankOpen = false;
		item(6685, "Saradomin brew(4)", "Drink");
		client.objects.add(new GameObject(29322, "Doors of Dinh", new WorldPoint(1630, 3968, 0), "Enter"));
		// The kit is complete again, so the next step enters the arena.
		assertEquals(List.of("interact Doors of Dinh (29322) at 1630, 3968, 0: "), ticks(1));
	}

	@Test
	void entersWithTheAxeWorn() {
		lobbyWithBanking();
		client.inventory.removeIf(i -> i.getId() == 6739);
		// Worn items count toward the kit, so the axe in equipment still satisfies it.
		client.equipment.add(new Item(6739, "Dragon axe"));
		client.objects.add(new GameObject(29322, "Doors of Dinh", new WorldPoint(1630, 3968, 0), "Enter"));
		assertEquals(List.of("interact Doors of Dinh (29322) at 1630, 3968, 0: "), ticks(1));
	}

	@Test
	void stepsSouthOfAnAttackOnTheBrazier() {
		energy(80);
		client.objects.add(new GameObject(26690, "Falling debris", new WorldPoint(1638, 3998, 0)));
		// The destination is the tile south of the player's spot.
		assertEquals(List.of("set destination 1638, 3995, 0"), ticks(1));
	}

	@Test
	void walksOffASnowyTile() {
		for (int y = 3995; y <= 3996; y++) {
			// Local coordinates use 128 units per tile, so this covers the player's tile and the
			// one south of it.
			client.graphicsObjects.add(new GraphicsObject(502, new LocalPoint(1638 * 128, y * 128)));
		}
		assertEquals(List.of("walk to 1638, 3994, 0"), ticks(1));
	}

	@Test
	void dropsAnEmptyJug() {
		at(1630, 3963);
		item(1935, "Jug");
		// The jug is outside any kit and gets dropped in the lobby.
		assertEquals(List.of("interact Jug (1935): null"), ticks(1));
	}

}
