package dravaro.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.GameObject;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Burning at brazier", register = true)
public class BurningBrazierTask extends Task {
    
    private static final String[] STRINGS = {
            decrypt("", ""),
            decryptDes("", ""),
            decryptDes("", ""),
            decodeXor("", ""),
            decodeXor("", ""),
            decrypt("", "")
    };

    private final SquireDravaroConfig config;
    private final DravaroContext context;
    private static final int BURNING_ANIMATION_ID = 832;
    private static final int FLETCHING_ANIMATION_ID = 1248;
    private int waitTicks = 0;

    @Inject
    public BurningBrazierTask(SquireDravaroConfig config, DravaroContext ctx) {
        this.config = config;
        this.context = ctx;
    }

    @Override
    public boolean run() {
        if (!context.isInDravaro() || !context.isActive() || context.isDowned()) return false;

        Player local = Players.getLocal();
        BrazierSpot spot = context.getBrazierSpot();

        TileObject brazier = TileObjects.getNearest(spot.getWorldPoint(), o -> o.getName() != null
                && o.getName().toLowerCase(Locale.ROOT).contains(STRINGS[4])
                && o.hasAction(STRINGS[5])
                && spot.getWorldPoint().distanceTo(o) <= 3
        );

        // No usable brazier near the spot, or still moving
        if (brazier == null || local.isMoving()) return false;

        GameObject obj = (GameObject) brazier;
        if (obj.getWorldArea().isInMeleeDistance(local.getWorldLocation())) {
            if (Players.getLocal().getAnimation() == FLETCHING_ANIMATION_ID && Inventory.contains(DravaroContext.BRUMA_ROOT)) return false;
            if (obj.hasAction(STRINGS[0]) && Players.getLocal().getAnimation() != BURNING_ANIMATION_ID) {
                if (waitTicks > 0) {
                    waitTicks--;
                } else {
                    obj.interact(STRINGS[1]);
                }
            } else {
                waitTicks = 3;
                return false;
            }
        }
        else {
            Movement.walk(spot.getWorldPoint());
        }

        return true;
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        String msg = event.getMessage();

        if (msg.contains(STRINGS[2]) || msg.contains(STRINGS[3])) {
            waitTicks = 0;
        }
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

    // Decrypts a Base64 string with a DES key derived from the hashed key
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts a Base64 string with a key derived from the hashed key
    private static String decrypt(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
