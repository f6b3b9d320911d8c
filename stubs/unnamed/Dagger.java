// Stands in for the Dagger runtime the generated graphs use (Provider, Factory, Lazy, InstanceFactory, DoubleCheck, SetFactory, DelegateFactory, Preconditions).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

interface ValueProvider<T> {
    T get();
}

interface ValueFactory<T> extends ValueProvider<T> {
}

interface InstanceFactory<T> extends ValueProvider<T> {
}

/** Not a provider on purpose: a graph factory passes it on unread. */
interface DeferredValue<T> {
    T get();
}

/** What a graph factory made, with the values it was made from. */
class GraphPart {
    final Object[] parts;

    GraphPart(Object... parts) {
        this.parts = parts;
    }
}

/** Makes a new product on each get(): each provider it was given is read, anything else (a module) goes in as it is. */
class GraphFactory<T> implements ValueFactory<T> {
    interface Maker<T> {
        T make(Object[] values);
    }

    final Maker<T> maker;
    final Object[] inputs;

    GraphFactory(Maker<T> maker, Object... inputs) {
        this.maker = maker;
        this.inputs = inputs;
    }

    @Override
    public T get() {
        Object[] values = inputs.clone();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof ValueProvider) {
                values[i] = ((ValueProvider<?>) values[i]).get();
            }
        }
        return maker.make(values);
    }
}

final class InstanceProvider<T> implements ValueFactory<T> {
    final T instance;

    InstanceProvider(T instance) {
        this.instance = instance;
    }

    static <T> InstanceProvider<T> create(T instance) {
        return new InstanceProvider<>(NullChecks.checkNotNull(instance, "instance cannot be null"));
    }

    static <T> InstanceProvider<T> createNullable(T instance) {
        return new InstanceProvider<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}

/** Reads its source once and keeps the value. */
final class ScopedProviders<T> implements ValueFactory<T> {
    private ValueProvider<T> source;
    private T value;

    ScopedProviders(ValueProvider<T> source) {
        this.source = source;
    }

    /**
     * A source that already caches is wrapped again here, unlike Dagger's DoubleCheck, which
     * returns such a provider as it is.
     */
    static <T> ValueProvider<T> singleton(ValueProvider<T> source) {
        return new ScopedProviders<>(source);
    }

    static <T> DeferredValue<T> lazy(ValueProvider<T> source) {
        return new ScopedProviders<>(source)::get;
    }

    @Override
    public synchronized T get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}

final class CachingProvider {
    static <T> ValueProvider<T> wrap(ValueProvider<T> source) {
        return ScopedProviders.singleton(source);
    }
}

final class DelegatingProvider<T> implements ValueFactory<T> {
    ValueProvider<T> delegate;

    /**
     * Neither a null delegate nor a second call is refused here, unlike Dagger's DelegateFactory,
     * which throws; get() before this fails with NullPointerException, where Dagger throws
     * IllegalStateException.
     */
    static <T> void setDelegate(ValueProvider<T> provider, ValueProvider<T> delegate) {
        ((DelegatingProvider<T>) provider).delegate = delegate;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}

/** One set per get(): the value of each individual provider, then the elements of each collection provider. */
final class SetProvider<T> implements ValueFactory<Set<T>> {
    final List<ValueProvider<?>> individualProviders;
    final List<ValueProvider<?>> collectionProviders;

    SetProvider(List<ValueProvider<?>> individualProviders, List<ValueProvider<?>> collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    static SetProviderBuilder builder(int individualCount, int collectionCount) {
        return new SetProviderBuilder(individualCount, collectionCount);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<T> get() {
        Set<Object> set = new LinkedHashSet<>();
        // A null value or element goes into the set here, unlike Dagger's SetFactory, which throws
        // NullPointerException.
        for (ValueProvider<?> provider : individualProviders) {
            set.add(provider.get());
        }
        for (ValueProvider<?> provider : collectionProviders) {
            set.addAll((Collection<?>) provider.get());
        }
        return (Set<T>) Collections.unmodifiableSet(set);
    }
}

final class SetProviderBuilder {
    final List<ValueProvider<?>> individualProviders;
    final List<ValueProvider<?>> collectionProviders;

    SetProviderBuilder(int individualCount, int collectionCount) {
        individualProviders = new ArrayList<>(individualCount);
        collectionProviders = new ArrayList<>(collectionCount);
    }

    SetProvider<Object> build() {
        return new SetProvider<>(individualProviders, collectionProviders);
    }
}

final class NullChecks {
    static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

final class ProvidedInstance {
}
