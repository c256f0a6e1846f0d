// Stand-in for org.jetbrains.anko.AnkoLogger (anko is served by no registry): the logging mix-in interface; the app
// only implements it and calls none of its logging functions.
package org.jetbrains.anko;

public interface AnkoLogger {
}
