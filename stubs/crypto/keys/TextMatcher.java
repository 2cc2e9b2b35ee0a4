package crypto.keys;

/**
 * Stand-in for androidx.core's package-private TextDirectionHeuristicsCompat.TextDirectionAlgorithm that
 * KeyEncoding.matches consults: 0 right-to-left, 1 left-to-right, 2 unknown, for the first count chars.
 */
public interface TextMatcher {
    int match(CharSequence sequence, int count);
}
