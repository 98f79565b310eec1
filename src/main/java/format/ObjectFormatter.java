/*
 * Static string and hash helpers that data-class toString and hashCode methods call; each helper
 * concatenates its arguments in the order given.
 */
package format;

/** The toString and hashCode pieces that the data classes share. */
public final class ObjectFormatter {
    private ObjectFormatter() {
    }

    /** (hash + value.hashCode()) * multiplier, the step of a data class's hashCode. */
    public static int hashCombine(int hash, int multiplier, Object value) {
        // Example: hash 0, multiplier 31 and a value whose hashCode is 5 give (0 + 5) * 31 = 155;
        // a null value throws because it is dereferenced.
        return (hash + value.hashCode()) * multiplier;
    }

    /**
     * builderOf starts a StringBuilder that appendAll extends and finish or finishPair closes, for
     * toStrings with more pieces than format takes.
     */
    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b).append(c).append(d).append(e);
        return builder;
    }

    public static void appendAll(StringBuilder builder, Object a, String b, Object c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String finish(StringBuilder builder, Object a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String finishPair(StringBuilder builder, Object a, String b, Object c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static String format(String a, Object b, String c) {
        return a + b + c;
    }

    public static String describePair(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    public static String formatLong(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
