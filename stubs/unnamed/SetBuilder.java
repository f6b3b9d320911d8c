// Stands in for the ads SDK's immutable set builder: collects what is added, in order, into an unmodifiable set.
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetBuilder {
    private final Set<Object> elements;

    public SetBuilder(int expectedSize) {
        elements = new LinkedHashSet<>(expectedSize);
    }

    public void add(Object element) {
        elements.add(element);
    }

    public void addAll(Collection<?> collection) {
        elements.addAll(collection);
    }

    public Set<Object> build() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(elements));
    }
}
