// Stand-in for org.jetbrains.anko.AnkoLogger (anko is served by no registry): the logging mix-in interface; the app
// only implements it, so only its tag is here.
package org.jetbrains.anko;

public interface AnkoLogger {
    /** Tag for this class's log lines: the simple class name, cut to Android's 23-character limit. */
    default String getLoggerTag() {
        String tag = getClass().getSimpleName();
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
