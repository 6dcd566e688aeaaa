package dravaro.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(
        name = "Entering Dravaro Area",
        priority = 1
)
public class EnterDravaroAreaTask extends Task {
    private static final String objectAction = xorDecode("", "");
    private static final WorldPoint walkTarget = new WorldPoint(1630, 3963, 0);
    private static final int objectId = 29322;
    private final DravaroContext context;
    private final SquireDravaroConfig config;
    @Override
    public boolean run() {
        if (!config.bank()) {
            return false;
        }

        if (Dialog.isEnterInputOpen()) {
            Dialog.close();
        }

        if (Movement.shouldWalk() && !context.isInDravaro()) {
            if (!context.getInventorySetup().matchesInventory()) {
                return false;
            }

            TileObject object = TileObjects.getNearest(objectId);
            if (object == null) {
                Movement.walk(walkTarget);
                sleep(1);
                return false;
            }

            object.interact(objectAction);
            sleep(2);
            return true;
        }

        return false;
    }

    // Base64-decodes the input and XORs each char with the key, repeating the key as needed
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    @Inject
    public EnterDravaroAreaTask(DravaroContext context, SquireDravaroConfig config) {
        this.context = context;
        this.config = config;
    }
}
