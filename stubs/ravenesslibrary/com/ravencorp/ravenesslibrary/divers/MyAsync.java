// Stand-in for the maker's ravenesslibrary, which can't be had here: only what the wrappers call.
package com.ravencorp.ravenesslibrary.divers;

import android.os.Handler;
import android.os.Looper;

/**
 * Work that starts when it is built: inBackground runs on a thread of its own, then onResult on the
 * main looper. The thread starts from the main looper, after the subclass's fields are set.
 */
public abstract class MyAsync {

    public MyAsync() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> new Thread(() -> {
            inBackground();
            main.post(this::onResult);
        }).start());
    }

    protected abstract void inBackground();

    public abstract void onResult();
}
