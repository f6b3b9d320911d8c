// Stand-in for the outlined Kotlin string helpers that the binding classes call.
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
