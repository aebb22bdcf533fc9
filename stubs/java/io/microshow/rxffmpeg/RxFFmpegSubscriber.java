// Stand-in for rxffmpeg's subscriber: receives the end of a command on the main thread unless disposed.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {
    volatile boolean disposed;

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    /** No further callbacks reach this subscriber. */
    public void dispose() {
        disposed = true;
    }
}
