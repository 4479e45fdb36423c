// Stand-in for the maker's ravenesslibrary, which can't be had here: only what the wrappers call.
package com.ravencorp.ravenesslibrary.divers;

/**
 * An error with a code of its own, such as the web service's HTTP status.
 */
public class ExceptionBase extends Exception {
    public int codeCustom;

    public ExceptionBase(String message, int codeCustom) {
        super(message);
        this.codeCustom = codeCustom;
    }
}
