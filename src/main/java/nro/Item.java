package nro;

/**
 * A game object that the server announces: its kind (type 1 to 4), its id (index), its place, and
 * the ticks it lives (0: until the server removes it). flag marks it for removal.
 */
public final class Item {
    private static final int[] COLORS = {0xFFFFFF, 0x00FF00, 0xFF0000, 0x00FFFF, 0xFFFF00};
    public final int type;
    public final int index;
    public int x;
    public int y;
    private final boolean timed;
    private int life;
    public boolean flag;

    public Item(int type, int index, int x, int y, int life) {
        this.type = type;
        this.index = index;
        this.x = x;
        this.y = y;
        this.life = life;
        timed = life > 0;
    }

    /** The server removed the objects of this kind. */
    public void process(Handler handler) {
        flag = true;
    }

    /** The server moved the objects of this kind. */
    public void process(Handler handler, int dx, int dy) {
        x += dx;
        y += dy;
    }

    public void update() {
        if (life > 0) {
            life--;
        }
    }

    /** An object whose time is up is marked for removal. */
    public void finish() {
        if (timed && life == 0) {
            flag = true;
        }
    }

    public void update(GameGraphics context) {
        context.setColor(COLORS[type % COLORS.length]);
        context.fillRect(x - 2, y - 2, 4, 4);
    }
}
