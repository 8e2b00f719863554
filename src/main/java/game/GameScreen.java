package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import nro.ArrayCleaner;
import nro.BoardFiller;
import nro.Countdown;
import nro.Effect;
import nro.EffectManager;
import nro.FloodFill;
import nro.GameData;
import nro.GameFont;
import nro.GameGraphics;
import nro.ImageCache;
import nro.InfoPopup;
import nro.ItemRegistry;
import nro.JobQueue;
import nro.Mob;
import nro.ObjectList;
import nro.Player;
import nro.RangeSorter;
import nro.Screen;
import nro.SpawnTable;
import nro.TiledImage;

/**
 * The game screen and its state: the info messages shown in turn, the chat popup, the game objects,
 * the ticker, the timers, countdowns, effects and particles that the server starts, and what the
 * automations read.
 */
public final class GameScreen extends Screen {
    public static final GameScreen info = new GameScreen();
    private static final int INFO_TICKS = 40;
    private final Vector infos = new Vector();
    private int infoTicks;
    public static int hpPotion;
    public int[] zonePlayerCounts = new int[0];
    public int[] zoneMaxPlayers = new int[0];
    public final MagicTree magicTree = new MagicTree();
    /** The chat popup, shown for INFO_TICKS ticks. */
    public RangeSorter chat;
    private int chatTicks;
    /** The ticker of the server's texts. */
    public final JobQueue ticker = new JobQueue();
    /** The particles' SpawnTables. */
    public final Vector particles = new Vector();

    /** The magic tree and the peas on it. */
    public static final class MagicTree {
        public int currPeas;
    }

    public static GameScreen getInstance() {
        return info;
    }

    /** Queues an info message; type is the kind that the callers pass (0 for all of them). */
    public void addInfo(String text, int type) {
        infos.addElement(new InfoPopup(new InfoPopup.Note(text, null)));
    }

    public void showChat(String text) {
        chat = new RangeSorter(Char.myCharz(), text);
        chatTicks = 0;
    }

    /** Each message stays for INFO_TICKS ticks, then the next one shows; the rest runs its course. */
    public void update() {
        if (GameCanvas.gameTick % 1200 == 0) {
            ImageCache.prune(ImageCache.cache);
        }
        if (infos.size() > 0 && ++infoTicks >= INFO_TICKS) {
            infos.removeElementAt(0);
            infoTicks = 0;
        }
        if (chat != null && ++chatTicks >= INFO_TICKS) {
            chat = null;
        }
        ItemRegistry.updateAll();
        ObjectList.refreshAll();
        ticker.advance();
        nro.GameState.frameCount++;
        ArrayCleaner.clearNullSlots();
        Vector[] timers = {Player.mobs, World.mobs};
        for (int list = 0; list < timers.length; list++) {
            for (int i = timers[list].size() - 1; i >= 0; i--) {
                ((Mob) timers[list].elementAt(i)).update();
            }
        }
        for (int i = EffectManager.effects.size() - 1; i >= 0; i--) {
            ((Effect) EffectManager.effects.elementAt(i)).update();
        }
        for (int i = particles.size() - 1; i >= 0; i--) {
            if (!((SpawnTable) particles.elementAt(i)).update()) {
                particles.removeElementAt(i);
            }
        }
    }

    /**
     * Draws the map's row of images, the other characters with the image of their type, the icons of
     * the bag by id, the game objects, the ticker, the timers and countdowns, the effects and particles, then the chat popup and
     * the info message.
     */
    public void paint(GameGraphics target) {
        BoardFiller.fillCell(target, TileMap.mapID, 0, 0, GameCanvas.width, 16);
        for (int i = 0; i < World.actors.size(); i++) {
            TiledImage sprite = new TiledImage(((Char) World.actors.elementAt(i)).type);
            sprite.draw(GameCanvas.gameTick % sprite.frameCount, 4 + 20 * i, 24, 0, Graphics.TOP | Graphics.LEFT, target);
        }
        Filter[] bag = Char.myCharz().arrItemBag;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null) {
                FloodFill.fill(target, bag[i].template.iconId, 0, 4 + 20 * i, GameCanvas.height - 20, 16, 16, 0,
                        Graphics.TOP | Graphics.LEFT);
            }
        }
        ObjectList[] objects = {ObjectList.FIRST, ObjectList.SECOND, ObjectList.THIRD, ObjectList.FOURTH};
        for (int i = 0; i < objects.length; i++) {
            objects[i].process(target);
        }
        if (ticker.current != null) {
            GameFont.normal.drawString(target, ticker.current, GameCanvas.width + ticker.head - ticker.offset,
                    GameCanvas.height - 36, 0);
        }
        for (int i = 0; i < Player.mobs.size(); i++) {
            ((Mob) Player.mobs.elementAt(i)).render(target, 4, 60 + 12 * i);
        }
        for (int i = 0; i < World.mobs.size(); i++) {
            ((Mob) World.mobs.elementAt(i)).render(target, GameCanvas.width / 2, 60 + 12 * i);
        }
        Countdown.logElapsed(target);
        GameData.drawCount = 0;
        for (int i = 0; i < EffectManager.effects.size(); i++) {
            ((Effect) EffectManager.effects.elementAt(i)).draw(target);
        }
        for (int i = 0; i < particles.size(); i++) {
            ((SpawnTable) particles.elementAt(i)).paint(target);
        }
        if (chat != null) {
            chat.paint(target, GameCanvas.width / 2, GameCanvas.height / 2, 0);
        }
        if (infos.size() > 0) {
            ((InfoPopup) infos.elementAt(0)).paint(target);
        }
    }
}
