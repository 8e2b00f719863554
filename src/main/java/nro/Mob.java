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
            seconds -= tuning[4];
            remaining -= tuning[4];
            if (seconds <= 0) {
                seconds = tuning[2];
                minutes -= tuning[4];
            }
            // percent is the share of the duration remaining: duration 120 and remaining 90 give
            // 75. A duration of 0 skips this to avoid dividing by zero.
            if (duration > 0)
                percent = remaining * tuning[1] / duration;
        }
        // Expired unpressed entries leave Player.mobs. Pressed ones leave World.mobs unless
        // enabled, in which case they stay.
        if (minutes < 0 && !pressed) {
            Player.mobs.removeElement(this);
        }
        if (minutes < 0 && pressed && !enabled)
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
        // Splits i into whole 60s and a remainder: 125 gives minutes 2, seconds 5. An i of -1 sets
        // enabled and gives minutes 0, seconds -1.
        minutes = i / tuning[2];
        seconds = i % tuning[2];
        key = b;
        duration = i;
        remaining = i;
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
        minutes = i / tuning[2];
        seconds = i % tuning[2];
        duration = i;
        remaining = i;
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
                // percent of 80.
                int left = GameCanvas.width / tuning[6] - tuning[7];
                int top = GameCanvas.height - tuning[8];
                g.setColor(tuning[9]);
                g.fillRect(left, top, tuning[8], tuning[6]);
                g.setColor(tuning[10]);
                if (percent > 0) {
                    g.fillRect(left, top, tuning[8] * percent / tuning[1], tuning[6]);
                    return;
                }
            }
            return;
        }
        String s = new StringBuffer().append(minutes).append(StringDecoder.decode("17")).toString();
        // Once minutes reaches 0 the seconds value is shown instead. Negative minutes or enabled
        // leaves only the prefix.
        if (minutes <= 0)
            s = new StringBuffer().append(seconds).append(StringDecoder.decode("43")).toString();
        if (minutes < 0)
            s = "";
        if (enabled)
            s = "";
        GameFont.primary.drawString(g, new StringBuffer().append(prefix).append(" ").append(s).toString(), x, y, tuning[0], GameFont.secondary);
    }

    public Mob(short s, int i) {
        key = s;
        prefix = "";
        minutes = i / tuning[2];
        seconds = i % tuning[2];
        duration = i;
        remaining = i;
        currentTime = lastTickTime = System.currentTimeMillis();
        visible = s == tuning[3] ? (tuning[4] & 1) != 0 : (tuning[0] & 1) != 0;
    }

    private long currentTime;
    private boolean visible;
    private boolean enabled;
    private boolean pressed;
    public int minutes;
    public int seconds = tuning[0];
    private int remaining;
    public short key;
    private int percent = tuning[1];
    private String prefix;
    private int duration;
    private long lastTickTime;
    /**
     * Must be filled by the static block before any instance exists, because the seconds and
     * percent initializers read it.
     */
    private static int tuning[];
    static {
        initTuning();
    }

}
