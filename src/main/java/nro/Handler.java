package nro;

import java.io.IOException;

import javax.microedition.lcdui.Image;

import auto.ScanThread;
import game.Char;
import game.ClanMessage;
import game.Filter;
import game.GameScreen;
import game.ModeSettings;
import game.OnlineTracker;
import game.TileMap;
import game.World;

/**
 * Applies each message from the server to the game state that the automations read.
 */
public class Handler {
    public boolean running = true;
    public boolean active = true;

    public static void dispatch(Handler handler, Message message) {
        try {
            handler.apply(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void apply(Message m) throws IOException {
        Char me = Char.myCharz();
        switch (m.command) {
            case 30:
                me.charID = m.readInt();
                me.hp = m.readInt();
                me.mp = m.readInt();
                me.hpBase = m.readLong();
                me.mpBase = m.readLong();
                me.attackBase = m.readLong();
                me.armorBase = m.readLong();
                me.costFactor = m.readLong();
                me.potential = m.readLong();
                break;
            case 31:
                TileMap.mapID = m.readInt();
                TileMap.zoneId = m.readInt();
                break;
            case 32: {
                int[] counts = new int[m.readInt()];
                int[] maxima = new int[counts.length];
                for (int i = 0; i < counts.length; i++) {
                    counts[i] = m.readInt();
                    maxima[i] = m.readInt();
                }
                GameScreen.getInstance().zonePlayerCounts = counts;
                GameScreen.getInstance().zoneMaxPlayers = maxima;
                break;
            }
            case 33: {
                ClanMessage request = new ClanMessage();
                request.id = m.readInt();
                request.playerId = m.readInt();
                request.received = m.readInt();
                request.maxCap = m.readInt();
                for (int i = 0; i < ClanMessage.vMessage.size(); i++) {
                    if (((ClanMessage) ClanMessage.vMessage.elementAt(i)).id == request.id) {
                        ClanMessage.vMessage.removeElementAt(i);
                    }
                }
                ClanMessage.vMessage.addElement(request);
                break;
            }
            case 34:
                me.arrItemBag = readItems(m);
                break;
            case 35:
                me.arrItemBox = readItems(m);
                break;
            case 36:
                GameScreen.getInstance().magicTree.currPeas = m.readInt();
                GameScreen.hpPotion = m.readInt();
                break;
            case 37:
                OnlineTracker.getInstance().setOnlineCount(m.readInt());
                break;
            case 38:
                ModeSettings.modeA = m.readInt();
                ModeSettings.modeB = m.readInt();
                break;
            case 39:
                ScanThread.filterFile(m.readString());
                break;
            case 40:
                (m.readInt() == 0 ? World.primaryList : World.secondaryList).addElement(m.readString());
                break;
            case 42: {
                String key = m.readString();
                byte hits = (byte) m.readInt();
                byte[] data = m.readBytes();
                Image image = Image.createImage(data, 0, data.length);
                ImageCache.cacheImage(key, image, hits);
                ImageCache.writeRecord(key, hits, data);
                try {
                    int id = Integer.parseInt(key);
                    ImageLoader.images[id] = new Frame(image, id);
                } catch (RuntimeException notAnId) {
                }
                break;
            }
            case 43:
                GameScreen.info.showChat(m.readString());
                break;
            case 44:
                Player.mobs.addElement(new Mob((short) m.readInt(), m.readInt()));
                break;
            case 45: {
                Mob timer = new Mob();
                timer.setKey((byte) m.readInt(), m.readString(), m.readInt());
                World.mobs.addElement(timer);
                break;
            }
            case 46: {
                int slot = m.readInt();
                Countdown countdown = new Countdown();
                countdown.durationMs = m.readInt();
                countdown.startMs = System.currentTimeMillis();
                (GameState.usePrimary ? Countdowns.primary : Countdowns.secondary)[slot] = countdown;
                break;
            }
            case 47:
                Effect.spawn(m.readInt(), m.readInt(), m.readInt());
                break;
            case 48:
                GameScreen.info.particles.addElement(new SpawnTable(m.readInt(), m.readInt()));
                break;
            case 49:
                GameScreen.info.addInfo(m.readString(), 0);
                break;
            case 41: {
                Char actor = new Char();
                actor.charID = m.readInt();
                actor.type = m.readInt();
                World.actors.addElement(actor);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Slots of the bag or the box: id, type, quantity, locked (1), name and icon (an image id) each; a
     * negative id is an empty slot.
     */
    private static Filter[] readItems(Message m) throws IOException {
        Filter[] items = new Filter[m.readInt()];
        for (int i = 0; i < items.length; i++) {
            short id = (short) m.readInt();
            byte type = (byte) m.readInt();
            int quantity = m.readInt();
            boolean locked = m.readInt() == 1;
            String name = m.readString();
            short icon = (short) m.readInt();
            if (id >= 0) {
                items[i] = new Filter(new ItemTemplate(id, type, (byte) 0, name, "", 0, (short) 0, icon, true),
                        quantity, locked);
            }
        }
        return items;
    }
}
