/*
 * Adds no members, so AdCallback's behaviour is used unchanged through this final subclass.
 */
package app.paint.ui;

import ads.AdCallback;

public final class AdCallbackStub extends AdCallback {
}
