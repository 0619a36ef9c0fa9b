// Stand-in for the OCR engine's helpers: parses the number lists of its settings.
package ocr.atlas.lite;

/**
 * Splits by the delimiter, read as a regular expression, and parses each trimmed part.
 */
public class Utils {
    public static long[] parseLongsFromString(String string, String delimiter) {
        String[] parts = string.split(delimiter);
        long[] values = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Long.parseLong(parts[i].trim());
        }
        return values;
    }

    public static float[] parseFloatsFromString(String string, String delimiter) {
        String[] parts = string.split(delimiter);
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Float.parseFloat(parts[i].trim());
        }
        return values;
    }
}
