package utils;

/**
 * Small helpers for building the paths the app saves into.
 */
public class FileUtils {

    /**
     * Appends both parts to the builder and returns the whole text, for example
     * join(new StringBuilder("/sd/"), "Croped Gallery", "/") gives "/sd/Croped Gallery/".
     */
    public static String join(StringBuilder builder, String first, String second) {
        // The builder is changed in place, so reusing it keeps adding to the same text.
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
