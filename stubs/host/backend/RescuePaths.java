// Backend stand-in: the paths of one area of the app (see Backend).
package backend;

final class RescuePaths {
    static void register(Backend b) {
    }
}
