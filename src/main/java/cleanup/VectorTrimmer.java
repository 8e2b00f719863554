package cleanup;

import game.Char;
import util.StringDecoder;

/**
 * Static helpers that remove elements from the game's shared vectors.
 */
public final class VectorTrimmer {
  private static int[] trimRange;

  public static boolean flagOne;

  public static boolean flagTwo;

  public static boolean flagThree;

  public static boolean flagFour;

  public static boolean flagFive;

  public static boolean flagSix;
  
  /**
   * Initializes the trim range and the flags.
   */
  static {
    initTrimRange();
    flagTwo = Switches.isEnabled(StringDecoder.decode(""));
    flagSix = Switches.isEnabled(StringDecoder.decode(""));
    flagOne = Switches.isEnabled(StringDecoder.decode(""));
    flagFive = Switches.isEnabled(StringDecoder.decode(""));
    flagThree = Switches.isEnabled(StringDecoder.decode(""));
    flagFour = Switches.isEnabled(StringDecoder.decode(""));
  }

  /**
   * Removes the elements of the primary list, starting at the first trim index.
   */
  public static void pruneListOne() {
    for (int i = trimRange[0]; i
        < game.World.primaryList.size(); i++) {
      game.World.primaryList.removeElementAt(i);
      // the next element has moved into index i
      i--;
    }
  }

  /**
   * Initialization for trimRange
   */
  private static void initTrimRange() {
    trimRange = new int[2];
    trimRange[0] = 0;
    trimRange[1] = 5;
  }

  /**
   * Removes the elements of the secondary list, starting at the first trim index.
   */
  public static void pruneListTwo() {
    for (int i = trimRange[0]; i
        < game.World.secondaryList.size(); i++) {
      game.World.secondaryList.removeElementAt(i);
      // the next element has moved into index i
      i--;
    }
  }

  /**
   * Removes every actor whose type is not the kept type and that is not the current actor.
   */
  public static void pruneMatching() {
    for (int i = trimRange[0]; i
        < game.World.actors.size(); i++) {
      Char actor;
      if ((actor = (Char) game.World.actors.elementAt(i)).type
          != trimRange[1]
          && actor.charID
          != Char.myCharz().charID) {
        game.World.actors.removeElementAt(i);
        // the next element has moved into index i
        i--;
      }
    }
  }

}
