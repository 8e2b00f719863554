/*
 * Plays short sprite animations at fixed positions: spawn adds one to the shared effects list,
 * update steps through the sprite's points and removes it after its repeats, and draw paints the
 * current point.
 */
package nro;

public final class Effect extends EffectManager
{
    // constants: 0, 1, 2, draw limit 8, anchor 3
    private static int[] table;
    private Sprite sprite;
    private short frames;
    private int elapsed;
    private int x;
    private int y;
    
    public static void spawn(final int id, final int x, final int y) {
        final Effect effect;
        (effect = new Effect()).sprite = GameData.sprites[id - Effect.table[1]];
        effect.x = x;
        effect.y = y;
        // The effect plays its full point sequence twice before removal.
        effect.frames = (short)Effect.table[2];
        effect.effects.addElement(effect);
    }
    
    static {
        initTable();    
    }
    
    public Effect() {
        super();
        this.frames = (short)Effect.table[0];
    }
    
    private static void initTable() {
        (Effect.table = new int[5])[0] = 0;
        Effect.table[1] = 1;
        Effect.table[2] = 2;
        Effect.table[3] = 8;
        Effect.table[4] = 3;
    }
    
    public final void update() {
        this.elapsed += Effect.table[1];
        // With 4 points, elapsed runs 0 to 3, and reaching 4 ends one pass.
        if (this.elapsed >= this.sprite.points.length) {
            this.frames -= Effect.table[1];
            if (this.frames <= 0) {
                effects.removeElement(this);
                return;
            }
            elapsed = Effect.table[0];
        }
    }
    
    public final void draw(final GameGraphics canvas) {
        if (GameGraphics.mode == Effect.table[1]) {
            // In mode 1 the shared count rises before the limit check below.
            GameData.drawCount += Effect.table[1];
        }
        // only a limited number of effects are drawn
        if (GameData.drawCount < Effect.table[3]) {
            GameGraphics.paint(canvas, this.sprite.points[this.elapsed].image, this.x + this.sprite.points[this.elapsed].dx, this.y + this.sprite.points[this.elapsed].dy, Effect.table[0], Effect.table[4]);
        }
    }
}
