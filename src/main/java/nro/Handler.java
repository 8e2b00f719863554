/*
 * Turns each server message into changes to shared static game state. dispatch is the entry point
 * and calls apply, which switches on the command byte. Each case reads its values in the exact
 * order the server wrote them, because Message checks the tag of every value. Commands not listed
 * fall to default, and their payload is left unread.
 */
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
    public short id;

    /**
     * An IOException, such as a wrong value tag or a payload that runs short, stops this message
     * partway through. Fields already assigned by earlier reads keep their new values, and the
     * session goes on.
     */
    public static void dispatch(Handler handler, Message message) {
        try {
            handler.apply(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void apply(Message m) throws IOException {
        // Fetched once before the switch; commands 30, 34 and 35 write into it.
        Char me = Char.myCharz();
        switch (m.command) {
            case 30:
                me.charID = m.readInt();
                // hp and mp go through readInt, so only the low 32 bits of the 8-byte number are
                // kept. The base stats below use readLong and keep all 64 bits.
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
                ObjectList.resetAll();
                break;
            case 50: {
                // Java evaluates arguments left to right, so the five values arrive as type,
                // index, x, y and life, in that order.
                Item item = new Item(m.readInt(), m.readInt(), m.readInt(), m.readInt(), m.readInt());
                ItemRegistry.addItem(item);
                // Kinds 1 to 3 get their own list. Any other type, for example 0 or 5, goes to
                // FOURTH.
                ObjectList list = item.type == 1 ? ObjectList.FIRST : item.type == 2 ? ObjectList.SECOND
                        : item.type == 3 ? ObjectList.THIRD : ObjectList.FOURTH;
                list.addElement(item);
                // The range passed covers only the element just appended, from size - 1 to size.
                ArrayCleaner.copyRange(list, list.size() - 1, list.size(), 1, ArrayCleaner.capacity);
                break;
            }
            case 51:
                clear(m.readInt());
                break;
            case 52: {
                // The kind is read before the two numbers but is passed last, negated. For
                // example, a payload of 2, 5, -3 calls dispatchIndexWithArgs(this, 5, -3, -2).
                int type = m.readInt();
                ItemRegistry.dispatchIndexWithArgs(this, m.readInt(), m.readInt(), -type);
                break;
            }
            case 53:
                ItemRegistry.removeAt(m.readInt());
                break;
            case 54: {
                String text = m.readString();
                // The limit is the display width plus the text's pixel width. With a width of 240
                // and a text 60 pixels wide, the limit is 300, so the text can scroll all the way
                // across.
                GameScreen.info.ticker.add(new Job(text, game.GameCanvas.width + GameFont.normal.width(text)));
                break;
            }
            case 55:
                Registry.getInstance().items[m.readInt()] = new Slot(m.readString());
                break;
            case 56:
                GameScreen.info.addInfo(new Codes(m.readInt(), m.readInt()).describe(), 0);
                break;
            case 57: {
                Registry record = new Registry();
                record.id = m.readInt();
                record.label = m.readString();
                Registry.register(record);
                break;
            }
            case 58:
                Text.first = m.readString();
                Text.second = m.readString();
                Text.third = m.readString();
                break;
            case 32: {
                // The zone count comes first, then a count and a maximum for each zone,
                // interleaved. For example, 2, 10, 50, 3, 50 gives counts [10, 3] and maxima [50,
                // 50].
                int[] counts = new int[m.readInt()];
                int[] maxima = new int[counts.length];
                for (int i = 0; i < counts.length; i++) {
                    counts[i] = m.readInt();
                    maxima[i] = m.readInt();
                }
                // Both arrays are replaced together, so their lengths always match. InputHandler's
                // zone command checks its bounds against zonePlayerCounts.length.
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
                // Entries with the same id as the new request are removed, and the new request is
                // then appended at the end.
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
                // hits is narrowed to a byte before it is used in both the memory cache and the
                // record store.
                byte hits = (byte) m.readInt();
                byte[] data = m.readBytes();
                Image image = Image.createImage(data, 0, data.length);
                // The same key, hits and raw bytes go to the memory cache and to the record store.
                ImageCache.cacheImage(key, image, hits);
                ImageCache.writeRecord(key, hits, data);
                // A numeric key also replaces the loader's image at that index and clears its info
                // entry. A non-numeric key throws NumberFormatException, and an index out of range
                // throws ArrayIndexOutOfBoundsException. Both are RuntimeExceptions, so they are
                // caught here and the image stays cached only.
                try {
                    int id = Integer.parseInt(key);
                    ImageLoader.images[id] = new Frame(image, id);
                    ImageLoader.imageInfo[id] = null;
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
                // The slot is read before the duration. startMs is the local clock at the moment
                // of handling, so the countdown runs from receipt. GameState.usePrimary picks
                // which array receives it.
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
            case 59:
                new screen.MainCanvas(m.readString()).start();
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

    /** The server removed the objects of a kind (1 to 4). */
    private void clear(int type) {
        // Kinds 1 to 3 map to their own dispatch; every other value, including 0 or a negative
        // kind, goes to dispatchIndex4.
        if (type == 1) {
            ItemRegistry.dispatchIndex1(this);
        } else if (type == 2) {
            ItemRegistry.dispatchIndex2(this);
        } else if (type == 3) {
            ItemRegistry.dispatchIndex3(this);
        } else {
            ItemRegistry.dispatchIndex4(this);
        }
    }

    /**
     * Slots of the bag or the box: id, type, quantity, locked (1), name and icon (an image id) each; a
     * negative id is an empty slot.
     */
    private static Filter[] readItems(Message m) throws IOException {
        // The length comes first, then six values per slot.
        Filter[] items = new Filter[m.readInt()];
        for (int i = 0; i < items.length; i++) {
            // All six values are read even for an empty slot, so the following slots stay aligned.
            // The id is narrowed to a short, so 40000 becomes -25536 and the slot is treated as
            // empty, with null left in place.
            short id = (short) m.readInt();
            byte type = (byte) m.readInt();
            int quantity = m.readInt();
            boolean locked = m.readInt() == 1;
            String name = m.readString();
            short icon = (short) m.readInt();
            if (id >= 0) {
                // The template is built with zeroed extra fields and an empty description, and it
                // is registered before the Filter wraps it.
                ItemTemplate template = new ItemTemplate(id, type, (byte) 0, name, "", 0, (short) 0, icon, true);
                Registry.register(template);
                items[i] = new Filter(template, quantity, locked);
            }
        }
        return items;
    }
}
