/*
 * Builds three 24-entry byte tables per instance from the shared static keys array, and keeps
 * counters that drive a per-step write into a Buffer. Callers alternate apply, which derives a
 * seed from intD, the buffer size and the bytesB and bytesA rows picked by intF, and advance,
 * which moves intD, intE and intG forward. lookup maps a value range onto bytesC. keys must be
 * filled before any instance exists, because field initializers and the constructor read it.
 */
package nro;

public final class CipherTables {

  // Values in (keys[18], keys[25]] pick an entry of bytesC; anything else gives keys[2].
  public final int lookup(int value) {
    // Example: lookup(45) gives (45-15)/15+1 = 3, which is not above 24, so it returns bytesC[3];
    // lookup(10) falls outside the range and returns 12.
    return
      (value > keys[18] && value <= keys[25]) ?
      bytesC[((value - keys[18]) / keys[18] + keys[3] > keys[1]) ?
      keys[1] : (value - keys[18]) / keys[18] + keys[3]] :
      keys[2];
  }

  public boolean flagC;
  public int intB;
  public int intC;
  public Buffer spare;
  public boolean flagA;
  public boolean flagB = keys[0] != 0;
  public int intD;
  public int intE;
  public int intF;
  public int intG;
  public int intH;
  public int intI;
  public int intJ;
  public int intK;
  public Buffer buffer;
  public byte byteA;
  private byte[] bytesA;
  private byte[] bytesB;
  /**
   * Static and shared by all instances; the static block fills it at class initialization, before
   * any constructor or field initializer reads it.
   */
  private static int[] keys;
  private byte[] bytesC;
  public int intA;

  static {
    fillKeys();
  }

  private static void fillKeys() {
    keys = new int[26];
    // Masking zero leaves zero, so every flag set from keys[0] != 0 starts false.
    keys[0] = 0 & (~0x1B);
    keys[1] = 24;
    keys[2] = 12;
    keys[3] = 1;
    keys[4] = 11;
    keys[5] = 2;
    keys[6] = 10;
    keys[7] = 3;
    keys[8] = 9;
    keys[9] = 4;
    keys[10] = 8;
    keys[11] = 5;
    keys[12] = 7;
    keys[13] = 6;
    keys[14] = 13;
    keys[15] = 23;
    keys[16] = 14;
    keys[17] = 22;
    keys[18] = 15;
    keys[19] = 21;
    keys[20] = 16;
    keys[21] = 20;
    keys[22] = 17;
    keys[23] = 19;
    keys[24] = 18;
    keys[25] = 345;
  }

  public final void apply(final Key key, final Buffer buffer) {
    if (buffer != null) {
      int inc;
      // Integer division of the size by 3, raised to at least 1, so sizes 0 to 2 still give a step
      // of 1.
      if ((inc = buffer.size / keys[7]) <= 0) {
        inc = keys[3];
      }
      int seed;
      if (buffer.size > keys[7]) {
        // For sizes above 3, the seed alternates between 0 and 3 with each run of three intD
        // steps; intD = 7 gives 7/3 = 2, which is even, so the seed is 0.
        if (intD / keys[7] % keys[5] == 0) {
          seed = keys[0];
        } else {
          seed = keys[7];
        }
      } else {
        seed = intD % inc;
      }
      // Example: size 12, intD 4 and bytesB[intF] = 2 give inc 4 and base 3, so the seed is 4*2+3
      // = 11.
      seed = inc * bytesB[intF] + seed;
      if (buffer.size < keys[7]) {
        // Sizes below 3 discard the computed seed and use only intD's position, taken modulo the
        // size.
        seed = intD / keys[7] % buffer.size;
      }
      // The parameter shadows the buffer field, so only the passed buffer is written; intF picks
      // the matching row in both bytesB and bytesA.
      buffer.write(seed, intE, intG, bytesA[intF], keys[7], key);
    }
  }

  public final void advance() {
    // intD moves by one per call, while intE and intG move by the caller-set strides intI and
    // intH.
    intD += keys[3];
    intE += intI;
    intG += intH;
  }

