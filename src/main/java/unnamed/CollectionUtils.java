package unnamed;

import java.util.Collection;
import java.util.Collections;

/**
 * Collection helpers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Adds every element of the array to the collection; true when the collection changed. */
    @SafeVarargs
    public static <T> boolean addAll(Collection<? super T> collection, T... elements) {
        return Collections.addAll(collection, elements);
    }
}
