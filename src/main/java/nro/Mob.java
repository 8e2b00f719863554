package nro;

import game.GameCanvas;
import game.World;

import util.StringDecoder;

public final class Mob {

    public static boolean findMobByKey(int i) {
        for (int i1 = tuning[0]; i1 < World.mobs.size(); i1++)
        {
            if (((Mob) World.mobs.elementAt(i1)).key == i)
                return tuning[4] != 0;
        }

        return tuning[0] != 0;
    }

    public static Mob findMob(int i) {
        for (int i1 = tuning[0]; i1 < World.mobs.size(); i1++)
        {
            Mob mob;
            if ((mob = (Mob) World.mobs.elementAt(i1)).key == i)
                return mob;
        }

        return null;
    }

    public Mob() {
    }


    // Counts the remaining time down once per second
    public final void update() {
        currentTime = System.currentTimeMillis();
        // lastTickTime restarts at the current time rather than advancing by 1000, so a late tick
        // pushes later ones back.
        if (currentTime - lastTickTime >= 1000L) {
            lastTickTime = System.currentTimeMillis();
            row -= tuning[4];
            index -= tuning[4];
            if (row <= 0) {
                row = tuning[2];
                column -= tuning[4];
            }
            // size is the percentage of index left: ticks 120 and index 90 give 75. A ticks of 0
            // skips this to avoid dividing by zero.
            if (ticks > 0)
                size = index * tuning[1] / ticks;
        }
        // Expired unpressed entries leave Player.mobs. Pressed ones leave World.mobs unless
        // enabled, in which case they stay.
        if (column < 0 && !pressed) {
            Player.mobs.removeElement(this);
        }
        if (column < 0 && pressed && !enabled)
        {
            World.mobs.removeElement(this);
        }
    }

    public final void setKey(byte b, String s, int i) {
        if (i == tuning[5])
        {
            enabled = tuning[4] != 0;
        } else
        {
            enabled = tuning[0] != 0;
        }
        pressed = tuning[4] != 0;
        // Splits i into whole 60s and a remainder: 125 gives column 2, row 5. An i of -1 sets
        // enabled and gives column 0, row -1.
        column = i / tuning[2];
        row = i % tuning[2];
        key = (short) b;
        ticks = i;
        index = i;
        prefix = s;
        currentTime = lastTickTime = System.currentTimeMillis();
        visible = key == tuning[3] ? (tuning[4] & 1) != 0 : (tuning[0] & 1) != 0;
    }

    public static boolean isKeyHeld(int i) {
        for (int i1 = tuning[0]; i1 < Player.mobs.size(); i1++)
            if (((Mob) Player.mobs.elementAt(i1)).key == i)
                return tuning[4] != 0;

        return tuning[0] != 0;
    }

    public static Mob isKeyPressed(int i) {
        for (int i1 = tuning[0]; i1 < Player.mobs.size(); i1++)
        {
            Mob mob;
            if ((mob = (Mob) Player.mobs.elementAt(i1)).key == i)
                return mob;
        }

        return null;
    }

    public final void setPosition(int i) {
        column = i / tuning[2];
        row = i % tuning[2];
        ticks = i;
        index = i;
        pressed = tuning[0] != 0;
        currentTime = lastTickTime = System.currentTimeMillis();
    }

    private static void initTuning() {
        tuning = new int[11];
        tuning[0] = 0;
        tuning[1] = 100;
        tuning[2] = 60;
        tuning[3] = 14;
        tuning[4] = 1;
        tuning[5] = -1;
        tuning[6] = 2;
        tuning[7] = 40;
        tuning[8] = 80;
        tuning[9] = 8421504;
        tuning[10] = -1 & 0xffffff;
    }

    public final void render(GameGraphics g, int x, int y) {
        if (visible){
            if (Player.getTarget() != null){
                // The bar is centred, 80 wide, 2 high and 80 above the bottom. Its filled part is
                // size percent of 80.
                int i2 = GameCanvas.width / tuning[6] - tuning[7];
                int i3 = GameCanvas.height - tuning[8];
                g.setColor(tuning[9]);
                g.fillRect(i2, i3, tuning[8], tuning[6]);
                g.setColor(tuning[10]);
                if (size > 0) {
                    g.fillRect(i2, i3, tuning[8] * size / tuning[1], tuning[6]);
                    return;
                }
            }
            return;
        }
        String s = new StringBuffer().append(column).append(StringDecoder.decode("17")).toString();
        // Once column reaches 0 the row value is shown instead. A negative column or enabled
        // leaves only the prefix.
        if (column <= 0)
            s = new StringBuffer().append(row).append(StringDecoder.decode("43")).toString();
        if (column < 0)
            s = "";
        if (enabled)
            s = "";
        GameFont.primary.drawString(g, new StringBuffer().append(prefix).append(" ").append(s).toString(), x, y, tuning[0], GameFont.secondary);
    }

    public Mob(short s, int i) {
        key = s;
        prefix = "";
        column = i / tuning[2];
        row = i % tuning[2];
        ticks = i;
        index = i;
        currentTime = lastTickTime = System.currentTimeMillis();
        visible = s == tuning[3] ? (tuning[4] & 1) != 0 : (tuning[0] & 1) != 0;
    }

    private long currentTime;
    private boolean visible;
    private boolean enabled;
    private boolean pressed;
    public int column;
    public int row = tuning[0];
    private int index;
    public short key;
    private int size = tuning[1];
    private String prefix;
    private int ticks;
    private long lastTickTime;
    /**
     * Must be filled by the static block before any instance exists, because the row and size
     * initializers read it.
     */
    private static int tuning[];
    static {
        initTuning();
    }

}
