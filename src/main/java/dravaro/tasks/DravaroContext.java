/*
 * Answers the questions the tasks and the info box ask about the game, mostly computed afresh on
 * each call from the local player, the inventory, nearby NPCs and the status widgets of group 396.
 * Only three fields carry over between calls: the current brazier spot, a count of GameTick events
 * received, and the tick of the last markActivity, which getState compares against the count. The
 * spot is taken from the configured side on first read and changes only through switchBrazierSpot
 * and handlePhase. As a singleton, the same instance and so the same spot is shared by every task
 * that injects it.
 */
package dravaro.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.api.InventorySetup;
import gg.normetro.dravaro.SquireDravaroConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

/**
 * The game state that the tasks and the info box read.
 */
@Singleton
public class DravaroContext {
    /**
     * getState tests these in declared order, so STOPPING outranks PAUSED, and both outrank any
     * activity.
     */
    public enum State {
        STOPPING,
        PAUSED,
        WORKING,
        IDLE
    }

    private static final int ARENA_REGION = 6462;
    // The Doors of Dinh; the lobby and the bank chest are south of them
    private static final int DOORS_Y = 3968;
    private static final int STATUS_GROUP = 396;
    private static final int ENERGY_CHILD = 21;
    private static final int POINTS_CHILD = 7;
    /**
     * Stage 4 starts at 20% energy: (100 - 20) / 20 = 4, while 21% gives 79 / 20 = 3.
     */
    private static final int LAST_PHASE = 4;
    private static final int DOWNED_PYROMANCER_ID = 7372;
    private static final int PYROMANCER_RANGE = 10;
    /**
     * After markActivity at tick 10, getState reports WORKING through tick 13.
     */
    private static final int ACTIVITY_TICKS = 3;
    private static final int INVENTORY_SIZE = 28;
    static final int BRUMA_ROOT = 20695;
    private static final int BRUMA_KINDLING = 20696;
    private static final int TINDERBOX = 590;
    private static final int HAMMER = 2347;
    private static final int KNIFE = 946;
    /**
     * Takes only the first digit run, so "Points<br>479" reads as 479 and "Energy: 80%" as 80.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private final Client client;
    private final SquireDravaroConfig config;
    /**
     * Null until getBrazierSpot first runs; from then on a later change of the configured side has
     * no effect until handlePhase.
     */
    private BrazierSpot brazierSpot;
    private int tick;
    /**
     * Starts below any tick - ACTIVITY_TICKS value, so nothing counts as recent activity before
     * the first markActivity.
     */
    private int lastActivityTick = Integer.MIN_VALUE;

    @Inject
    public DravaroContext(Client client, SquireDravaroConfig config) {
        this.client = client;
        this.config = config;
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        tick++;
    }

    public boolean isInDravaro() {
        WorldPoint location = Players.getLocal().getWorldLocation();
        // The region test alone would also accept the lobby south of the doors, so the y bound
        // keeps it out.
        return location.getRegionID() == ARENA_REGION && location.getY() > DOORS_Y;
    }

    /**
     * @return whether a round is running: in the arena, with the boss's energy above 0%
     */
    public boolean isActive() {
        // A missing energy widget reads as 0, so no round counts as running.
        return isInDravaro() && readStatus(ENERGY_CHILD) > 0;
    }

    public int getPoints() {
        return readStatus(POINTS_CHILD);
    }

    /**
     * @return the stage of the boss's energy during a round, 4 from 20% down; 0 outside a round
     */
    public int getPhase() {
        // Energy 80 gives stage 1, 100 gives 0, and 0% gives 0 because isActive is then false.
        return isActive() ? (100 - readStatus(ENERGY_CHILD)) / 20 : 0;
    }

    /**
     * In the last stage, goes back to the configured side's spot.
     *
     * @return whether it switched the spot
     */
    public boolean handlePhase() {
        BrazierSpot side = sideSpot();
        // Once it has switched, further calls in the last stage return false because the spot
        // already matches.
        if (getPhase() < LAST_PHASE || getBrazierSpot() == side) {
            return false;
        }
        brazierSpot = side;
        return true;
    }

    public BrazierSpot getBrazierSpot() {
        if (brazierSpot == null) {
            brazierSpot = sideSpot();
        }
        return brazierSpot;
    }

    public void switchBrazierSpot() {
        // Calls getBrazierSpot first so that a null spot is set from the config before it is
        // flipped.
        brazierSpot = getBrazierSpot() == BrazierSpot.EAST ? BrazierSpot.WEST : BrazierSpot.EAST;
    }

    /**
     * @return whether the pyromancer at the current spot is incapacitated
     */
    public boolean isDowned() {
        WorldPoint spot = getBrazierSpot().getWorldPoint();
        // Searches from the spot rather than the player, and only counts a downed pyromancer
        // within 10 tiles of that spot.
        return NPCs.getNearest(spot, n -> n.getId() == DOWNED_PYROMANCER_ID && n.distanceTo(spot) <= PYROMANCER_RANGE) != null;
    }

    public static boolean isFood(Item item) {
        return item.hasAction("Eat", "Drink");
    }

    public int getFoodCount() {
        return Inventory.getCount(DravaroContext::isFood);
    }

    public boolean isStopping() {
        // Running out of food counts as stopping even outside a round.
        return getFoodCount() == 0;
    }

    public boolean isPaused() {
        // The threshold is inclusive: health equal to eatAtHp already pauses.
        return Combat.getCurrentHealth() <= config.eatAtHp();
    }

    public void markActivity() {
        lastActivityTick = tick;
    }

    public State getState() {
        if (isStopping()) {
            return State.STOPPING;
        }
        if (isPaused()) {
            return State.PAUSED;
        }
        // Animation -1 means the player is not animating; otherwise recent activity within
        // ACTIVITY_TICKS also counts as working.
        if (Players.getLocal().getAnimation() != -1 || lastActivityTick >= tick - ACTIVITY_TICKS) {
            return State.WORKING;
        }
        return State.IDLE;
    }

    /**
     * @return the room for bruma roots and kindling
     */
    public int getResourceLimit() {
        // Every slot not taken by something other than roots or kindling counts: with an axe,
        // tinderbox, hammer and one brew held, 28 - 4 = 24.
        return INVENTORY_SIZE - Inventory.getCount(i -> i.getId() != BRUMA_ROOT && i.getId() != BRUMA_KINDLING);
    }

    public InventorySetup getInventorySetup() {
        InventorySetup setup = new InventorySetup()
                .add(config.axe().getItemId(), 1, 1)
                .add(TINDERBOX, 1, 1)
                .add(HAMMER, 1, 1);
        if (config.fletch()) {
            setup.add(KNIFE, 1, 1);
        }
        // Food comes last and is the only entry whose least amount can differ from 1.
        return setup.add(config.foodId(), config.foodAmount(), config.minimalFoodStart());
    }

    private BrazierSpot sideSpot() {
        // Matches Side to BrazierSpot by constant name, so both enums must keep the same names.
        return BrazierSpot.valueOf(config.side().name());
    }

    private int readStatus(int child) {
        Widget widget = client.getWidget(STATUS_GROUP, child);
        Matcher matcher = NUMBER.matcher(widget == null ? "" : widget.getText());
        // Text without digits, or a missing widget, reads as 0.
        return matcher.find() ? Integer.parseInt(matcher.group()) : 0;
    }
}
