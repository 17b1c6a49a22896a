package eu.veldero.strinu;

@SuppressWarnings("unused")
final class Info {

    /**
     * The body is empty, so every lifecycle log call produces no output.
     */
    public static void log(String tag, String message) {
    }

}
