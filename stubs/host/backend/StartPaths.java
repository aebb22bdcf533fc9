// Backend stand-in: the paths of one area of the app (see Backend).
package backend;

final class StartPaths {
    static void register(Backend b) {
    }
}
