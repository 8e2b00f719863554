package nro;

import util.StringDecoder;

// Loading screen: while resources are still loading it shows the logo, a spinner and the
// progress percentage; afterwards it paints the background or a plain spinner.
public final class Layout extends Screen {
  public final void paint(Painter target) {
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
