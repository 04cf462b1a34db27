/**
 * One Robolectric sandbox configuration for every test here: native-lib loads into one class loader only.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package saga.tracesketch.drawpaint.sketchcopy.gameslab;

import org.robolectric.annotation.GraphicsMode;
