package dravaro.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Dodging Brazier", priority = Integer.MAX_VALUE - 1000, blocking = true)
public class DodgingBrazierTask extends Task {

    private static final String[] STRINGS = {
            decodeXor("", "")
    };

    @Inject
    protected DravaroContext context;

    public static final int BRAZIER_OBJECT_ID = 26690;

    @Override
    public boolean run() {
        if (!context.isInDravaro() || !context.isActive() || context.isDowned()) return false;

        Player local = Players.getLocal();
        WorldPoint spot = context.getBrazierSpot().getWorldPoint();

        TileObject brazier = TileObjects.getNearest(spot, o -> o.getName() != null
                && o.getName().toLowerCase(Locale.ROOT).contains(STRINGS[0])
        );

        if (brazier == null) return false;

        TileObject objectOnSpot = TileObjects.getNearest(spot,
                o -> o.getId() == BRAZIER_OBJECT_ID && o.getWorldX() == spot.getWorldX()
                );

        if (objectOnSpot == null) return false;
        if (objectOnSpot.distanceTo(spot) <= 3 && objectOnSpot.getWorldY() > spot.getWorldY()) {
            WorldPoint brazierSpotDown = spot.dy(-1);
            WorldPoint location = local.getWorldLocation();
            if (location.equals(brazierSpotDown)) return true;

            Movement.setDestination(brazierSpotDown);
            return true;
        }

        return false;
    }

    // Decodes a Base64 string XOR-ed with the key
    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

}
