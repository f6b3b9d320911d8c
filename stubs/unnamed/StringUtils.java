// Stand-in for the string helpers the Kotlin compiler outlined into the first commit's Java files.
package unnamed;

import java.util.Arrays;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /** String.format over the first count arguments; message names the call for a null result. */
    public static String format(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
