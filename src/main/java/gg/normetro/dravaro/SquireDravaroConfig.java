package gg.normetro.dravaro;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.Range;

import gg.normetro.dravaro.impl.Axe;
import gg.normetro.dravaro.impl.Side;

@ConfigGroup("squirewintertodt")
public interface SquireDravaroConfig extends Config {

    @Range(min = 3, max = 90)
    @ConfigItem(
            position = 1,
            keyName = "eatAt",
            name = "Eat at hp",
            description = "Hp to eat below/at")
    default int eatAtHp() {
        return 6;
    }

    @ConfigItem(
            position = 2,
            keyName = "side",
            name = "Dravaro Game Side",
            description = "What side to primarily focus on during game"
    )
    default Side side() {
        return Side.EAST;
    }

    @ConfigItem(
            position = 3,
            keyName = "axe",
            name = "Axe To Use",
            description = "What side to primarily focus on during game"
    )
    default Axe axe() {
        return Axe.DRAGON;
    }

    @ConfigItem(
            position = 4,
            keyName = "specDaxe",
            name = "Use dragon axe spec",
            hidden = true,
            unhide = "axe",
            unhideValue = "DRAGON",
            description = "Use the dragon axe special for a woodcutting boost"
    )
    default boolean spec() {
        return false;
    }

    @ConfigItem(
            position = 4,
            keyName = "fletch",
            name = "Fletch",
            description = "Should we fletch an inventory for the points?"
    )
    default boolean fletch() {
        return false;
    }

    @ConfigItem(
            position = 5,
            keyName = "bank",
            name = "Enable banking",
            description = "This will enable the plugin to bank (will afk in the lobby when out of food otherwise)"
    )
    default boolean bank() {
        return false;
    }

    @ConfigItem(
            position = 6,
            keyName = "foodId",
            name = "Food id to withdraw",
            description = "What food to withdraw from the bank?",
            hidden = true,
            unhide = "bank",
            unhideValue = "true"
    )
    default int foodId() {
        // Saradomin brew(4)
        return 6685;
    }

    @Range(min = 1, max = 16)
    @ConfigItem(
            position = 7,
            keyName = "foodAmount",
            name = "How many?",
            description = "How many food to withdraw?",
            hidden = true,
            unhide = "bank",
            unhideValue = "true"
    )
    default int foodAmount() {
        return 4;
    }

    @Range(min = 1, max = 16)
    @ConfigItem(
            position = 8,
            keyName = "minimalFood",
            name = "Minimal starting food",
            description = "How many food to start a game (if out it will bank)",
            hidden = true,
            unhide = "bank",
            unhideValue = "true"
    )
    default int minimalFoodStart() {
        return 1;
    }

    @ConfigItem(
            position = 9,
            keyName = "openCrates",
            name = "Open crates",
            description = "Opens crates before banking to save on bank space"
    )
    default boolean openCrates() {
        return false;
    }

}
