package dravaro.tasks;

import com.google.inject.Inject;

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

import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Lighting Brazier",
        priority = 2,
        blocking = true,
        register = true
)
public class LightBrazierTask extends Task {
    private final DravaroContext state;
    private final SquireDravaroConfig config;
    private int waitTicks = constants[0];
    public static final int brazierNpcId;
    private static String[] strings;
    private static int[] constants;

    public boolean run() {
        if (isZero(state.isActive() ? 1 : 0)) return constants[0]!=0;
        BrazierSpot spot = state.getBrazierSpot();
        Player me = Players.getLocal();

        if (isGreaterOrEqual(state.getPhase(),constants[1])) {
            if (isNonZero(state.handlePhase() ? 1 : 0)) {
                return constants[2]!=0;
            }
            if (isZero(me.isMoving() ? 1 : 0) && !isLess(spot.getLocation().distanceTo(me), constants[3])) {
                Movement.walk(spot.getLocation());
                return constants[2]!=0;
            }
            return constants[0]!=0;
        }

        if (isGreater(spot.getLocation().distanceTo(me), constants[3])) {
            return constants[0]!=0;
        }

        NPC brazierNpc = NPCs.getNearest(spot.getLocation(),n -> isEqual(n.getId(), constants[7]) && isLessOrEqual(n.distanceTo(spot.getLocation()), constants[5])?constants[2]!=0:constants[0]!=0);
        if (isNull(brazierNpc)) {
            // Without the NPC near the spot, wait a few runs and then move on to another spot
            if (isGreater(waitTicks, constants[4])) {
                state.switchBrazierSpot();
                waitTicks = constants[0];
                return constants[0]!=0;
            }
            if (isLess(spot.getLocation().distanceTo(Players.getLocal()), constants[5])) {
                waitTicks += constants[2];
            }
            return constants[0]!=0;
        }

        TileObject o = TileObjects.getNearest(spot.getLocation(),d -> isNotNull(d.getName()) && isNonZero(d.getName().toLowerCase(Locale.ROOT).contains(strings[constants[3]])?1:0) && d.hasAction(strings[constants[1]]) && isLessOrEqual(spot.getLocation().distanceTo(d), constants[3])?constants[2]!=0:constants[0]!=0);
        if (isNull(o)) return constants[0]!=0;
        waitTicks = constants[0];
        o.interact(strings[constants[0]]);
        sleep(constants[6]);
        return constants[2]!=0;
    }

    @Inject
    public LightBrazierTask(DravaroContext state, SquireDravaroConfig config) {
        this.state = state;
        this.config = config;
    }

    @Subscribe
    public void onChatMessage(ChatMessage msg) {
        String message = msg.getMessage();
        if (!isZero(message.contains(strings[constants[2]])?1:0) || isNonZero(message.contains(strings[constants[6]])?1:0)) {
            sleep(constants[0]);
        }
    }

    private static boolean isLessOrEqual(int n, int n2) {
        return n <= n2;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    private static void initIntConstants() {
        constants = new int[9];
        constants[0] = 0;
        constants[1] = 4;
        constants[2] = 1;
        constants[3] = 3;
        constants[4] = 8;
        constants[5] = 10;
        constants[6] = 2;
        constants[7] = 7371;
        constants[8] = 5;
    }

    private static void initStringConstants() {
        strings = new String[constants[8]];
        strings[constants[0]] = LightBrazierTask .decryptDes("", "");
        strings[constants[2]] = LightBrazierTask .decryptDes("", "");
        strings[constants[6]] = LightBrazierTask .xorDecode("", "");
        strings[constants[3]] = LightBrazierTask .xorDecode("", "");
        strings[constants[1]] = LightBrazierTask .decryptDes("", "");
    }

    // Base64 text decrypted with DES, keyed by the first 8 bytes of a digest of the key string
    private static String decryptDes(String encode, String prop) {
        try {
            SecretKeySpec k = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("").digest(prop.getBytes(StandardCharsets.UTF_8)),
                            constants[4]),
                    "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(constants[6], k);
            return new String(c.doFinal(Base64.getDecoder().decode(encode.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Base64 text XORed character by character with the repeating key
    private static String xorDecode(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder b = new StringBuilder();
        char[] arr = key.toCharArray();
        int pos = constants[0];
        for (char c : text.toCharArray()) b.append((char) (c ^ arr[pos++ % arr.length]));
        return String.valueOf(b);
    }

    static {
        LightBrazierTask .initIntConstants();
        LightBrazierTask .initStringConstants();
        brazierNpcId = constants[7];
    }
}
