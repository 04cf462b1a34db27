/*
 * Abstract class that extends ImageCatalog and adds no members.
 */
package app.text;

import catalog.ImageCatalog;

public abstract class TextBase extends ImageCatalog {
}