  public CipherTables() {
    flagA = keys[0] != 0;
    flagC = keys[0] != 0;
    {
      // Each table's index expressions resolve to positions 0 through 23 exactly once, so every
      // entry is set explicitly.
      final byte[] data = new byte[keys[1]];
      data[keys[0]] = (byte) keys[2];
      data[keys[3]] = (byte) keys[4];
      data[keys[5]] = (byte) keys[6];
      data[keys[7]] = (byte) keys[8];
      data[keys[9]] = (byte) keys[10];
      data[keys[11]] = (byte) keys[12];
      data[keys[13]] = (byte) keys[13];
      data[keys[12]] = (byte) keys[11];
      data[keys[10]] = (byte) keys[9];
      data[keys[8]] = (byte) keys[7];
      data[keys[6]] = (byte) keys[5];
      data[keys[4]] = (byte) keys[3];
      data[keys[2]] = (byte) keys[0];
      data[keys[14]] = (byte) keys[15];
      data[keys[16]] = (byte) keys[17];
      data[keys[18]] = (byte) keys[19];
      data[keys[20]] = (byte) keys[21];
      data[keys[22]] = (byte) keys[23];
      data[keys[24]] = (byte) keys[24];
      data[keys[23]] = (byte) keys[22];
      data[keys[21]] = (byte) keys[20];
      data[keys[19]] = (byte) keys[18];
      data[keys[17]] = (byte) keys[16];
      data[keys[15]] = (byte) keys[14];
      bytesC = data;
    }
    {
      final byte[] data = new byte[keys[1]];
      data[keys[0]] = (byte) keys[0];
      data[keys[3]] = (byte) keys[0];
      data[keys[5]] = (byte) keys[5];
      data[keys[7]] = (byte) keys[3];
      data[keys[9]] = (byte) keys[3];
      data[keys[11]] = (byte) keys[5];
      data[keys[13]] = (byte) keys[0];
      data[keys[12]] = (byte) keys[0];
      data[keys[10]] = (byte) keys[5];
      data[keys[8]] = (byte) keys[3];
      data[keys[6]] = (byte) keys[3];
      data[keys[4]] = (byte) keys[5];
      data[keys[2]] = (byte) keys[0];
      data[keys[14]] = (byte) keys[0];
      data[keys[16]] = (byte) keys[5];
      data[keys[18]] = (byte) keys[3];
      data[keys[20]] = (byte) keys[3];
      data[keys[22]] = (byte) keys[5];
      data[keys[24]] = (byte) keys[0];
      data[keys[23]] = (byte) keys[0];
      data[keys[21]] = (byte) keys[5];
      data[keys[19]] = (byte) keys[3];
      data[keys[17]] = (byte) keys[3];
      data[keys[15]] = (byte) keys[5];
      bytesB = data;
    }
    {
      final byte[] data = new byte[keys[1]];
      data[keys[0]] = (byte) keys[5];
      data[keys[3]] = (byte) keys[5];
      data[keys[5]] = (byte) keys[7];
      data[keys[7]] = (byte) keys[7];
      data[keys[9]] = (byte) keys[7];
      data[keys[11]] = (byte) keys[9];
      data[keys[13]] = (byte) keys[11];
      data[keys[12]] = (byte) keys[11];
      data[keys[10]] = (byte) keys[11];
      data[keys[8]] = (byte) keys[11];
      data[keys[6]] = (byte) keys[11];
      data[keys[4]] = (byte) keys[3];
      data[keys[2]] = (byte) keys[0];
      data[keys[14]] = (byte) keys[0];
      data[keys[16]] = (byte) keys[0];
      data[keys[18]] = (byte) keys[0];
      data[keys[20]] = (byte) keys[0];
      data[keys[22]] = (byte) keys[12];
      data[keys[24]] = (byte) keys[13];
      data[keys[23]] = (byte) keys[13];
      data[keys[21]] = (byte) keys[13];
      data[keys[19]] = (byte) keys[13];
      data[keys[17]] = (byte) keys[13];
      data[keys[15]] = (byte) keys[5];
      bytesA = data;
    }
  }
}
