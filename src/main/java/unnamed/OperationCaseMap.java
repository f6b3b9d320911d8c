/*
 * Fills, once at class load, a table with one slot per Operation constant, sized from
 * constants().length. Each slot holds the case number for that constant.
 */
package unnamed;

/**
 * Maps each operation constant to the case index used when switching over it.
 */
public final class OperationCaseMap {
    /**
     * Slots that are never assigned stay 0, a value no case uses, because the numbers assigned
     * below run from 1 to 7.
     */
    public static final int[] caseIndices = new int[ProtoMessage.Operation.constants().length];

    static {
        // Each assignment has its own try block, so a NoSuchFieldError for one constant does not
        // stop the others from being filled.
        try {
            caseIndices[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
