package game;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import nro.BoardFiller;
import nro.FloodFill;
import nro.GameGraphics;
import nro.ImageCache;
import nro.TiledImage;

/**
 * The game screen's state; info holds the info messages that the game canvas shows in turn.
 */
public final class GameScreen {
    public static final GameScreen info = new GameScreen();
    private static final int INFO_TICKS = 40;
    private final Vector infos = new Vector();
    private int infoTicks;
    public static int hpPotion;
    public int[] zonePlayerCounts = new int[0];
    public int[] zoneMaxPlayers = new int[0];
    public final MagicTree magicTree = new MagicTree();

    /** The magic tree and the peas on it. */
    public static final class MagicTree {
        public int currPeas;
    }

    public static GameScreen getInstance() {
        return info;
    }

    /** Queues an info message; type is the kind that the callers pass (0 for all of them). */
    public void addInfo(String text, int type) {
        infos.addElement(text);
    }

    /** Each message stays for INFO_TICKS ticks, then the next one shows. */
    void update() {
        if (GameCanvas.gameTick % 1200 == 0) {
            ImageCache.prune(ImageCache.cache);
        }
        if (infos.size() > 0 && ++infoTicks >= INFO_TICKS) {
            infos.removeElementAt(0);
            infoTicks = 0;
        }
    }

    /**
     * Draws the map's row of images, the other characters with the image of their type, the icons of
     * the bag by id, then the info message.
     */
    void paint(Graphics g) {
        GameGraphics target = new GameGraphics(g);
        BoardFiller.fillCell(target, TileMap.mapID, 0, 0, GameCanvas.width, 16);
        for (int i = 0; i < World.actors.size(); i++) {
            TiledImage sprite = new TiledImage(((Char) World.actors.elementAt(i)).type);
            sprite.draw(GameCanvas.gameTick % sprite.rows, 4 + 20 * i, 24, 0, Graphics.TOP | Graphics.LEFT, target);
        }
        Filter[] bag = Char.myCharz().arrItemBag;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null) {
                FloodFill.fill(target, bag[i].template.iconId, 0, 4 + 20 * i, GameCanvas.height - 20, 16, 16, 0,
                        Graphics.TOP | Graphics.LEFT);
            }
        }
        if (infos.size() > 0) {
            String text = (String) infos.elementAt(0);
            Font font = g.getFont();
            int w = font.stringWidth(text) + 8;
            int h = font.getHeight() + 4;
            int x = (GameCanvas.width - w) / 2;
            g.setColor(0xFFFFFF);
            g.fillRect(x, 4, w, h);
            g.setColor(0);
            g.drawRect(x, 4, w - 1, h - 1);
            g.drawString(text, x + 4, 6, Graphics.TOP | Graphics.LEFT);
        }
    }
}
