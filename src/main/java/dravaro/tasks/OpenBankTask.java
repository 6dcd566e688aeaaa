package dravaro.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(
        name = "Opening bank",
        blocking = true,
        priority = 5
)
public class OpenBankTask extends Task {
    private static final String crateAction = decrypt("", "");
    private static final String bankAction = decrypt("", "");
    private static final int objectId = 29321;
    private final DravaroContext context;
    private final SquireDravaroConfig config;
    @Override
    public boolean run() {
        if (!config.bank()) {
            return false;
        }

        if (Bank.isOpen() || context.isInDravaro()) {
            return false;
        }

        if (context.getInventorySetup().matchesInventory()) {
            return false;
        }

        if (config.openCrates()) {
            Item crate = Inventory.getFirst(20703, 24884);
            if (crate != null) {
                crate.interact(crateAction);
                return true;
            }
        }

        TileObject object = TileObjects.getNearest(objectId);
        if (object != null && Reachable.isInteractable(object)) {
            object.interact(bankAction);
            sleep(2);
            return true;
        }

        Movement.walkTo(new WorldPoint(1635, 3944, 0));
        return false;
    }

    // Decrypts Base64 Blowfish ciphertext using a digest of the key string as the cipher key
    private static String decrypt(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Inject
    public OpenBankTask(DravaroContext context, SquireDravaroConfig config) {
        this.context = context;
        this.config = config;
    }
}
