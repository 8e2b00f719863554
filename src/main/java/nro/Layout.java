package nro;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import game.GameCanvas;

import util.StringDecoder;

// Loading screen: while resources are still loading it shows the logo, a spinner and the
// progress percentage; afterwards it paints the background or a plain spinner.
public final class Layout extends Screen {
  public static Image background;
  public static int phase;
  public static int loadedCount;
  public static int totalCount = 1;
  public static int offset;
  // [0] black and the origin, [1] the phase of the plain spinner, [3] the count of a finished load,
  // [5] halves and centres text, [6] the background's anchor, [7] the logo's and spinner's
  // distance from the middle, [8] percent
  private static int[] constants = {0, 1, 0, 4, 0, 2, Graphics.HCENTER | Graphics.VCENTER, 20, 100};

  /** The loading screen gives way to the game screen once the game is ready. */
  public void update() {
    if (Game.ready) {
      Screens.open(false);
    }
  }

  public final void paint(GameGraphics target) {
    if (background != null && phase < constants[1]) {
      target.setColor(constants[0]);
      target.fillRect(constants[0], constants[0], GameCanvas.width, GameCanvas.height);
      target.drawImage(
          background,
          GameCanvas.width / constants[5],
          GameCanvas.height / constants[5],
          constants[6]);
    }
    // Until loadedCount reaches constants[3], this full-screen fill covers any background painted
    // above, and the return skips the spinner-only branch.
    if (loadedCount != constants[3]) {
      target.setColor(constants[0]);
      target.fillRect(constants[0], constants[0], GameCanvas.width, GameCanvas.height);
      target.drawImage(
          GameImages.logo,
          GameCanvas.width / constants[5],
          GameCanvas.height / constants[5] - constants[7],
          Anchor.CENTER);
      GameCanvas.paintSpinner(
          GameCanvas.spinnerX, GameCanvas.height / constants[5] + constants[7], target);
      // Multiplying before dividing keeps integer precision in the progress figure.
      GameFont.normal.drawString(
          target,
          new StringBuffer()
              .append(Strings.X)
              .append(loadedCount * constants[8] / totalCount)
              .append(StringDecoder.decode("15"))
              .toString(),
          GameCanvas.width / constants[5],
          GameCanvas.height / constants[5],
          constants[5]);
      return;
    }
    // Reached only after loading is complete; phase then selects between background and plain
    // spinner.
    if (phase >= constants[1]) {
      target.setColor(constants[0]);
      target.fillRect(constants[0], constants[0], GameCanvas.width, GameCanvas.height);
      GameCanvas.paintSpinner(GameCanvas.spinnerX, GameCanvas.spinnerY, target);
    }
  }

  public static void reset() {
    phase = constants[0];
  }
}
