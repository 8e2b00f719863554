/*
 * Automates three chores for the local character: clan donations, clan requests and item upkeep,
 * all reading one int table that the static initializer fills before any method runs. donate sends
 * at most one donation per call; resendRequest posts a clan message at most once every 301
 * seconds; useTree, on three map IDs only, fetches a bag item type from the box and opens a menu
 * while the magic tree has peas. Callers must invoke these repeatedly, since each call does at
 * most one action, gated by time or game tick.
 */
package tools;

import game.Char;
import game.ClanMessage;
import game.Service;
import game.TileMap;

public final class TrialGuard {

    public static boolean donating;
    public static boolean requesting;
    private static long lastRequestTime;
    /**
     * Shared settings read by index; index 2 holds 0 and serves as loop start and menu arguments.
     */
    private static int[] config;

    static {
        initConfig();
    }

    public static boolean usingTree;

    public static void donate() {
        // Starts at config[2], which is 0, so the whole vector is scanned; the return limits each
        // call to one donation.
        for (int i = config[2]; i < ClanMessage.vMessage.size(); i++) {
            ClanMessage item;
            // Donate to the first request from another player that is not yet full.
            if ((item = (ClanMessage) ClanMessage.vMessage.elementAt(i)).maxCap != 0
                    && item.playerId != Char.myCharz().charID
                    && item.received != item.maxCap) {
                Service.gI().clanDonate(item.id);
                return;
            }
        }
    }

    public static void resendRequest() {
        try {
            // Resends every 301 seconds. lastRequestTime starts at 0, so the first call sends at
            // once; a failed send leaves it unchanged and retries next call.
            if (System.currentTimeMillis() - lastRequestTime >= 301000) {
                Service.gI().clanMessage(config[0], null, config[1]);
                lastRequestTime = System.currentTimeMillis();
            }
        } catch (Exception unused) {
        }
    }

    public static void useTree() {
        try {
            // Returns unless the current map is one of config[3], config[4] or config[5].
            if (TileMap.mapID != config[3] && TileMap.mapID != config[4] && TileMap.mapID != config[5]) {
                return;
            }
            // Total quantity of matching items in the bag.
            int total = config[2];
            for (int i2 = config[2]; i2 < Char.myCharz().arrItemBag.length; i2++) {
                if (Char.myCharz().arrItemBag[i2] != null && Char.myCharz().arrItemBag[i2].template.type == config[6]) {
                    total += Char.myCharz().arrItemBag[i2].quantity;
                }
            }
            // Too few in the bag: take one stack from the box.
            if (total < config[7] && game.GameCanvas.gameTick % config[8] == 0) {
                for (int i3 = config[2]; i3 < Char.myCharz().arrItemBox.length; i3++) {
                    if (Char.myCharz().arrItemBox[i3] != null && Char.myCharz().arrItemBox[i3].template.type == config[6]) {
                        Service.gI().getItem((short) config[0], (byte) i3);
                        break;
                    }
                }
            }
            // total still holds the count taken before the box request. Every 200 ticks, with peas
            // left and either hpPotion below 10 or stock below 20, menu config[11] is opened and
            // option 0 chosen.
            if (game.GameScreen.getInstance().magicTree.currPeas > 0
                    && (game.GameScreen.hpPotion < config[9] || total < config[7])
                    && game.GameCanvas.gameTick % config[10] == 0) {
                Service.gI().openMenu(config[11]);
                Service.gI().menu(config[11], config[2], config[2]);
            }
        } catch (Exception unused) {
        }
    }

    private static void initConfig() {
        int[] values = new int[12];
        values[0] = 1;
        values[1] = -1;
        // x & ~x clears every bit, so this is 0.
        values[2] = 0x56 & ((0x56 ^ -1));
        values[3] = 21;
        values[4] = 22;
        values[5] = 23;
        values[6] = 6;
        values[7] = 20;
        values[8] = 100;
        values[9] = 10;
        values[10] = 200;
        values[11] = 4;
        config = values;
    }
}
