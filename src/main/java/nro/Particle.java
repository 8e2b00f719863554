package nro;

/**
 * One particle of a SpawnTable: it moves from its start at speed pixels a tick in the direction
 * angle (degrees), for 15 ticks.
 */
public final class Particle {
    public int x;
    public int y;
    public final int color;
    private final int dx;
    private final int dy;
    public int life = 15;

    public Particle(int x, int y, int speed, int angle, int color) {
        this.x = x;
        this.y = y;
        this.color = color;
        dx = (int) Math.round(speed * Math.cos(Math.toRadians(angle)));
        dy = (int) Math.round(speed * Math.sin(Math.toRadians(angle)));
    }

    /** Moves one tick; false once the particle is spent. */
    public boolean update() {
        x += dx;
        y += dy;
        return --life > 0;
    }
}
