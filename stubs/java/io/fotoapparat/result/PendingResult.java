// Stand-in for Fotoapparat's pending result: hands the result to the listener on the main thread.
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<T> {
    private final T result;

    PendingResult(T result) {
        this.result = result;
    }

    public void whenDone(WhenDoneListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.whenDone(result));
    }

    public interface WhenDoneListener<T> {
        void whenDone(T result);
    }
}
