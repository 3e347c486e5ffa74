package com.ralrarex.approovsdk;

/**
 * This class unifies various small arithmetic and string helper functions.
 */
public final class MathTextUtils {
    /**
     * Subtract a given offset from a value, scale it by the given factor and then add an offset.
     * @param value the value to scale.
     * @param subtract a value to subtract prior to multiplying by {@code factor}.
     * @param factor a factor used to scale the value.
     * @param add a value to add after multiplying by {@code factor}.
     * @return the scaled and offset value.
     */
    public static float scaleAndOffset(float value, float subtract, float factor, float add) {
        // Computes (value - subtract) * factor + add. For example, value 10, subtract 2, factor 3,
        // add 1 gives (10 - 2) * 3 + 1 = 25.
        float offsetValue = value - subtract;
        float scaledValue = offsetValue * factor;
        return scaledValue + add;
    }

    /**
     * Sequentially appends four strings to a pre-existing StringBuilder object.
     *
     * @param s the StringBuilder used to append the given strings to.
     * @param prefix the first string to be appended to the builder.
     * @param middle the second string to be appended to the builder.
     * @param suffix the third string to be appended to the builder.
     * @param exception the fourth string to be appended to the builder.
     */
    public static void appendStrings(StringBuilder s, String prefix, String middle,
                                     String suffix, String exception) {
        // Appended in parameter order with no separators. A null argument is appended as the text
        // "null".
        s.append(prefix);
        s.append(middle);
        s.append(suffix);
        s.append(exception);
    }
}
