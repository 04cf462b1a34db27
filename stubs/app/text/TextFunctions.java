// Stand-in for a Kotlin stdlib text facade link (StringsKt chain) between TextUtilsKt and TextBase.
package app.text;

public abstract class TextFunctions extends TextBase {
}
