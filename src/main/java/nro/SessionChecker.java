/*
 * Runs a tick-driven startup step: the first call loads two stored settings into Preferences,
 * prepares media and finishes game setup, then every call counts a tick and refreshes the game.
 * From the twentieth call onward it starts loading and either marks the game ready or opens a
 * screen.
 */
package nro;

import util.StringDecoder;

public final class SessionChecker extends ScreenBase {
    private int tickCount;
    private boolean initialized;
    // [0] and [2] false and true, [1] the tick of the setup, [3] no stored value, [4] the ticks
    // before the loading starts
    private static final int[] numbers = {0, 0, 1, -1, 20};

    public final void checkState() {
        // One-time setup when the tick counter reaches its start value
        if (tickCount == numbers[1] && !initialized) {
            initialized = numbers[2] != 0;
            // A stored value of -1 leaves the current preference unchanged.
            if (Storage.loadInt(StringDecoder.decode("435D4742544A54595244")) != numbers[3]) {
                // A stored 0 gives true and any other value gives false.
                Preferences.enabled = Storage.loadInt(StringDecoder.decode("435D4742544A54595244")) == 0
                        ? (numbers[2] & 1) != 0
                        : (numbers[0] & 1) != 0;
            }
            if (Storage.loadInt(StringDecoder.decode("594B65585041645E465E54")) != numbers[3]) {
                // This mapping is reversed: a stored 1 gives true and any other value gives false.
                Preferences.mediaEnabled = Storage.loadInt(StringDecoder.decode("594B65585041645E465E54")) == numbers[2]
                        ? (numbers[2] & 1) != 0
                        : (numbers[0] & 1) != 0;
            }
            if (Preferences.mediaEnabled) {
                Media.prepare();
            }
            Media.prepare();
            Media.apply();
            Storage.loadInt(StringDecoder.decode("434E46515D5D5445"));
            int slot = numbers[3];
            Game.finishInit();
        }
        // The counter starts at 0, so it reaches 20 on the twentieth call.
        tickCount += numbers[2];
        Game.refresh();
        if (tickCount >= numbers[4]) {
            StringDecoder.decode("53505A145C5959115B595E50155A5041174052105C5940");
            Loader.start();
            // A nonzero config state runs the handler and returns, so no screen is opened.
            if (game.GameState.session.config.state != 0) {
                Game.ready = numbers[2] != 0;
                Preferences.handler.execute();
                return;
            }
            Screens.open(numbers[2] != 0);
        }
    }
}
