// Stand-in for rxffmpeg: runs no ffmpeg; copies the "-i" input to the last argument (the output), then reports
// onFinish (or onError) to the subscriber on the main thread.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Command runCommandRxJava(String[] command) {
        return new Command(command);
    }

    public static class Command {
        private final String[] args;

        Command(String[] args) {
            this.args = args;
        }

        /**
         * Only onFinish or onError is ever called; onProgress and onCancel never are, unlike
         * rxffmpeg, which reports progress. Dispose only stops that final callback, and the copy
         * thread keeps running.
         */
        public void subscribe(final RxFFmpegSubscriber subscriber) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String error = null;
                    int i = Arrays.asList(args).indexOf("-i");
                    if (i < 0 || i + 1 >= args.length - 1) {
                        error = "no input and output in command";
                    } else {
                        try (InputStream in = new FileInputStream(args[i + 1]);
                             OutputStream out = new FileOutputStream(args[args.length - 1])) {
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                        } catch (Exception e) {
                            error = String.valueOf(e.getMessage());
                        }
                    }
                    final String message = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (subscriber.disposed) return;
                            if (message == null) subscriber.onFinish();
                            else subscriber.onError(message);
                        }
                    });
                }
            }).start();
        }
    }
}
