package dravaro.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.GraphicsObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@TaskDesc(name = "Dodging snowfall damage", priority = 5, blocking = true)
public class DodgingSnowfallTask extends Task {

    private final DravaroContext context;

    private final List<WorldPoint> snowTiles = new ArrayList<>();

    @Inject
    public DodgingSnowfallTask(DravaroContext ctx) {
        this.context = ctx;
    }

    @Override
    public boolean run() {
        WorldPoint local = Players.getLocal().getWorldLocation();
        Client client = Static.getClient();
        snowTiles.clear();
        for (GraphicsObject o : client.getGraphicsObjects()) {
            if (o == null) continue;
            if (o.getId() != 502) continue;

            LocalPoint lp = o.getLocation();

            if (lp == null) continue;

            WorldPoint wp = WorldPoint.fromLocal(client, lp);
            snowTiles.add(wp);
        }

        // Not standing on a snowfall tile
        if (!snowTiles.contains(local)) {
            return snowTiles.contains(context.getBrazierSpot().getWorldPoint());
        }

        // Standing on a snowfall tile

        WorldPoint safeTile = local.dy(-1);
        int k = 0;
        while (snowTiles.contains(safeTile) && k < 5) {
            safeTile = safeTile.dy(-1);
            k++;
        }
        Movement.walk(safeTile);

        return true;
    }

    public List<WorldPoint> getSnowTiles() {
        return snowTiles;
    }

}
